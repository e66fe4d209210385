/*
 * Handles a picked date for a product's date and time option. It writes the year, month and day
 * into the shared Calendar and shows the date as MM/dd/yy in the date view. When the time view is
 * still empty, it opens a 12-hour time picker set to the current time, whose result goes to a
 * ProductTimeSetListener. onOptionsChanged runs at the end whether or not the time picker opened.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.twobegypt.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ProductDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Shared with the caller; only the year, month and day fields are set here, so its other
     * fields keep their values.
     */
    public final Calendar calendar;
    public final AppCompatTextView dateView;
    public final AppCompatTextView timeView;
    public final ProductDetailsActivity activity;

    public ProductDateSetListener(Calendar newCal, AppCompatTextView attrFilterInputField, AppCompatTextView attrSearchInputField, ProductDetailsActivity productDetailsAct) {
        this.calendar = newCal;
        this.dateView = attrFilterInputField;
        this.timeView = attrSearchInputField;
        this.activity = productDetailsAct;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int bookable, int dayOfMonth) {
        Calendar newCal = this.calendar;
        TextView attrFilterInputField = this.dateView;
        AppCompatTextView attrSearchInputField = this.timeView;
        ProductDetailsActivity productDetailsAct = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productDetailsAct, "this$0");
        // Calendar fields 1, 2 and 5 take the year, month and day of month. DatePickerDialog gives
        // the month zero-based, as Calendar expects, so March arrives as 2.
        newCal.set(1, year);
        newCal.set(2, bookable);
        newCal.set(5, dayOfMonth);
        // Locale.US keeps the digits and separators fixed whatever the device language. The month
        // and day are padded to two digits and the year is cut to its last two.
        attrFilterInputField.setText(new SimpleDateFormat("MM/dd/yy", Locale.US).format(newCal.getTime()));
        // The time picker opens only while the time view is empty, so changing only the date keeps
        // an earlier time.
        if (kotlin.jvm.internal.Intrinsics.areEqual(attrSearchInputField.getText().toString(), "")) {
            Calendar instance = Calendar.getInstance();
            int nHour = instance.get(11);
            int nMinutes = instance.get(12);
            // false selects the 12-hour clock; the time view and mode 1 go to
            // ProductTimeSetListener.
            TimePickerDialog timePickerDialog = new TimePickerDialog(productDetailsAct, (TimePickerDialog.OnTimeSetListener) new ProductTimeSetListener(attrSearchInputField, productDetailsAct, 1), nHour, nMinutes, false);
            timePickerDialog.setTitle(R.string.select_time);
            timePickerDialog.show();
        }
        // Does not wait for the time picker, so the recompute sees the new date at once even if
        // the time is still empty.
        productDetailsAct.onOptionsChanged();
    }
}
