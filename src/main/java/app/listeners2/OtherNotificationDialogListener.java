/*
 * Dialog-button handler for the other-notifications screen that either retries loading
 * notifications or closes the activity, chosen by an action code fixed at construction. Codes 0
 * and 2 dismiss the dialog and call loadNotifications; code 1 and any unrecognised code dismiss it
 * and finish the activity. The button index given to onClick is not consulted, so the result
 * depends only on the code.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.OtherNotificationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OtherNotificationDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Activity each branch acts on; a null value makes onClick throw before anything is dismissed.
     */
    private final OtherNotificationActivity activity;

    /**
     * Even codes 0 and 2 reload; 1 and anything else, such as 3 or -1, finish.
     */
    private final int action;

    public OtherNotificationDialogListener(OtherNotificationActivity otherNotificationActivity, int action) {
        this.action = action;
        this.activity = otherNotificationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                OtherNotificationActivity otherNotificationActivity = activity;
                int defaultFlag = OtherNotificationActivity.DEFAULT_FLAG;
                // Kotlin null check: throws NullPointerException if the activity is null.
                Intrinsics.checkNotNullParameter(otherNotificationActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                // Dismiss before reloading so the dialog is already closed when loadNotifications
                // runs.
                dialogInterface.dismiss();
                otherNotificationActivity.loadNotifications();
                break;
            }

            case 1:
            {
                OtherNotificationActivity otherNotificationActivity = activity;
                int defaultFlag = OtherNotificationActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(otherNotificationActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Finishing closes the notifications screen and returns to the activity below it
                // in the task.
                otherNotificationActivity.finish();
                break;
            }

            case 2:
            {
                OtherNotificationActivity otherNotificationActivity = activity;
                int defaultFlag = OtherNotificationActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(otherNotificationActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                // Same retry as code 0.
                otherNotificationActivity.loadNotifications();
                break;
            }

            default:
            {
                OtherNotificationActivity otherNotificationActivity = activity;
                int defaultFlag = OtherNotificationActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(otherNotificationActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Fallback for codes outside 0 to 2: same close behaviour as code 1.
                otherNotificationActivity.finish();
                break;
            }
        }
    }
}
