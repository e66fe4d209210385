/*
 * Click handler for the one-time-password screen: action 0 submits the code typed into four input
 * fields for verification, and any other action requests a new code and starts a 60-second timer.
 * Both paths turn on the loading flag, build the ApiDetails service from the shared main Retrofit
 * instance, read the stored customer token from private preferences, and subscribe a callback
 * object given the activity's otpRequestHelper. Requests are subscribed on the RxJava io scheduler
 * and results are observed on the Android main thread. otpRequestHelper must be set before any
 * click, or the click fails with an uninitialized-property exception.
 */
package app.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lanlalia.lanlalia.activities.OTPVerificationActivity;
import com.lanlalia.lanlalia.network.ApiDetails;

import app.callbacks.OtpActivityHolder;
import app.callbacks.OtpSubscriber;
import app.callbacks.OtpVerifyCallback;
import app.observer.ApiClient;
import app.timers.OtpTimerCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public final class OTPVerificationClickListener implements View.OnClickListener {

    /**
     * 0 means verify the entered code; every other value means resend.
     */
    private final int action;

    private final OTPVerificationActivity activity;

    public OTPVerificationClickListener(OTPVerificationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.action)
        {
            case 0:
            {
                OTPVerificationActivity activity = this.activity;

                int defaultFlag = OTPVerificationActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Joins the text of the four bound fields in order; fields holding 1, 2, 3 and 4
                // produce "1234".
                String str = "" + activity.getBinding().firstNameField.getText() + activity.getBinding().lastNameField.getText() + activity.getBinding().phoneField.getText() + activity.getBinding().emailField.getText();

                // Only the total length is checked, so "12", "", "3", "4" also passes; any other
                // length makes the click do nothing.
                if (str.length() == 4)
                {
                    OtpActivityHolder holder = activity.otpRequestHelper;

                    // A null helper raises UninitializedPropertyAccessException with the label
                    // "handler".
                    if (holder == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("handler");

                        throw null;
                    }

                    // Loading is switched on before the request is issued; nothing in this handler
                    // switches it off.
                    holder.getActivity().getBinding().setLoading(Boolean.TRUE);

                    Context context = holder.getActivity();

                    Intrinsics.checkNotNullParameter(context, "context");

                    // The shared Retrofit instance must already exist; checkNotNull throws
                    // NullPointerException if it is null.
                    Retrofit retrofit = ApiClient.RetrofitProvider.getMainRetrofit();

                    Intrinsics.checkNotNull(retrofit);

                    ApiDetails apiDetails = retrofit.create(ApiDetails.class);

                    SharedPreferences sharedPreferences = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE);

                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");

                    // A missing token falls back to the empty string, which is still sent with the
                    // request.
                    String string = sharedPreferences.getString("customerToken", "");

                    Intrinsics.checkNotNull(string);

                    // subscribeOn(io) runs the request off the main thread regardless of its place
                    // in the chain; observeOn(mainThread) delivers the result where OtpSubscriber
                    // can touch views.
                    apiDetails.verifyOTP(string, str).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new OtpSubscriber(holder, holder.getActivity()));
                }
                break;
            }

            default:
            {
                OTPVerificationActivity activity = this.activity;

                int defaultFlag = OTPVerificationActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                OtpActivityHolder holder = activity.otpRequestHelper;

                // Same uninitialized-helper check as the verify path.
                if (holder == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }

                holder.getActivity().getBinding().setLoading(Boolean.TRUE);

                Context context = holder.getActivity();

                Intrinsics.checkNotNullParameter(context, "context");

                Retrofit retrofit = ApiClient.RetrofitProvider.getMainRetrofit();

                Intrinsics.checkNotNull(retrofit);

                ApiDetails apiDetails = retrofit.create(ApiDetails.class);

                SharedPreferences sharedPreferences = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE);

                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");

                String string = sharedPreferences.getString("customerToken", "");
                Intrinsics.checkNotNull(string);

                // The resend request sends only the token and uses OtpVerifyCallback rather than
                // the verify path's subscriber.
                apiDetails.sendOTP(string).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new OtpVerifyCallback(holder, holder.getActivity()));

                // 4 is View.INVISIBLE: titleView is hidden but keeps its layout space.
                activity.getBinding().titleView.setVisibility(4);

                // Emits once after 60 seconds and delivers to OtpTimerCallback on the main thread;
                // each resend click starts its own independent timer.
                io.reactivex.Observable.timer(60L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new OtpTimerCallback(activity));
                break;
            }
        }
    }
}
