/*
 * Shared dialog-button handler whose int type, set by the constructor, decides what a click does.
 * The class keeps thirty-one ready-made instances, one for each type from 0 through 30. Types 1
 * and 8 pass the dialog and the clicked button index to the static onDialogButtonClick methods of
 * LoginAndSignUpActivity and SignUpBottomSheetFragment. Types 0, 2 to 7 and any other value just
 * dismiss the dialog. Each instance's only field is the final type and it holds no activity
 * reference, so the static constants can be attached to any number of dialogs at once.
 */
package app.listeners2;

import android.content.DialogInterface;

import app.dashboard.CatalogFragment;
import app.dashboard.CategoryFragment;
import app.dashboard.NotificationListFragment;
import app.ui.fragments.EmailFragment;

import com.lanlalia.lanlalia.activities.AddEditAddressActivity;
import com.lanlalia.lanlalia.activities.LoginAndSignUpActivity;
import com.lanlalia.lanlalia.activities.WebPaymentActivity;
import com.lanlalia.lanlalia.activities.WebPaymentCreditCardActivity;
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.SignUpBottomSheetFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * This is the only state an instance has, so two instances built with the same type behave
     * identically.
     */
    public final int type;
    /**
     * The named constants cover types 0 to 30 with no gaps. Only types 1 and 8 do anything besides
     * dismiss, so DISMISS_9 through REORDER_DISMISS all end up in the default branch.
     */
    public static final DialogDismissListener ADDRESS_DISMISS = new DialogDismissListener(0);
    public static final DialogDismissListener LOGIN_DISMISS = new DialogDismissListener(1);
    public static final DialogDismissListener WEB_PAYMENT_DISMISS = new DialogDismissListener(2);
    public static final DialogDismissListener CREDIT_CARD_DISMISS = new DialogDismissListener(3);
    public static final DialogDismissListener DISMISS_4 = new DialogDismissListener(4);
    public static final DialogDismissListener DISMISS_5 = new DialogDismissListener(5);
    public static final DialogDismissListener DISMISS_6 = new DialogDismissListener(6);
    public static final DialogDismissListener DISMISS_7 = new DialogDismissListener(7);
    public static final DialogDismissListener SIGN_UP_SHEET_DISMISS = new DialogDismissListener(8);
    public static final DialogDismissListener DISMISS_9 = new DialogDismissListener(9);
    public static final DialogDismissListener DISMISS_10 = new DialogDismissListener(10);
    public static final DialogDismissListener DISMISS_11 = new DialogDismissListener(11);
    public static final DialogDismissListener DISMISS_12 = new DialogDismissListener(12);
    public static final DialogDismissListener DISMISS_13 = new DialogDismissListener(13);
    public static final DialogDismissListener DISMISS_14 = new DialogDismissListener(14);
    public static final DialogDismissListener DISMISS_15 = new DialogDismissListener(15);
    public static final DialogDismissListener DISMISS_16 = new DialogDismissListener(16);
    public static final DialogDismissListener DISMISS_17 = new DialogDismissListener(17);
    public static final DialogDismissListener DISMISS_18 = new DialogDismissListener(18);
    public static final DialogDismissListener DISMISS_19 = new DialogDismissListener(19);
    public static final DialogDismissListener DISMISS_20 = new DialogDismissListener(20);
    public static final DialogDismissListener DISMISS_21 = new DialogDismissListener(21);
    public static final DialogDismissListener DISMISS_22 = new DialogDismissListener(22);
    public static final DialogDismissListener DISMISS_23 = new DialogDismissListener(23);
    public static final DialogDismissListener DISMISS_24 = new DialogDismissListener(24);
    public static final DialogDismissListener DISMISS_25 = new DialogDismissListener(25);
    public static final DialogDismissListener DISMISS_26 = new DialogDismissListener(26);
    public static final DialogDismissListener DISMISS_27 = new DialogDismissListener(27);
    public static final DialogDismissListener DISMISS_28 = new DialogDismissListener(28);
    public static final DialogDismissListener DISMISS_29 = new DialogDismissListener(29);
    public static final DialogDismissListener REORDER_DISMISS = new DialogDismissListener(30);

    /**
     * The constructor is public, so callers can also build instances with types above 30 or below
     * 0. Any such value goes to the default branch and only dismisses the dialog.
     */
    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                int defaultValue = AddEditAddressActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                break;
            case 1:
                // This branch calls no dismiss() itself. What happens to the dialog is up to
                // LoginAndSignUpActivity.onDialogButtonClick, which also receives which so it can
                // tell the buttons apart.
                LoginAndSignUpActivity.onDialogButtonClick(dialogInterface, which);
                break;
            case 2:
                int defaultValue2 = WebPaymentActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                break;
            case 3:
                int defaultValue3 = WebPaymentCreditCardActivity.DEFAULT_INT;
                dialogInterface.dismiss();
                break;
            case 4:
                int defaultValue4 = EmailFragment.DEFAULT_VALUE;
                dialogInterface.dismiss();
                break;
            case 5:
                int defaultValue5 = CategoryFragment.DEFAULT_POSITION;
                dialogInterface.dismiss();
                break;
            case 6:
                int defaultValue6 = CatalogFragment.defaultValue;
                dialogInterface.dismiss();
                break;
            case 7:
                int defaultValue7 = NotificationListFragment.DEFAULT_VALUE;
                dialogInterface.dismiss();
                break;
            case 8:
                // Delegates the same way as type 1, but to SignUpBottomSheetFragment's static
                // handler, with the dialog and button index passed through unchanged.
                SignUpBottomSheetFragment.onDialogButtonClick(dialogInterface, which);
                break;
            // Catches types 9 to 30 from the named constants, plus any value that no constant
            // uses.
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
