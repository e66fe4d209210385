/*
 * Reacts to a selection in one bundle option's radio group on the product details screen by
 * updating three quantity text views. It reads the chosen value from the product held in the
 * activity's view model. The checked button's tag is the index of the value within the option at
 * optionIndex. That value's default quantity fills the first view, and its isQtyUserDefined flag
 * enables or disables the other two. The activity then recomputes through onOptionsChanged.
 */
package app.listeners2;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;

import app.model.CategoryContainer;

public final class BundleOptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ProductDetailsActivity productDetailsAct;
    public final AppCompatTextView attrSearchInputField;
    /**
     * Position of this radio group's option in the product's bundle option list; every lookup
     * below indexes with it.
     */
    public final int optionIndex;

    public final AppCompatTextView attrFilterInputField;

    public final AppCompatTextView searchInputFilterInputField;

    public BundleOptionCheckedListener(AppCompatTextView attrSearchInputField, ProductDetailsActivity productDetailsAct, int optionIndex, AppCompatTextView attrFilterInputField, AppCompatTextView searchInputFilterInputField) {
        this.attrSearchInputField = attrSearchInputField;
        this.productDetailsAct = productDetailsAct;
        this.optionIndex = optionIndex;
        this.attrFilterInputField = attrFilterInputField;
        this.searchInputFilterInputField = searchInputFilterInputField;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AppCompatTextView attrSearchInputField = this.attrSearchInputField;
        ProductDetailsActivity productDetailsAct = this.productDetailsAct;
        int optionIndex = this.optionIndex;
        AppCompatTextView attrFilterInputField = this.attrFilterInputField;
        AppCompatTextView searchInputFilterInputField = this.searchInputFilterInputField;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productDetailsAct, "this$0");
        // RadioGroup reports -1 when the selection is cleared, so nothing is updated or recomputed
        // in that case.
        if (checkedId != -1) {
            try {
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                // The tag is read as a decimal index into the option's value list; for example, a
                // tag of "2" picks the third value.
                String optionId = radioButton.getTag().toString();
                boolean isEmpty = optionId.length() == 0;
                if (!isEmpty) {
                    CategoryContainer category = productDetailsAct.getViewModel().product;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(category);
                    int defaultQty = category.getBundleOptions().get(optionIndex).getOptionValues().get(Integer.parseInt(optionId)).getDefaultQty();
                    // A default quantity of 0 is shown as 1, so a picked value never starts at
                    // zero; a default of 3 shows "3" and a default of 0 shows "1".
                    if (defaultQty != 0) {
                        attrSearchInputField.setText(String.valueOf(defaultQty));
                    } else {
                        attrSearchInputField.setText("1");
                    }
                } else {
                    // An empty tag disables the quantity view and shows 0 instead of looking up a
                    // value.
                    attrSearchInputField.setEnabled(false);
                    attrSearchInputField.setText("0");
                }
                AppCompatTextView filterField = attrFilterInputField;
                CategoryContainer category2 = productDetailsAct.getViewModel().product;
                kotlin.jvm.internal.Intrinsics.checkNotNull(category2);
                // Editing is allowed only when the flag equals exactly 1; any other number
                // disables both views.
                filterField.setEnabled(category2.getBundleOptions().get(optionIndex).getOptionValues().get(Integer.parseInt(optionId)).isQtyUserDefined() == 1);
                AppCompatTextView searchFilterField = searchInputFilterInputField;
                CategoryContainer category3 = productDetailsAct.getViewModel().product;
                kotlin.jvm.internal.Intrinsics.checkNotNull(category3);
                searchFilterField.setEnabled(category3.getBundleOptions().get(optionIndex).getOptionValues().get(Integer.parseInt(optionId)).isQtyUserDefined() == 1);
                // Runs only after all three views are updated, so the activity recomputes from the
                // new values.
                productDetailsAct.onOptionsChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
