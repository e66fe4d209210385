/*
 * Holds the single image view of an item layout and declares setImage, which a subclass implements
 * to bind a Video model to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.Video;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public Video image;

    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setImage(Video image);
}
