/*
 * Abstract binding base for a banner image item. It holds the shapeable avatar image and its
 * RelativeLayout container, and keeps a Banner view model, a tint color and a
 * HomeNavigationFragment handler, which subclasses set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.callbacks.HomeNavigationFragment;
import app.model2.Banner;

public abstract class ShapedImageBinding extends ViewDataBinding {
  public Banner mViewModel;

  public Integer mTintColor;

  public HomeNavigationFragment mHandler;

  public final ShapeableImageView avatarImage;

  public final RelativeLayout container;

  public ShapedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.container = container;
  }

  public abstract void setViewModel(Banner viewModel);

  public abstract void setHandler(HomeNavigationFragment handler);

  public abstract void setTintColor(Integer tintColor);
}
