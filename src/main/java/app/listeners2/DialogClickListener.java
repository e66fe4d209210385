/*
 * Reacts to a button on a dialog shown for MyDownloadableProductsActivity, and every kind
 * dismisses the dialog first. Kind 1 then finishes the activity, while kind 0 and any other kind
 * move the activity's page counter back by one and call loadPage.
 */
package app.listeners2;

import android.app.Activity;
import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.MyDownloadableProductsActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final MyDownloadableProductsActivity activity;

    public DialogClickListener(MyDownloadableProductsActivity acitvity, int kind) {
        this.kind = kind;
        this.activity = acitvity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                MyDownloadableProductsActivity host = this.activity;

                dialogInterface.dismiss();
                // page is already one lower when loadPage is entered; nothing here bounds it
                // below.
                host.page--;
                host.loadPage();
                break;

            case 1:
                // Only finish is needed, so the activity is held through its Activity type.
                Activity screen = this.activity;

                dialogInterface.dismiss();
                screen.finish();
                break;

            default:
                host = this.activity;

                dialogInterface.dismiss();
                host.page--;
                host.loadPage();
                break;

        }


    }
}
