/*
 * Passes a dialog button click to one of two static handlers on BaseActivity, picked by the mode
 * set in the constructor. Mode 0 calls handleDialogAction, and any other value, negative included,
 * calls handleDialogAlternateAction. Both handlers get the stored activity, the dialog and the
 * clicked button index.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.BaseActivity;

public final class BaseActivityDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final BaseActivity activity;

    public BaseActivityDialogListener(BaseActivity baseAct, int listenerMode) {
        this.mode = listenerMode;
        this.activity = baseAct;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                BaseActivity.handleDialogAction(this.activity, dialogInterface, i);
                break;
            }
            default: {
                BaseActivity.handleDialogAlternateAction(this.activity, dialogInterface, i);
                break;
            }
        }
    }
}
