/*
 * Base binding for a layout with one title text view, stored after the ViewDataBinding constructor
 * runs; it declares no variables, so there is nothing here to set or rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {
    public final AppCompatTextView titleView;

    public TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
