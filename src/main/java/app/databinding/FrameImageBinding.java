/*
 * Abstract binding that holds a FrameLayout container and an ImageView, both handed in by a
 * subclass constructor and final, so they cannot be swapped after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView imageView;


    public FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.imageView = imageView;
    }

}
