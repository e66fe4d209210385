/*
 * Dialog-button handler for the review list screen, with behaviour chosen by an action code given
 * at construction. Codes 0 and 1 dismiss the dialog, lower the activity's currentPage by one and
 * call loadReviews; every other code dismisses it and finishes the activity. The handler writes
 * the activity's currentPage field directly, so it shares that page counter with the activity's
 * own loading code.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.MyReviewListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyReviewListDialogListener implements DialogInterface.OnClickListener
{
    private final MyReviewListActivity activity;

    /**
     * Only 0 and 1 reload; any other value, such as 2, closes the screen.
     */
    private final int action;

    public MyReviewListDialogListener(MyReviewListActivity myReviewListActivity, int action) {
        this.action = action;
        this.activity = myReviewListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                MyReviewListActivity myReviewListActivity = activity;
                int defaultFlag = MyReviewListActivity.DEFAULT_FLAG;

                // Throws NullPointerException if the activity is null, before any state changes.
                Intrinsics.checkNotNullParameter(myReviewListActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Applied before loadReviews reads the counter, so a counter of 4 reloads with 3;
                // no lower bound is checked here.
                myReviewListActivity.currentPage--;

                myReviewListActivity.loadReviews();
                break;
            }

            case 1:
            {
                MyReviewListActivity myReviewListActivity = activity;
                int defaultFlag = MyReviewListActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(myReviewListActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Identical to code 0: step back one page and reload.
                myReviewListActivity.currentPage--;

                myReviewListActivity.loadReviews();
                break;
            }

            default:
            {
                MyReviewListActivity myReviewListActivity = activity;
                int defaultFlag = MyReviewListActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(myReviewListActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Fallback branch for every code except 0 and 1: close the review list.
                myReviewListActivity.finish();
                break;
            }
        }
    }
}
