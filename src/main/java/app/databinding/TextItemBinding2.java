/*
 * Abstract data binding base holding a single text string that subclasses set through setText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding {

    // Bound text value
    public String text;

    public TextItemBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(String text);

}
