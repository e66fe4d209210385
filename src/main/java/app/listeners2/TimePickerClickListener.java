/*
 * Opens a 12-hour time picker on click, starting at the current hour and minute. The picked time
 * goes to a ProductDateTimeListener, built from the same time view, date view, activity, date
 * listener and Calendar this object holds. That keeps the whole date and time selection working on
 * one shared state.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.twobegypt.android.R;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {
    public final AppCompatTextView timeView;

    public final Calendar calendar;

    public final AppCompatTextView dateView;

    /**
     * Held only to pass on to ProductDateTimeListener; this class never opens a date picker
     * itself.
     */
    public final DatePickerDialog.OnDateSetListener dateListener;

    public final ProductDetailsActivity activity;

    public TimePickerClickListener(ProductDetailsActivity productDetailsAct, AppCompatTextView attrSearchInputField, AppCompatTextView attrFilterInputField, DatePickerDialog.OnDateSetListener date1, Calendar newCal) {
        this.activity = productDetailsAct;
        this.timeView = attrSearchInputField;
        this.dateView = attrFilterInputField;
        this.dateListener = date1;
        this.calendar = newCal;
    }

    @Override
    public final void onClick(View it) {
        ProductDetailsActivity productDetailsAct = this.activity;
        AppCompatTextView attrSearchInputField = this.timeView;
        AppCompatTextView attrFilterInputField = this.dateView;
        DatePickerDialog.OnDateSetListener date1 = this.dateListener;
        Calendar newCal = this.calendar;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productDetailsAct, "this$0");
        // The Kotlin check throws if the date listener is null, before any dialog is created.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date1, "$date1");
        Calendar instance = Calendar.getInstance();
        int nHour = instance.get(11);
        int nMinutes = instance.get(12);
        // The final false selects the 12-hour clock.
        TimePickerDialog timePickerDialog = new TimePickerDialog(productDetailsAct, (TimePickerDialog.OnTimeSetListener) new ProductDateTimeListener(attrSearchInputField, attrFilterInputField, productDetailsAct, date1, newCal), nHour, nMinutes, false);
        timePickerDialog.setTitle(R.string.select_time);
        timePickerDialog.show();
    }
}
