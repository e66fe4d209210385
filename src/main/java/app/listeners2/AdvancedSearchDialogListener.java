/*
 * Dialog-button handler for the advanced search screen that either retries loadData or closes the
 * activity, chosen by an action code fixed at construction. Codes 0 and 2 dismiss the dialog and
 * call loadData; code 1 and any unrecognised code dismiss it and finish the activity. The button
 * index passed to onClick is not consulted, so the listener behaves the same whichever dialog
 * button it is attached to.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.AdvancedSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSearchDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Activity the branch acts on; a null value is rejected in onClick before anything is
     * dismissed.
     */
    private final AdvancedSearchActivity activity;

    /**
     * Codes 0 and 2 reload; 1 and anything else, such as 3 or -1, finish.
     */
    private final int action;

    public AdvancedSearchDialogListener(AdvancedSearchActivity advancedSearchActivity, int action) {
        this.action = action;
        this.activity = advancedSearchActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                AdvancedSearchActivity advancedSearchActivity = activity;
                int defaultFlag = AdvancedSearchActivity.DEFAULT_FLAG;

                // Throws NullPointerException if the activity reference is null.
                Intrinsics.checkNotNullParameter(advancedSearchActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                // Dismiss before reloading so the dialog is not left open over the refreshed
                // screen.
                dialogInterface.dismiss();
                advancedSearchActivity.loadData();
                break;
            }

            case 1:
            {
                AdvancedSearchActivity advancedSearchActivity = activity;
                int defaultFlag = AdvancedSearchActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(advancedSearchActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Finishing closes the search screen and returns to whatever activity is below it
                // in the task.
                advancedSearchActivity.finish();
                break;
            }

            case 2:
            {
                AdvancedSearchActivity advancedSearchActivity = activity;
                int defaultFlag = AdvancedSearchActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(advancedSearchActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                // Same retry as code 0.
                dialogInterface.dismiss();
                advancedSearchActivity.loadData();
                break;
            }

            default:
            {
                AdvancedSearchActivity advancedSearchActivity = activity;
                int defaultFlag = AdvancedSearchActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(advancedSearchActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Fallback for codes outside 0 to 2: same close behaviour as code 1.
                advancedSearchActivity.finish();
                break;
            }
        }
    }
}
