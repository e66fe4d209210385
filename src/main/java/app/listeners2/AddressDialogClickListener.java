/*
 * Dialog-button handler for AddEditAddressActivity, with five branches picked by the int type
 * given at construction. Each branch dismisses the dialog before acting. Types 0 and 2 call
 * retry(), types 1 and 3 call finish(), and any other value opens LoginAndSignUpActivity for a
 * result. The clicked button index is never consulted.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanlalia.lanlalia.activities.AddEditAddressActivity;
import com.lanlalia.lanlalia.activities.LoginAndSignUpActivity;

public final class AddressDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AddEditAddressActivity activity;

    public AddressDialogClickListener(AddEditAddressActivity addEditAddressActivity, int type) {
        this.type = type;
        this.activity = addEditAddressActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        AddEditAddressActivity addEditAddressActivity = this.activity;
        switch (type) {
            case 0:
                int defaultValue = AddEditAddressActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                addEditAddressActivity.retry();
                break;
            case 1:
                int defaultValue2 = AddEditAddressActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                addEditAddressActivity.finish();
                break;
            case 2:
                int defaultValue3 = AddEditAddressActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                addEditAddressActivity.retry();
                break;
            case 3:
                int defaultValue4 = AddEditAddressActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                addEditAddressActivity.finish();
                break;
            default:
                int defaultValue5 = AddEditAddressActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                // Android returns the login screen's result to this activity's onActivityResult
                // tagged with request code 1001, and that number is how the result is matched to
                // this request.
                addEditAddressActivity.startActivityForResult(new Intent(addEditAddressActivity, LoginAndSignUpActivity.class), 1001);
                break;
        }
    }
}
