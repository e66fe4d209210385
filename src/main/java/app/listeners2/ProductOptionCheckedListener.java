/*
 * Forwards every change in a product option radio group to the product details activity's
 * onOptionsChanged. It ignores which button is checked, so a cleared selection (-1) also triggers
 * it.
 */
package app.listeners2;

import android.widget.RadioGroup;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;

public final class ProductOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final ProductDetailsActivity activity;

    public ProductOptionCheckedListener(ProductDetailsActivity productDetailsAct) {
        this.activity = productDetailsAct;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ProductDetailsActivity productDetailsAct = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productDetailsAct, "this$0");
        productDetailsAct.onOptionsChanged();
    }
}
