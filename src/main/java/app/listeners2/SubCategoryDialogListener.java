/*
 * Dialog-button handler for the sub-category screen that either retries loading sub-categories or
 * closes the activity, chosen by an action code fixed at construction. Codes 0 and 2 dismiss the
 * dialog and call loadSubCategories; code 1 and any unrecognised code dismiss it and finish the
 * activity. The button index passed to onClick is not consulted, so the result depends only on the
 * code.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.SubCategoryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Activity each branch acts on; a null value makes onClick throw before anything is dismissed.
     */
    private final SubCategoryActivity activity;

    /**
     * Codes 0 and 2 reload; 1 and anything else, such as 3 or -1, finish.
     */
    private final int action;

    public SubCategoryDialogListener(SubCategoryActivity subCategoryActivity, int action) {
        this.action = action;
        this.activity = subCategoryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                SubCategoryActivity subCategoryActivity = activity;
                int defaultFlag = SubCategoryActivity.DEFAULT_FLAG;

                // Throws NullPointerException if the activity is null.
                Intrinsics.checkNotNullParameter(subCategoryActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                // Dismiss before reloading so the dialog is already closed when loadSubCategories
                // runs.
                dialogInterface.dismiss();
                subCategoryActivity.loadSubCategories();
                break;
            }

            case 1:
            {
                SubCategoryActivity subCategoryActivity = activity;
                int defaultFlag = SubCategoryActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(subCategoryActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Finishing closes the sub-category screen and returns to the activity below it in
                // the task.
                subCategoryActivity.finish();
                break;
            }

            case 2:
            {
                SubCategoryActivity subCategoryActivity = activity;
                int defaultFlag = SubCategoryActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(subCategoryActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Same retry as code 0.
                subCategoryActivity.loadSubCategories();
                break;
            }

            default:
            {
                SubCategoryActivity subCategoryActivity = activity;
                int defaultFlag = SubCategoryActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(subCategoryActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Fallback for codes outside 0 to 2: same close behaviour as code 1.
                subCategoryActivity.finish();
                break;
            }
        }
    }
}
