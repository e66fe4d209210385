/*
 * Handles the two dialog buttons on the credit-card web payment screen. Both modes dismiss the
 * dialog first. Mode 0 then reports a cancelled payment through the activity with the
 * payment_cancelled text. Any other mode starts MainActivity with a fixed intent flag value.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanlalia.lanlalia.activities.MainActivity;
import com.lanlalia.lanlalia.activities.WebPaymentCreditCardActivity;
import com.twobegypt.android.R;

public final class CreditCardPaymentClickListener implements DialogInterface.OnClickListener {

    public final WebPaymentCreditCardActivity activity;
    public final int mode;

    public CreditCardPaymentClickListener(WebPaymentCreditCardActivity webCreditCard, int mode) {
        this.mode = mode;
        this.activity = webCreditCard;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                WebPaymentCreditCardActivity webCreditCard1 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webCreditCard1, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                // The message is taken from the activity's own resources and handed to
                // showPaymentCancelled.
                webCreditCard1.showPaymentCancelled(webCreditCard1.getString(R.string.payment_cancelled));
                break;
            }
            default: {
                WebPaymentCreditCardActivity webCreditCard2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webCreditCard2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                Intent intent = new Intent(webCreditCard2, MainActivity.class);
                // setFlags replaces all flags on the intent with this single value rather than
                // adding to existing ones.
                intent.setFlags(67108864);
                // Only the new activity is started here; this listener does not finish the
                // credit-card activity.
                webCreditCard2.startActivity(intent);
            }
        }
    }
}
