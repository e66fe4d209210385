/*
 * Abstract binding over a single product ImageView that keeps an image URL in mImageUrl. Only a
 * subclass's setImageUrl can assign that field, because this class never does.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductImageBinding extends ViewDataBinding {
    public final ImageView productImage;
    public String mImageUrl;
    public ProductImageBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            ImageView productImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
    }
    public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        return mImageUrl;
    }
}
