/*
 * Abstract binding that holds an icon, a text view and a second view. One of two constructors
 * fills these fields, depending on the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    /**
     * Typed Object because the constructors store either a LinearLayout or an AppCompatImageView
     * here. Callers must cast to the concrete type.
     */
    @NonNull
    public final Object iconObject;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final Object secondaryIcon;

    public IconTextBinding(Object bindingComponent, View root, int localFieldCount,
                           LinearLayout badgeLayout, AppCompatTextView calculatedPrice,
                           AppCompatTextView productTitle) {
        super(bindingComponent, root, localFieldCount);
        // With this constructor, the icon field holds a layout and the secondary field holds a
        // text view.
        this.iconObject = badgeLayout;
        this.textView = calculatedPrice;
        this.secondaryIcon = productTitle;
    }

    public IconTextBinding(Object bindingComponent, View root, int localFieldCount,
                           AppCompatImageView productIcon, AppCompatTextView productText,
                           AppCompatImageView trackingIcon) {
        super(bindingComponent, root, localFieldCount);
        // With this constructor, both the icon field and the secondary field hold image views.
        this.iconObject = productIcon;
        this.textView = productText;
        this.secondaryIcon = trackingIcon;
    }

}
