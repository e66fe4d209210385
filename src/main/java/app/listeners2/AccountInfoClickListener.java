/*
 * Dialog-button handler for AccountInfoActivity, with its action fixed at construction by an
 * integer type. Every branch dismisses the dialog first. Type 1 then closes the activity with
 * finish(), and every other type calls retry(). The which argument is never read, so a given
 * instance does the same thing whichever button it is attached to.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.AccountInfoActivity;

public final class AccountInfoClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AccountInfoActivity activity;

    /**
     * type selects the branch in onClick. Any value other than 0 or 1 falls to the default branch,
     * which does the same as type 0.
     */
    public AccountInfoClickListener(AccountInfoActivity accountInfoActivity, int type) {
        this.type = type;
        this.activity = accountInfoActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                AccountInfoActivity accountInfoActivity = this.activity;
                int defaultValue = AccountInfoActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                accountInfoActivity.retry();
                break;
            case 1:
                AccountInfoActivity accountInfoActivity2 = this.activity;
                int defaultValue2 = AccountInfoActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                accountInfoActivity2.finish();
                break;
            default:
                AccountInfoActivity accountInfoActivity3 = this.activity;
                int defaultValue3 = AccountInfoActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                accountInfoActivity3.retry();
                break;
        }
    }
}
