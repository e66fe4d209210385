/*
 * Abstract binding that keeps the layout's icon ImageView and label TextView as final fields; a
 * subclass constructor passes them in alongside the base ViewDataBinding state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {


    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }


}
