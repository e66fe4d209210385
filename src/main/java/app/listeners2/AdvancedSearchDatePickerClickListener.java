/*
 * Click handler that opens a date picker for one of two date fields on the advanced search screen.
 * The caller supplies the activity, the OnDateSetListener that will receive the chosen date, and a
 * Calendar whose current year, month and day seed the picker. Action 0 and every other value run
 * the same steps; they differ only in the label used if the listener is null. Each click builds a
 * new themed DatePickerDialog and shows it at once.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.view.View;

import com.lanlalia.lanlalia.activities.AdvancedSearchActivity;
import com.twobegypt.android.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSearchDatePickerClickListener implements View.OnClickListener
{
    private final AdvancedSearchActivity activity;

    /**
     * Receives the date chosen in the picker; a null value makes onClick throw before any dialog
     * is built.
     */
    private final DatePickerDialog.OnDateSetListener dateListener;

    /**
     * Read on every click rather than copied at construction, so later changes to this calendar
     * change the date the picker opens at.
     */
    private final Calendar calendar;
    private final int action;

    public AdvancedSearchDatePickerClickListener(AdvancedSearchActivity advancedSearchActivity, DatePickerDialog.OnDateSetListener dateSetListener, Calendar calendar, int action) {
        this.action = action;
        this.activity = advancedSearchActivity;
        this.dateListener = dateSetListener;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        switch (action)
        {
            case 0:
            {
                AdvancedSearchActivity advancedSearchActivity = activity;
                DatePickerDialog.OnDateSetListener onDateSetListener = dateListener;
                Calendar calendar = this.calendar;

                int defaultFlag = AdvancedSearchActivity.DEFAULT_FLAG;

                // Throws NullPointerException if the activity is null; the string is only the
                // label in the exception message.
                Intrinsics.checkNotNullParameter(advancedSearchActivity, "this$0");

                Intrinsics.checkNotNullParameter(onDateSetListener, "$date1");

                // Arguments 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, which matches the month index DatePickerDialog expects, so no
                // adjustment is needed.
                new DatePickerDialog(advancedSearchActivity, R.style.AlertDialogTheme, onDateSetListener, calendar.get(1), calendar.get(2), calendar.get(5)).show();
                break;
            }

            default:
            {
                AdvancedSearchActivity advancedSearchActivity = activity;
                DatePickerDialog.OnDateSetListener onDateSetListener = dateListener;
                Calendar calendar = this.calendar;

                int defaultFlag = AdvancedSearchActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(advancedSearchActivity, "this$0");

                Intrinsics.checkNotNullParameter(onDateSetListener, "$date2");

                // Same steps as the action-0 branch; only the null-check label for the listener
                // differs.
                new DatePickerDialog(advancedSearchActivity, R.style.AlertDialogTheme, onDateSetListener, calendar.get(1), calendar.get(2), calendar.get(5)).show();
                break;
            }
        }
    }
}
