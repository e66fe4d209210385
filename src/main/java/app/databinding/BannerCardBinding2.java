/*
 * Binds a Banner to a square tile that shows its title and image and opens the banner's target
 * when tapped. Each setter stores its value, the Banner in summary or the HomeNavigationFragment
 * in price, and sets a bit in mDirtyFlags. requestRebind then leads to executeBindings, which
 * reads and clears the bits and updates only the views tied to them. Both click listeners route
 * through _internalCallbackOnClick, which reads the current summary and price at tap time and
 * passes the banner's fields to openTarget.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;

import app.callbacks.HomeNavigationFragment;
import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import app.model2.Banner;
import com.twobegypt.android.generated.callback.OnClickListener;

public class BannerCardBinding2 extends SummaryBinding implements OnClickListener.Listener {
  /**
   * Bit 0x1 marks a new price, 0x2 a new summary and 0x4 a full rebind; the constructor's
   * invalidateAll replaces the starting -1 with 0x4.
   */
  public long mDirtyFlags = -1L;

  public final CardView mboundView1;

  public final ShimmerFrameLayout mboundView2;

  public final ZoomImageView mboundView3;

  public final View.OnClickListener mCallback6;

  public final View.OnClickListener mCallback7;

  public BannerCardBinding2(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root, 1 to 3 are the card, shimmer and image, and 4 is the title text
    // passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private BannerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (AppCompatTextView) bindings[4]);
    this.titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (CardView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ShimmerFrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ZoomImageView) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Ids 1 and 2 are the sourceId cases in _internalCallbackOnClick; executeBindings puts
    // mCallback6 on the card and mCallback7 on the image.
    this.mCallback6 = new OnClickListener(this, 1);
    this.mCallback7 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        final HomeNavigationFragment navigation = price;
        final Banner item = summary;
        boolean navigationJavaLangObjectNull = false;
        boolean itemJavaLangObjectNull = false;

        navigationJavaLangObjectNull = (navigation) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // A tap is ignored while either field is null. Both are read at tap time, so a price set
        // after binding takes effect without a rebind.
        if ((navigationJavaLangObjectNull) && (itemJavaLangObjectNull)) {
          navigation.openTarget(item.getBannerType(), item.getName(), item.getId(), item.getDominantColor(), item.getPageurl(), item.getTitle());
        }
        break;
      }
      case 2: {
        final HomeNavigationFragment navigationCallbackArg = price;
        final Banner itemCallbackArg = summary;
        boolean navigationCallbackArgJavaLangObjectNull = false;
        boolean itemCallbackArgJavaLangObjectNull = false;

        navigationCallbackArgJavaLangObjectNull = (navigationCallbackArg) != (null);
        itemCallbackArgJavaLangObjectNull = (itemCallbackArg) != (null);
        if ((navigationCallbackArgJavaLangObjectNull) && (itemCallbackArgJavaLangObjectNull)) {
          navigationCallbackArg.openTarget(itemCallbackArg.getBannerType(), itemCallbackArg.getName(), itemCallbackArg.getId(), itemCallbackArg.getDominantColor(), itemCallbackArg.getPageurl(), itemCallbackArg.getTitle());
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the bits under the lock means a setter that runs during this pass keeps
    // its bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int width = 0;
    final Banner summary = this.summary;
    java.lang.String summaryUrl = null;
    java.lang.String summaryTitle = null;
    java.lang.String summaryColor = null;

    if (((dirtyFlags & 6L) != 0)) {
      if (summary != null) {
        summaryUrl = summary.getUrl();
        summaryTitle = summary.getTitle();
        summaryColor = summary.getDominantColor();
      }
    }
    // For a 1080-pixel screen this is 1080 / 4 - 10 = 260; integer division drops the remainder,
    // so 1083 also gives 260.
    if ((dirtyFlags & 4L) != 0) {
      // a quarter of the screen width, minus a margin
      width = UiUtils.screenWidth * 1 / 4 - 10;
    }
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, summaryTitle);
      BindingAdapters.loadImage(this.mboundView3, summaryUrl, summaryColor);
    }
    // These depend on no variable, so only a full rebind applies them, and the same width is used
    // for both sides of the shimmer.
    if ((dirtyFlags & 4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback6);
      BindingAdapters.setWidth(this.mboundView2, width);
      BindingAdapters.setHeight(this.mboundView2, width);
      this.mboundView3.setOnClickListener(mCallback7);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning is enough because 0x4 alone triggers every update executeBindings makes.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setSummary(Banner Summary) {
    this.summary = Summary;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  /**
   * Bit 0x1 matches no branch in executeBindings, so no view changes; the new value only matters
   * when a click arrives.
   */
  @Override
  public void setPrice(HomeNavigationFragment Price) {
    this.price = Price;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
