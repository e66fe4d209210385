/*
 * Dialog-button handler for CompareProductsActivity. After dismissing the dialog, types 0 and 1
 * call retry(). Any other type closes the activity, but only when its view model's product list is
 * empty; otherwise the screen stays open.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.CompareProductsActivity;

public final class CompareProductsClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CompareProductsActivity activity;

    public CompareProductsClickListener(CompareProductsActivity compareProductsActivity, int type) {
        this.type = type;
        this.activity = compareProductsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        CompareProductsActivity compareProductsActivity = this.activity;
        switch (type) {
            case 0:
                int defaultValue = CompareProductsActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                compareProductsActivity.retry();
                break;
            case 1:
                int defaultValue2 = CompareProductsActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                compareProductsActivity.retry();
                break;
            default:
                int defaultValue3 = CompareProductsActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                // Example: a list holding two products leaves the activity running once the dialog
                // closes, while an empty list finishes it.
                if (compareProductsActivity.getViewModel().getProductList().isEmpty()) {
                    compareProductsActivity.finish();
                    break;
                }
                break;
        }
    }
}
