/*
 * Abstract binding that only holds a single AppCompatTextView, which its subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView;

    public TextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView appCompatTextViewBg) {
        super(bindingComponent, root, localFieldCount);
        this.textView = appCompatTextViewBg;
    }
}
