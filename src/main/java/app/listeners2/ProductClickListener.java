/*
 * Click handler for a product-option field in ProductDetailsActivity, bound to one text view. Type
 * 0 and any value other than 1 clear the field and notify the activity through onOptionChanged.
 * Type 1 opens a TimePickerDialog preset to the current time, and its ProductTimeSetListener
 * writes the chosen time into the same field. The two-argument constructor is a shortcut for type
 * 1.
 */
package app.listeners2;

import android.app.TimePickerDialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.twobegypt.android.R;

import java.util.Calendar;

public final class ProductClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatTextView textView;
    public final ProductDetailsActivity activity;

    public ProductClickListener(AppCompatTextView appCompatTextView, ProductDetailsActivity productDetailsActivity, int type) {
        this.type = type;
        this.textView = appCompatTextView;
        this.activity = productDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        AppCompatTextView appCompatTextView = this.textView;
        ProductDetailsActivity productDetailsActivity = this.activity;
        switch (type) {
            case 0:
                int defaultValue = ProductDetailsActivity.DEFAULT_VALUE;
                // The field is cleared before onOptionChanged, so that call runs with the field
                // already empty.
                appCompatTextView.setText("");
                productDetailsActivity.onOptionChanged();
                break;
            case 1:
                int defaultValue2 = ProductDetailsActivity.DEFAULT_VALUE;
                Calendar calendar = Calendar.getInstance();
                // Calendar.get(11) and get(12) are HOUR_OF_DAY and MINUTE, so the picker opens at
                // the device's current time. The final false selects the AM/PM layout rather than
                // the 24-hour one.
                TimePickerDialog timePickerDialog = new TimePickerDialog(productDetailsActivity, new ProductTimeSetListener(appCompatTextView, productDetailsActivity, 0), calendar.get(11), calendar.get(12), false);
                timePickerDialog.setTitle(productDetailsActivity.getString(R.string.select_time));
                timePickerDialog.show();
                break;
            default:
                int defaultValue3 = ProductDetailsActivity.DEFAULT_VALUE;
                appCompatTextView.setText("");
                productDetailsActivity.onOptionChanged();
                break;
        }
    }

    public ProductClickListener(ProductDetailsActivity productDetailsActivity, AppCompatTextView appCompatTextView) {
        this.type = 1;
        this.activity = productDetailsActivity;
        this.textView = appCompatTextView;
    }
}
