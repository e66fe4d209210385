/*
 * Dialog-button handler for the review details screen, choosing its behaviour from an action code
 * fixed at construction. Codes 0 and 1 dismiss the dialog and call loadReviewDetails again; every
 * other code dismisses it and finishes the activity. The dialog's button index is not consulted,
 * so only the code decides the outcome.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.ReviewDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewDetailsDialogListener implements DialogInterface.OnClickListener
{
    private final ReviewDetailsActivity activity;

    /**
     * Only 0 and 1 reload; any other value, e.g. 2 or -1, closes the screen.
     */
    private final int action;

    public ReviewDetailsDialogListener(ReviewDetailsActivity reviewDetailsActivity, int action) {
        this.action = action;
        this.activity = reviewDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                ReviewDetailsActivity reviewDetailsActivity = activity;
                int defaultFlag = ReviewDetailsActivity.DEFAULT_FLAG;

                // Throws NullPointerException if the activity is null, before any dialog or
                // activity call.
                Intrinsics.checkNotNullParameter(reviewDetailsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                // Dismiss first so the dialog is gone when the reload starts.
                dialogInterface.dismiss();
                reviewDetailsActivity.loadReviewDetails();
                break;
            }

            case 1:
            {
                ReviewDetailsActivity reviewDetailsActivity = activity;
                int defaultFlag = ReviewDetailsActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(reviewDetailsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Same retry as code 0.
                reviewDetailsActivity.loadReviewDetails();
                break;
            }

            default:
            {
                ReviewDetailsActivity reviewDetailsActivity = activity;
                int defaultFlag = ReviewDetailsActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(reviewDetailsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Fallback branch for every code except 0 and 1: close the review details screen.
                reviewDetailsActivity.finish();
                break;
            }
        }
    }
}
