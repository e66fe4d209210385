/*
 * Abstract binding base for a zoomable image view. A banner variable and a navigation-fragment
 * variable are set through abstract setters and read back through the two getters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.HomeNavigationFragment;
import app.model2.Banner;

import com.lanlalia.lanlalia.customviews.ZoomImageView;

public abstract class ZoomImageBinding2 extends ViewDataBinding {
  public Banner mViewModel;

  public HomeNavigationFragment mUiState;

  public final ZoomImageView imageView;

  public ZoomImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(Banner viewModel);

  public abstract void setUiState(HomeNavigationFragment uiState);

    /**
     * Returns the field as it stands, or null if nothing has been assigned.
     */
    public Banner getViewModel() {
        return mViewModel;
    }

    public HomeNavigationFragment getUiState() {
        return mUiState;
    }
}
