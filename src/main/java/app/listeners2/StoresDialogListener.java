/*
 * Dialog-button handler for the stores screen, with behaviour chosen by an action code fixed at
 * construction. Code 1 dismisses the dialog and finishes the activity; code 0 and every other
 * value dismiss it and call loadStores again. The dialog's button index is not consulted, so only
 * the code decides the outcome.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.StoresActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StoresDialogListener implements DialogInterface.OnClickListener
{
    private final StoresActivity activity;

    /**
     * Only 1 closes; 0 and any other value, such as 2, reload.
     */
    private final int action;

    public StoresDialogListener(StoresActivity storesActivity, int action) {
        this.action = action;
        this.activity = storesActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                StoresActivity storesActivity = activity;
                int defaultFlag = StoresActivity.DEFAULT_FLAG;

                // Throws NullPointerException if the activity is null, before any dialog call.
                Intrinsics.checkNotNullParameter(storesActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Runs after the dismiss so the dialog is gone before the stores reload.
                storesActivity.loadStores();
                break;
            }

            case 1:
            {
                StoresActivity storesActivity = activity;
                int defaultFlag = StoresActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(storesActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // The only branch that closes the stores screen.
                storesActivity.finish();
                break;
            }

            default:
            {
                StoresActivity storesActivity = activity;
                int defaultFlag = StoresActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(storesActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Unlike most sibling handlers, the fallback here retries instead of closing: same
                // as code 0.
                storesActivity.loadStores();
                break;
            }
        }
    }
}
