/*
 * Binds a product record to a grid item. The image gets a width of half the screen less 40 and
 * loads the record's image and hover image, and the title text shows the name. Tapping either the
 * whole item or the image reports the product to the CartActions handler. Setters store the
 * variable, mark a bit and request a rebind. executeBindings acts on 0x2 for a new record and 0x8
 * for a full rebind. Bit 0x4, for the handler, updates nothing because the handler is read at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import app.measurement.CartActions;
import app.search2.Record;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

public class ProductItemBinding3 extends NavItemBinding implements OnClickListener.Listener {

  /**
   * Maps six layout ids to slots 3 to 8; the slots below 3 hold the root, the image and the title.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // dirty flag
  public long mDirtyFlags = -1L;

  // views
  public final ZoomImageView productImage;

  // OnClickListener
  public final View.OnClickListener imageClickListener;
    public final View.OnClickListener layoutClickListener;

  static {
    sViewsWithIds.put(R.id.product_image_layout, 3);
    sViewsWithIds.put(R.id.product_image, 4);
    sViewsWithIds.put(R.id.price_ll, 5);
    sViewsWithIds.put(R.id.product_price_tv, 6);
    sViewsWithIds.put(R.id.product_special_price_tv, 7);
    sViewsWithIds.put(R.id.no_product_rating, 8);
  }

  public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must match the superclass constructor's parameters, and slot 1, the
    // zoomable image, stays in this class.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[8], (LinearLayoutCompat) bindings[5], (ShimmerFrameLayout) bindings[4], (LinearLayout) bindings[3], (AppCompatTextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7]);
        this.rootLayout.setTag(null);
        this.productImage = (ZoomImageView) bindings[1];
        this.productImage.setTag(null);
        this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);

    // Source ids 2 and 1 let _internalCallbackOnClick tell an image tap from an item tap.
    imageClickListener = new OnClickListener(this, 2);
    layoutClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            // 8 is bit 0x8. It sets the width and listeners and, through mask 0xa, also reloads
            // the image and title.
            mDirtyFlags = 8;
    }
        requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setPosition(java.lang.Integer position) {}

  @Override
  public final void _internalCallbackOnClick(int source, View view) {
    // Both sources make the same call with the record's id, name, image and hover image. A tap is
    // ignored until both the handler and the record are set.
    switch(source) {
      case 1: {
          CartActions userProfile = this.mUserProfile;
          Record navItem = this.mNavItem;

          if (userProfile != null && navItem != null) {
              userProfile.onProductSelected(navItem.getId(), navItem.getName(), navItem.getImage(), navItem.getImageHover());
          }
          break;
      }
      case 2: {
          CartActions userProfile = this.mUserProfile;
          Record navItem = this.mNavItem;

          if (userProfile != null && navItem != null) {
              userProfile.onProductSelected(navItem.getId(), navItem.getName(), navItem.getImage(), navItem.getImageHover());
          }
          break;
      }
  }
  }

    @Override
    public void setNavItem(Record NavItem) {
        this.mNavItem = NavItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setUserProfile(CartActions UserProfile) {
        this.mUserProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // half the screen width, less a margin
    int itemWidth = 0;
    Record navItem = this.mNavItem;
    java.lang.String navItemImageHover = null;
    java.lang.String navItemImage = null;
    java.lang.String navItemName = null;

    if ((dirtyFlags & 0x8L) != 0) {
        // Example: a screen width of 1080 gives 1080 / 2 - 40 = 500. Integer division drops the
        // odd half, so 1081 also gives 500. The width is computed only on a full rebind, so a
        // later change of UiUtils.screenWidth has no effect until invalidateAll runs.
        itemWidth = UiUtils.screenWidth / 2 - 40;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        if (navItem != null) {
            navItemImageHover = navItem.getImageHover();
            navItemImage = navItem.getImage();
            navItemName = navItem.getName();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.rootLayout.setOnClickListener(layoutClickListener);
        this.productImage.setOnClickListener(imageClickListener);
        BindingAdapters.setWidth(this.productImage, itemWidth);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // With a null record, the image values and the title are passed to these adapters as null.
        BindingAdapters.loadImage(this.productImage, navItemImage, navItemImageHover);
        TextViewBindingAdapter.setText(this.titleText, navItemName);
    }
  }
}
