/*
 * Time-set callback for a product option that needs both a time and a date. It writes the chosen
 * time into timeView in 12-hour form. If dateView is still empty, it opens a DatePickerDialog
 * preset from the stored calendar, whose result goes to the supplied date listener. It then calls
 * onOptionChanged on the activity.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.twobegypt.android.R;

import java.util.Calendar;

public final class ProductDateTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final AppCompatTextView timeView;
    public final AppCompatTextView dateView;
    public final ProductDetailsActivity activity;
    public final DatePickerDialog.OnDateSetListener dateSetListener;
    public final Calendar calendar;

    public ProductDateTimeListener(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ProductDetailsActivity productDetailsActivity, DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar) {
        this.timeView = appCompatTextView;
        this.dateView = appCompatTextView2;
        this.activity = productDetailsActivity;
        this.dateSetListener = onDateSetListener;
        this.calendar = calendar;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        AppCompatTextView appCompatTextView = this.timeView;
        AppCompatTextView appCompatTextView2 = this.dateView;
        ProductDetailsActivity productDetailsActivity = this.activity;
        DatePickerDialog.OnDateSetListener onDateSetListener = this.dateSetListener;
        Calendar calendar = this.calendar;
        int defaultValue = ProductDetailsActivity.DEFAULT_VALUE;
        // Hours above 11 lose 12 and take a PM suffix, and hours 0 to 11 keep their value with AM.
        // For example, 15:30 becomes "3:30 PM" and 9:45 becomes "9:45 AM".
        int hour = hourOfDay > 11 ? hourOfDay - 12 : hourOfDay;
        StringBuilder sb = new StringBuilder();
        sb.append(hour);
        sb.append(':');
        sb.append(minute);
        sb.append(' ');
        sb.append(hourOfDay > 11 ? "PM" : "AM");
        appCompatTextView.setText(sb.toString());
        // ask for the date as well when none has been picked yet
        if (appCompatTextView2.getText().toString().equals("")) {
            // Calendar.get(1), get(2) and get(5) are YEAR, zero-based MONTH and DAY_OF_MONTH,
            // which is the order and month base that DatePickerDialog takes.
            // R.style.AlertDialogTheme sets the dialog's look.
            new DatePickerDialog(productDetailsActivity, R.style.AlertDialogTheme, onDateSetListener, calendar.get(1), calendar.get(2), calendar.get(5)).show();
        }
        // This runs whether or not the date dialog was opened. Because show() returns at once, it
        // happens before any date is chosen.
        productDetailsActivity.onOptionChanged();
    }
}
