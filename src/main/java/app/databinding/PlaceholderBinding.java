/*
 * Abstract binding base for a placeholder view. Its constructor accepts an icon, two texts and an
 * int, and passes only the binding component, the root and the field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leadingView,
        TextView titleText,
        TextView descriptionText,
        int spaceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
