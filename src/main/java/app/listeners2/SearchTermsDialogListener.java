/*
 * Dialog-button handler for the search-terms screen that either retries loading search terms or
 * closes the activity, chosen by an action code fixed at construction. Codes 0 and 2 dismiss the
 * dialog and call loadSearchTerms; code 1 and any unrecognised code dismiss it and finish the
 * activity. The button index passed to onClick is not consulted, so the listener acts the same
 * whichever button it is attached to.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.SearchTermsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTermsDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Activity each branch acts on; a null value is rejected in onClick before the dialog is
     * dismissed.
     */
    private final SearchTermsActivity activity;

    /**
     * Codes 0 and 2 reload; 1 and anything else, such as 3 or -1, finish.
     */
    private final int action;

    public SearchTermsDialogListener(SearchTermsActivity searchTermsActivity, int action) {
        this.action = action;
        this.activity = searchTermsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                SearchTermsActivity searchTermsActivity = activity;
                int defaultFlag = SearchTermsActivity.DEFAULT_FLAG;

                // Throws NullPointerException if the activity is null.
                Intrinsics.checkNotNullParameter(searchTermsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();

                // Runs after the dismiss so the dialog is already closed when the reload starts.
                searchTermsActivity.loadSearchTerms();
                break;
            }

            case 1:
            {
                SearchTermsActivity searchTermsActivity = activity;
                int defaultFlag = SearchTermsActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(searchTermsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Finishing closes the search-terms screen and returns to the activity below it in
                // the task.
                searchTermsActivity.finish();
                break;
            }

            case 2:
            {
                SearchTermsActivity searchTermsActivity = activity;
                int defaultFlag = SearchTermsActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(searchTermsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Same retry as code 0.
                searchTermsActivity.loadSearchTerms();
                break;
            }

            default:
            {
                SearchTermsActivity searchTermsActivity = activity;
                int defaultFlag = SearchTermsActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(searchTermsActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Fallback for codes outside 0 to 2: same close behaviour as code 1.
                searchTermsActivity.finish();
                break;
            }
        }
    }
}
