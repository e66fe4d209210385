/*
 * Wraps one image view and offers two constructors. The one taking a layout-variant number ignores
 * it and leaves image null, while the other stores the given ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding extends ViewDataBinding {
    public Object image;

    // every layout variant builds the same base binding
    public SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , int layoutVariant) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
