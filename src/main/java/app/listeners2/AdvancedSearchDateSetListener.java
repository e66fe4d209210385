/*
 * Date-set callback that stores a date picked in a DatePickerDialog into a shared Calendar and
 * shows it in an EditText as two-digit month/day/year text. Both action branches do identical
 * work; the action value only changes the label in the null-check message for the EditText.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.lanlalia.lanlalia.activities.AdvancedSearchActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSearchDateSetListener implements DatePickerDialog.OnDateSetListener
{
    /**
     * Mutated in place on each pick, so any other holder of this same Calendar sees the new date
     * too.
     */
    private final Calendar calendar;

    /**
     * Target field for the formatted text; a null field makes onDateSet throw before the calendar
     * is touched.
     */
    private final EditText editText;
    private final int action;

    public AdvancedSearchDateSetListener(Calendar calendar, EditText editText, int action) {
        this.action = action;
        this.calendar = calendar;
        this.editText = editText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (action)
        {
            case 0:
            {
                Calendar calendar = this.calendar;
                EditText editText = this.editText;

                int defaultFlag = AdvancedSearchActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(editText, "$editText3");

                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the picker's month is
                // zero-based like Calendar's, so month index 11 is stored unchanged and formats as
                // 12.
                calendar.set(1, year);

                calendar.set(2, month);

                calendar.set(5, dayOfMonth);

                // Locale.US keeps the digits and pattern fixed whatever the device locale; a new
                // formatter is built on each call. Day 5 with month index 11 gives text starting
                // "12/05/" followed by the year's last two digits.
                String format = new SimpleDateFormat("MM/dd/yy", Locale.US).format(calendar.getTime());

                editText.setText(format);
                break;
            }

            default:
            {
                Calendar calendar = this.calendar;
                EditText editText = this.editText;

                int defaultFlag = AdvancedSearchActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editText, "$editText4");

                // Same calendar update and formatting as the action-0 branch.
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);

                String format = new SimpleDateFormat("MM/dd/yy", Locale.US).format(calendar.getTime());
                editText.setText(format);
                break;
            }
        }
    }
}
