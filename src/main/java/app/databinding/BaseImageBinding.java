/*
 * Abstract data binding for a layout with a single bound image view, stored under two field names
 * that both refer to the same ImageView object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    /** The image under the name the full-image dialog uses. */
    public final ImageView image;

    public BaseImageBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
        this.image = imageView;
    }
}
