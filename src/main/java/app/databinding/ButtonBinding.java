/*
 * Holds a single button from its layout. The constructor passes the component, root and field
 * count to ViewDataBinding and keeps only the button, dropping the image and both text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton mboundView0;

    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView2, AppCompatButton button, TextView secondTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView0 = button;
    }
}
