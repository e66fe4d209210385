/*
 * Abstract base binding for a single-text row. It keeps the titleView passed in by a subclass and
 * declares the Banner item and HomeNavigationFragment listener variables, whose setters each
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.HomeNavigationFragment;
import app.model2.Banner;

public abstract class TextItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView titleView;
    // variables
    @Nullable
    public Banner item;
    @Nullable
    public  HomeNavigationFragment listener;

    public TextItemBinding(java.lang.Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable Banner item);
    public abstract void setListener(@Nullable HomeNavigationFragment listener);
}
