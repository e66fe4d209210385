/*
 * Dialog-button handler for the orders list that, depending on an action code set at construction,
 * either steps the page counter back and reloads orders or conditionally closes the screen. Code 0
 * and every value other than 1 decrement the activity's currentPage field and then call
 * loadOrders. Code 1 dismisses the dialog and finishes the activity only when currentPage is
 * exactly 2; otherwise the screen stays open. The handler shares that page counter with the
 * activity by writing the field directly.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.MyOrdersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyOrdersDialogListener implements DialogInterface.OnClickListener
{
    private final MyOrdersActivity activity;

    /**
     * 1 means close-if-on-page-2; every other value means step back and reload.
     */
    private final int action;

    public MyOrdersDialogListener(MyOrdersActivity myOrdersActivity, int action) {
        this.action = action;
        this.activity = myOrdersActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                MyOrdersActivity myOrdersActivity = activity;
                int defaultFlag = MyOrdersActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(myOrdersActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // The decrement happens before loadOrders, so the reload sees the lowered value: a
                // counter of 3 becomes 2 before the call.
                myOrdersActivity.currentPage--;

                myOrdersActivity.loadOrders();
                break;
            }

            case 1:
            {
                MyOrdersActivity myOrdersActivity = activity;
                int defaultFlag = MyOrdersActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(myOrdersActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Only the value 2 closes the screen; with currentPage 5, for example, only the
                // dialog is dismissed and the list stays as it is.
                if (myOrdersActivity.currentPage == 2) {
                    myOrdersActivity.finish();
                }
                break;
            }

            default:
            {
                MyOrdersActivity myOrdersActivity = activity;
                int defaultFlag = MyOrdersActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(myOrdersActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Same as code 0: step back one page, then reload.
                myOrdersActivity.currentPage--;
                myOrdersActivity.loadOrders();
                break;
            }
        }
    }
}
