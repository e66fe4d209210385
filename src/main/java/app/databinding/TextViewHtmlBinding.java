/*
 * Binds a string to a single text view and renders it as HTML. setText stores the value and sets
 * bit 1, and invalidateAll sets bit 2. Whenever either bit is set, executeBindings parses the text
 * with Html.fromHtml and shows the result.
 */
package app.databinding;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import com.twobegypt.android.R;

public class TextViewHtmlBinding extends TextItemBinding2 {

    public long dirtyFlags = -1L;

    public final AppCompatTextView textView;

    public TextViewHtmlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Unlike the other bindings here, the views are mapped after the superclass constructor
        // returns; slot 0 is the LinearLayoutCompat root and slot 1 is the text view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);

        ((LinearLayoutCompat) bindings[0]).setTag(null);

        textView = (AppCompatTextView) bindings[1];
        textView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int cx) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;

        if ((dirtyFlags & 3L) != 0) {
            TextView textView = this.textView;
            // Throws a NullPointerException that names textView if the field is null.
            Intrinsics.checkNotNull(textView, "textView");
            // A null text skips the update, so the view keeps whatever it showed before.
            if (text != null) {
                // The flags overload of fromHtml exists from API 24 on
                if (Build.VERSION.SDK_INT >= 24) {
                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
                    textView.setText(Html.fromHtml(text, 0));
                } else {
                    textView.setText(Html.fromHtml(text));
                }
            }
        }
    }


}
