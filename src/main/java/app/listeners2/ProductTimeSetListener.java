/*
 * Time-set callback that writes a chosen time into a product option field as zero-padded 12-hour
 * text, then calls onOptionChanged on ProductDetailsActivity. The AM/PM suffix and the hour are
 * worked out before the switch. Type 0 and every other type then run the same formatting, so the
 * stored type does not change the result.
 */
package app.listeners2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;

import java.util.Arrays;
import java.util.Locale;

public final class ProductTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int type;
    public final AppCompatTextView timeView;
    public final ProductDetailsActivity activity;

    public ProductTimeSetListener(AppCompatTextView appCompatTextView, ProductDetailsActivity productDetailsActivity, int type) {
        this.type = type;
        this.timeView = appCompatTextView;
        this.activity = productDetailsActivity;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int type = this.type;
        // Hours 0 to 11 are AM and 12 to 23 are PM. The next line subtracts 12 only in the PM
        // range, so hour 14 becomes 2.
        String amPm = hourOfDay <= 11 ? "AM" : "PM";
        int hour = hourOfDay > 11 ? hourOfDay - 12 : hourOfDay;
        switch (type) {
            case 0:
                AppCompatTextView appCompatTextView = this.timeView;
                ProductDetailsActivity productDetailsActivity = this.activity;
                int defaultValue = ProductDetailsActivity.DEFAULT_VALUE;
                Locale locale = Locale.US;
                // Locale.US keeps the digits ASCII whatever the device language, and %02d pads
                // each value to two places. For 14:05, hour 2 and minute 5 give "02:05 PM".
                String hourText = String.format(locale, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1));
                String minuteText = String.format(locale, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minute)}, 1));
                appCompatTextView.setText(hourText + ":" + minuteText + " " + amPm);
                productDetailsActivity.onOptionChanged();
                break;
            default:
                AppCompatTextView appCompatTextView2 = this.timeView;
                ProductDetailsActivity productDetailsActivity2 = this.activity;
                int defaultValue2 = ProductDetailsActivity.DEFAULT_VALUE;
                Locale locale2 = Locale.US;
                String hourText2 = String.format(locale2, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1));
                String minuteText2 = String.format(locale2, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minute)}, 1));
                appCompatTextView2.setText(hourText2 + ":" + minuteText2 + " " + amPm);
                productDetailsActivity2.onOptionChanged();
                break;
        }
    }
}
