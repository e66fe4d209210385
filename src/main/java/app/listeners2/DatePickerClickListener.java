/*
 * Opens a themed DatePickerDialog on click, preset to the date held by the given Calendar and
 * reporting the picked date to the given OnDateSetListener. Kind 0 and every other kind run
 * identical code, so kind has no effect on behavior.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.view.View;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.twobegypt.android.R;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {

    public final int kind;

    public final ProductDetailsActivity activity;

    public final DatePickerDialog.OnDateSetListener dateListener;

    /**
     * The reference passed in is kept, so each click reads the calendar's state at that moment.
     */
    public final Calendar calendar;

    public DatePickerClickListener(ProductDetailsActivity activity, DatePickerDialog.OnDateSetListener dateListener, Calendar calendar, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dateListener = dateListener;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ProductDetailsActivity host = this.activity;
                DatePickerDialog.OnDateSetListener onDateSet = this.dateListener;
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is the form DatePickerDialog expects.
                Calendar cal = this.calendar;

                (new DatePickerDialog(host, R.style.AlertDialogTheme, onDateSet, cal.get(1), cal.get(2), cal.get(5))).show();
                break;
            default:
                host = this.activity;
                onDateSet = this.dateListener;
                // Same dialog, theme, listener and date fields as kind 0.
                cal = this.calendar;

                (new DatePickerDialog(host, R.style.AlertDialogTheme, onDateSet, cal.get(1), cal.get(2), cal.get(5))).show();
                break;

        }

    }
}
