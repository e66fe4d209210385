/*
 * Date-picker callback that writes the picked year, month and day into a shared Calendar and shows
 * the result, formatted with SimpleDateFormat in the US locale, in a text view. Modes 0 and 1 come
 * from the four-argument constructor and format with a caller-supplied pattern into a
 * TextInputEditText. The three-argument constructor fixes mode 2, which formats with MM/dd/yy into
 * an AppCompatTextView and then calls onOptionsChanged on a ProductDetailsActivity.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlalia.lanlalia.activities.ProductDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {
   /**
    * What these hold depends on mode: for modes 0 and 1, content is the date pattern and view is
    * the TextInputEditText; for mode 2, content is the label and view is the owning activity.
    */
   public final Object content, view;
   /**
    * The caller's Calendar is changed in place, so it keeps the last picked date; its time-of-day
    * fields are left as they were.
    */
   public final Calendar calendar;
   public final int mode;

   @Override
   public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
      Calendar calendar = this.calendar;
      String dateFormat;
      View v;
      switch (mode) {
         case 0:
            dateFormat = (String) this.content;
            v = (View) this.view;
            Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
            Intrinsics.checkNotNullParameter(v, "$v");
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
            ((TextInputEditText) v).setText(sdf.format(calendar.getTime()));
            break;
         case 1:
            dateFormat = (String) this.content;
            v = (View) this.view;
            Intrinsics.checkNotNullParameter(dateFormat, "$dateFormat");
            Intrinsics.checkNotNullParameter(v, "$v");
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf2 = new SimpleDateFormat(dateFormat, Locale.US);
            ((TextInputEditText) v).setText(sdf2.format(calendar.getTime()));
            break;
         default:
            ProductDetailsActivity activity;
            String dateFormat2;
            dateFormat2 = "MM/dd/yy";
            AppCompatTextView tvTextView = (AppCompatTextView) this.content;
            activity = (ProductDetailsActivity) this.view;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // DatePicker months are zero-based like Calendar.MONTH, so a picked index of 0 passes
            // straight through and prints as 01 under MM.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat sdf3 = new SimpleDateFormat(dateFormat2, Locale.US);
            tvTextView.setText(sdf3.format(calendar.getTime()));
            activity.onOptionsChanged();
      }
   }

   /**
    * Only modes 0 and 1 suit this constructor; any other value reaches the default branch, which
    * casts the pattern string to AppCompatTextView.
    */
   public DateSetHandler(Calendar calendar, String string, View view, int mode) {
      this.mode = mode;
      this.calendar = calendar;
      this.content = string;
      this.view = view;
   }

   public DateSetHandler(Calendar calendar, AppCompatTextView textView, ProductDetailsActivity productDetailsActivity) {
      this.mode = 2;
      this.calendar = calendar;
      this.content = textView;
      this.view = productDetailsActivity;
   }
}
