/*
 * Dialog-button handler for the wish list screen, selecting its behaviour from an action code
 * fixed at construction. Codes 0 and 1 dismiss the dialog, step the activity's currentPage field
 * back by one and call loadWishList; any other code dismisses the dialog and finishes the
 * activity. Because the counter is changed in place, the activity's loading code sees the
 * decremented value.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.MyWishListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyWishListDialogListener implements DialogInterface.OnClickListener
{
    private final MyWishListActivity activity;

    /**
     * 0 and 1 retry the current load; anything else, e.g. 2, closes the screen.
     */
    private final int action;

    public MyWishListDialogListener(MyWishListActivity myWishListActivity, int action) {
        this.action = action;
        this.activity = myWishListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                MyWishListActivity myWishListActivity = activity;
                int defaultFlag = MyWishListActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(myWishListActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Decrement first, then reload: a counter of 2 becomes 1 before loadWishList runs;
                // the value is not clamped here.
                myWishListActivity.currentPage--;

                myWishListActivity.loadWishList();
                break;
            }

            case 1:
            {
                MyWishListActivity myWishListActivity = activity;
                int defaultFlag = MyWishListActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(myWishListActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Same steps as code 0.
                myWishListActivity.currentPage--;

                myWishListActivity.loadWishList();
                break;
            }

            default:
            {
                MyWishListActivity myWishListActivity = activity;
                int defaultFlag = MyWishListActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(myWishListActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Fallback for codes other than 0 and 1: close the wish list.
                myWishListActivity.finish();
                break;
            }
        }
    }
}
