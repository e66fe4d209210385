/*
 * Abstract binding base for a layout with two AppCompatImageViews, kept as final fields, and a
 * nullable Boolean expiry variable that a concrete subclass receives through setExpired.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageToggleBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView primaryImage;
    public final androidx.appcompat.widget.AppCompatImageView secondaryImage;
    /**
     * Starts null and stays null until something assigns it.
     */
    public Boolean mExpired;

    public ImageToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView primaryImage
        , androidx.appcompat.widget.AppCompatImageView secondaryImage
        , androidx.appcompat.widget.AppCompatTextView firstText
        , androidx.appcompat.widget.AppCompatTextView secondText
    ) {
        // localFieldCount tells the base how many observable fields a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }
    public abstract void setExpired(Boolean Expired);
}
