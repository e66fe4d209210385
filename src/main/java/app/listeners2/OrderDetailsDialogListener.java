/*
 * Dialog-button handler for the order details screen with three behaviours chosen by an action
 * code fixed at construction. Code 0 dismisses the dialog and calls loadOrderDetails again; code 1
 * dismisses it and always finishes the activity. Any other code dismisses the dialog and finishes
 * only if the binding's item is null; when an item is present the screen stays open.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.OrderDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsDialogListener implements DialogInterface.OnClickListener
{
    private final OrderDetailsActivity activity;

    /**
     * 0 reloads, 1 always closes, anything else closes only when no item is bound.
     */
    private final int action;

    public OrderDetailsDialogListener(OrderDetailsActivity orderDetailsActivity, int action) {
        this.action = action;
        this.activity = orderDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                OrderDetailsActivity orderDetailsActivity = activity;
                int defaultFlag = OrderDetailsActivity.DEFAULT_FLAG;

                // Throws NullPointerException if the activity is null, before the dialog is
                // dismissed.
                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Runs after the dismiss so the dialog is gone before the reload starts.
                orderDetailsActivity.loadOrderDetails();
                break;
            }

            case 1:
            {
                OrderDetailsActivity orderDetailsActivity = activity;
                int defaultFlag = OrderDetailsActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                orderDetailsActivity.finish();
                break;
            }

            default:
            {
                OrderDetailsActivity orderDetailsActivity = activity;
                int defaultFlag = OrderDetailsActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(orderDetailsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // With an item already bound, only the dialog goes away and the shown details stay
                // on screen.
                if (orderDetailsActivity.getBinding().item == null) {
                    orderDetailsActivity.finish();
                    break;
                }
                break;
            }
        }
    }
}
