/*
 * Dialog-button handler for the splash screen: action 1 retries the home-page fetch, and action 0
 * or any other value closes the activity. The retry dismisses the dialog, makes the activity's
 * animation layout visible through its mContentViewBinding, and then calls fetchHomePageData. That
 * binding must be initialised before a retry, or the click throws an uninitialized-property
 * exception. The dialog's button index is not consulted.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.SplashScreenActivity;

import app.databinding.LottieLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SplashScreenDialogListener implements DialogInterface.OnClickListener
{
    private final SplashScreenActivity activity;

    /**
     * 1 means retry; 0 and every other value mean close.
     */
    private final int action;

    public SplashScreenDialogListener(SplashScreenActivity splashScreenActivity, int action) {
        this.action = action;
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action)
        {
            case 0:
            {
                SplashScreenActivity splashScreenActivity = this.activity;

                int initialValue = SplashScreenActivity.INITIAL_VALUE;

                // Throws NullPointerException if the activity is null, before the dialog is
                // dismissed.
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Finishing the splash activity closes it.
                splashScreenActivity.finish();
                break;
            }

            case 1:
            {
                SplashScreenActivity splashScreenActivity = this.activity;

                int initialValue = SplashScreenActivity.INITIAL_VALUE;

                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();

                // Read from this.activity, the same object as splashScreenActivity above; a null
                // binding stops the retry before any fetch starts.
                LottieLayoutBinding lottieLayoutBinding = this.activity.mContentViewBinding;

                if (lottieLayoutBinding == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mContentViewBinding");
                    throw null;
                }
                // The animation layout is made visible before fetchHomePageData is called, so it
                // is already showing while the retry runs.
                lottieLayoutBinding.setVisible(Boolean.TRUE);
                this.activity.fetchHomePageData();
                break;
            }

            default:
            {
                SplashScreenActivity splashScreenActivity = this.activity;
                int initialValue = SplashScreenActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                // Fallback for codes other than 0 and 1: same close behaviour as code 0.
                splashScreenActivity.finish();
                break;
            }
        }
    }
}
