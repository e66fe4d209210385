/*
 * Dialog-button handler for ProductDetailsActivity, chosen by the int type. After dismissing the
 * dialog, types 0 and 2 call retry(). Type 1 and any other value close the activity only when its
 * view model holds no product; when a product is present, the screen stays open.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;

public final class ProductDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ProductDetailsActivity activity;

    public ProductDialogClickListener(ProductDetailsActivity productDetailsActivity, int type) {
        this.type = type;
        this.activity = productDetailsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                ProductDetailsActivity productDetailsActivity = this.activity;
                int defaultValue = ProductDetailsActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                productDetailsActivity.retry();
                break;
            case 1:
                ProductDetailsActivity productDetailsActivity2 = this.activity;
                int defaultValue2 = ProductDetailsActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                // Example: with product null the activity finishes, but with a product already set
                // only the dialog closes and the page stays.
                if (productDetailsActivity2.getViewModel().product == null) {
                    productDetailsActivity2.finish();
                    break;
                }
                break;
            case 2:
                ProductDetailsActivity productDetailsActivity3 = this.activity;
                int defaultValue3 = ProductDetailsActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                productDetailsActivity3.retry();
                break;
            default:
                ProductDetailsActivity productDetailsActivity4 = this.activity;
                int defaultValue4 = ProductDetailsActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                // This is the same null check as type 1, so the default branch and type 1 behave
                // alike.
                if (productDetailsActivity4.getViewModel().product == null) {
                    productDetailsActivity4.finish();
                    break;
                }
                break;
        }
    }
}
