/*
 * Handles the dialog buttons on the web payment screen. Mode 0 and any other mode do the same
 * work: dismiss the dialog, then call WebPaymentActivity.Companion.requestOrderCallback with the
 * activity and true. The mode therefore does not change the outcome.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.WebPaymentActivity;

public final class WebPaymentDialogListener implements DialogInterface.OnClickListener {

    /**
     * Set by the constructor; both branches of onClick act the same way, so every int value gives
     * the same behaviour.
     */
    public final int mode;

    public final WebPaymentActivity activity;

    public WebPaymentDialogListener(WebPaymentActivity webPaymentAct, int listenerMode) {
        this.mode = listenerMode;
        this.activity = webPaymentAct;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        switch (mode) {
            case 0: {
                WebPaymentActivity webpay1 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webpay1, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // The dialog is closed before requestOrderCallback is called.
                dialogInterface.dismiss();
                WebPaymentActivity.Companion.requestOrderCallback(webpay1, true);
                break;
            }
            default: {
                WebPaymentActivity webpay2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webpay2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                WebPaymentActivity.Companion.requestOrderCallback(webpay2, true);
                break;
            }
        }
    }
}
