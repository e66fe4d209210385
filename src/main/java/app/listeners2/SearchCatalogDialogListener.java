/*
 * Dialog-button handler for the catalog search screen: action 0 dismisses the dialog and reloads
 * the catalog products, and any other action dismisses it and finishes the activity. The reload
 * passes the activity's own catalog title and search id back into loadCatalogProducts.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.SearchCatalogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchCatalogDialogListener implements DialogInterface.OnClickListener
{
    private final SearchCatalogActivity activity;

    /**
     * 0 means retry; every other value means close.
     */
    private final int action;

    public SearchCatalogDialogListener(SearchCatalogActivity searchCatalogActivity, int action) {
        this.action = action;
        this.activity = searchCatalogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action)
        {
            case 0:
            {
                SearchCatalogActivity searchCatalogActivity = activity;
                int defaultFlag = SearchCatalogActivity.defaultPageIndex;

                // Throws NullPointerException if the activity is null, before any dialog call.
                Intrinsics.checkNotNullParameter(searchCatalogActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Reuses the title and search id the activity currently holds, so the same catalog
                // query is repeated rather than a new one.
                searchCatalogActivity.loadCatalogProducts(searchCatalogActivity.getCatalogTitle(), searchCatalogActivity.getKlevuSearchId());
                break;
            }

            default:
            {
                SearchCatalogActivity searchCatalogActivity = activity;
                int defaultFlag = SearchCatalogActivity.defaultPageIndex;

                Intrinsics.checkNotNullParameter(searchCatalogActivity, "this$0");

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");

                dialogInterface.dismiss();
                // Any code other than 0 closes the catalog screen.
                searchCatalogActivity.finish();
                break;
            }
        }
    }
}
