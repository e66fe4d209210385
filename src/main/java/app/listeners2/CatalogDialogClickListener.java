/*
 * Handles the buttons of dialogs shown by the catalog screen, choosing the action from the mode
 * set in the constructor. Every mode first dismisses the dialog. Mode 0 then reloads the catalog,
 * and mode 2 lowers pageNumber by one and loads a page. Mode 1 and any other value finish the
 * activity.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.CatalogActivity;

public final class CatalogDialogClickListener implements DialogInterface.OnClickListener {

    public final CatalogActivity activity;
    public final int mode;

    public CatalogDialogClickListener(CatalogActivity catalogActivity, int listenerMode) {
        this.mode = listenerMode;
        this.activity = catalogActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        CatalogActivity catalogActivity;
        switch (mode) {
            case 0:
                catalogActivity= this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalogActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // Dismissing first means the dialog is closed before the activity reloads, loads a
                // page or finishes.
                dialogInterface.dismiss();
                catalogActivity.reloadCatalog();
                break;
            case 1:
                catalogActivity= this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalogActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                catalogActivity.finish();
                break;
            case 2:
                catalogActivity= this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalogActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                // The counter is lowered before loadCatalogPage is called, so a pageNumber of 4
                // becomes 3 and any read of it during that load sees 3.
                catalogActivity.pageNumber--;
                catalogActivity.loadCatalogPage();
                break;
            default:
                catalogActivity= this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalogActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                catalogActivity.finish();
                break;
        }
    }
}
