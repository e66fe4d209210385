/*
 * Binds a product carousel section: the categories model supplies an icon, a title and a
 * background color, and a button reports the section to a listener. Setting the model marks bit
 * 0x2, and the next executeBindings reloads the image, title and color through adapter methods.
 * Setting the listener marks 0x1, which changes no view, because the click handler reads the field
 * when the button is tapped. invalidateAll marks 0x4, which rebinds everything and attaches the
 * click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import com.twobegypt.android.generated.callback.OnClickListener;
import app.helpers.BindingAdapters;
import app.model2.HomeSection;
import androidx.databinding.DataBindingComponent;
import user.CameraSearchChoiceListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductsCarouselBinding extends CategoriesBinding implements OnClickListener.Listener  {

  /**
   * The heading and the RecyclerView are found by id through this map, which puts them in slots 4
   * and 5 of the six-slot array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carousel_heading, 4);
    sViewsWithIds.put(R.id.products_carousel_rv, 5);
  }

  public final AppCompatButton mboundView3;

  public final View.OnClickListener mClickListener1;

  public long mDirtyFlags = -1L;

  public ProductsCarouselBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ProductsCarouselBinding(final DataBindingComponent bindingComponent, final View root0,
                                  final Object[] bindings) {
    // The base constructor takes slots 1, 4, 2, 0 and 5 in that order; slot 3, the button, stays
    // in this class.
    super(bindingComponent, root0, 0
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[5]
        );
    this.icon.setTag(null);
    this.titleView.setTag(null);
    this.contentLayout.setTag(null);
    this.mboundView3 = (AppCompatButton) bindings[3];
    this.mboundView3.setTag(null);
    root0.setTag(R.id.dataBinding, this);
    mClickListener1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
    // Each field is copied to a local and read once. The call happens only when both are non-null;
    // otherwise the tap does nothing.
    CameraSearchChoiceListener cartViewModel = this.cartViewModel;
    HomeSection categoriesModel = this.categoriesModel;
    // cartViewModel != null
    boolean cartViewModelJavaLangObjectNull = false;
    // categoriesModel != null
    boolean categoriesModelJavaLangObjectNull = false;

    cartViewModelJavaLangObjectNull = (cartViewModel) != (null);
    categoriesModelJavaLangObjectNull = (categoriesModel) != (null);
    if (cartViewModelJavaLangObjectNull) {
      if (categoriesModelJavaLangObjectNull) {
        // Passes the section's label and id as they are at tap time.
        cartViewModel.onItemSelected(categoriesModel.getLabel(), categoriesModel.getId());
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeSection categoriesModel = this.categoriesModel;
    String categoriesModelImage = null;
    String categoriesModelLabel = null;
    String categoriesModelColor = null;

    // 0x6 matches a new model (0x2) or a full rebind (0x4). With a null model all three values
    // stay null, and the adapters are still called with null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (categoriesModel != null) {
          // read categoriesModel.image
          categoriesModelImage = categoriesModel.getImage();
          // read categoriesModel.label
          categoriesModelLabel = categoriesModel.getLabel();
          // read categoriesModel.color
          categoriesModelColor = categoriesModel.getColor();
        }
    }
    // Example: right after construction the flags are 0x4, so this block and the listener block
    // both run. A later setCategoriesModel sets 0x2, so only this block runs.
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.loadImage(this.icon, categoriesModelImage);
      TextViewBindingAdapter.setText(this.titleView, categoriesModelLabel);
      BindingAdapters.setBackgroundColor(this.contentLayout, categoriesModelColor);
    }
    // The listener object never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView3.setOnClickListener(mClickListener1);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object variable, final int bindingComponent) {
    return false;
  }

  @Override
  public void setCartViewModel(final CameraSearchChoiceListener CartViewModel) {
    this.cartViewModel = CartViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public void setCategoriesModel(final HomeSection CategoriesModel) {
    this.categoriesModel = CategoriesModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
}
