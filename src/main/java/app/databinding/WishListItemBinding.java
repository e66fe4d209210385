/*
 * Binds one wish-list card to a WishListItem, a WishListContext handler and an Integer position.
 * Setters and observed product changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then derives texts, visibility and icons from the product and updates only the
 * views whose masks match. Six click listeners created in the constructor all route through
 * _internalCallbackOnClick, where the id picks the action: open details, confirm removal, show
 * options, edit the comment, pick a quantity, or move the item to the cart. The handler's activity
 * hosts every screen, dialog and request these actions start.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.activities.MyWishListActivity;
import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.lanlalia.lanlalia.network.ApiDetails;
import com.twobegypt.android.R;

import java.util.ArrayList;

import app.dialog.click.ApiServiceFactory;
import androidx.databinding.DataBindingComponent;
import app.callbacks.WishListContext;
import app.callbacks.WishListToCartCallback;
import app.checkout.LabelValue;
import app.checkout.WishListItem;
import androidx.appcompat.content.res.AppCompatResources;
import app.listeners2.DialogDismissListener;
import app.ui.fragments.CommentBottomSheet;
import app.ui.fragments.DialogClickListener;
import app.ui.fragments.OptionsDialogFragment;
import app.helpers.BindingAdapters;
import app.helpers.DialogHelper;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.models.ApiResponse;
import app.cart.PopupData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WishListItemBinding extends ShimmerLayoutBinding implements OnClickListener.Listener {
  /**
   * Views that have ids but no binding tags go into indexes 13 to 15 of the mapBindings array, and
   * all three are passed straight to the superclass.
   */
  public static final SparseIntArray
      sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 13);
    sViewsWithIds.put(R.id.product_image, 14);
    sViewsWithIds.put(R.id.price_ll, 15);
  }

  /**
   * Bit 0x1 marks the product object, 0x2 the count, 0x4 the handler, 0x8 and 0x10 product fields
   * 19 and 49, and 0x20 a full refresh. Bits from 0x40 up are only set locally in executeBindings.
   * No update mask contains 0x2 or 0x4, so handler and count changes alter only what the click
   * callbacks read.
   */
  public long mDirtyFlags = -1L;
  public final LinearLayoutCompat detailsLayout;
  public final LinearLayoutCompat quantityLayout;
  public final AppCompatTextView quantityText;
  public final AppCompatTextView moveToCartText;
  public final AppCompatImageView thumbnailImage;
  public final AppCompatImageView removeIcon;
  public final AppCompatImageView optionsIcon;
  public final AppCompatTextView finalPriceText;
  public final AppCompatImageView commentButton;
  /**
   * Each listener carries the id that _internalCallbackOnClick switches on: 28 is id 1 on
   * detailsLayout, 29 is id 2 on removeIcon, 30 is id 3 on optionsIcon, 31 is id 4 on
   * commentButton, 32 is id 5 on quantityLayout, and 33 is id 6 on moveToCartText.
   */
  public final View.OnClickListener mCallback32;
  public final View.OnClickListener mCallback28;
  public final View.OnClickListener mCallback33;
  public final View.OnClickListener mCallback29;
  public final View.OnClickListener mCallback30;
  public final View.OnClickListener mCallback31;

  public WishListItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private WishListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because only the product is observed, as local field 0.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[13]
        , (LinearLayoutCompat) bindings[15]
        , (AppCompatTextView) bindings[4]
        , (ShimmerFrameLayout) bindings[14]
        , (AppCompatTextView) bindings[9]
        , (TextView) bindings[7]
        );
    ((CardView) bindings[0]).setTag(null);
    this.detailsLayout = (LinearLayoutCompat) bindings[1];
    this.detailsLayout.setTag(null);
    this.quantityLayout = (LinearLayoutCompat) bindings[10];
    this.quantityLayout.setTag(null);
    this.quantityText = (AppCompatTextView) bindings[11];
    this.quantityText.setTag(null);
    this.moveToCartText = (AppCompatTextView) bindings[12];
    this.moveToCartText.setTag(null);
    this.thumbnailImage = (AppCompatImageView) bindings[2];
    this.thumbnailImage.setTag(null);
    this.removeIcon = (AppCompatImageView) bindings[3];
    this.removeIcon.setTag(null);
    this.optionsIcon = (AppCompatImageView) bindings[5];
    this.optionsIcon.setTag(null);
    this.finalPriceText = (AppCompatTextView) bindings[6];
    this.finalPriceText.setTag(null);
    this.commentButton = (AppCompatImageView) bindings[8];
    this.commentButton.setTag(null);
    this.discountText.setTag(null);
    this.nameText.setTag(null);
    this.originalPriceText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback32 = new OnClickListener(this, 5);
    mCallback28 = new OnClickListener(this, 1);
    mCallback33 = new OnClickListener(this, 6);
    mCallback29 = new OnClickListener(this, 2);
    mCallback30 = new OnClickListener(this, 3);
    mCallback31 = new OnClickListener(this, 4);
    // This must run after the listeners are created, because the first pass (flag 0x20) attaches
    // them to the views.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshotting and clearing under the lock means a change that arrives mid-pass sets a fresh
    // bit for the next pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WishListItem viewModel = mProduct;
    boolean descriptionIsEmpty = false;
    boolean viewModelIsAvailable;
    String viewModelFormattedFinalPrice;
    String discountLabel;
    int viewModelHasSpecialPriceVisibility;
    String viewModelDescription;
    boolean viewModelDescriptionIsNull;
    int viewModelItemOptionVisibility;
    String viewModelQty;
    String viewModelThumbNail;
    String viewModelFormattedPrice;
    String viewModelDominantColor;
    String viewModelName;

    // 0x39 covers the product, fields 19 and 49, and a full refresh. The nested masks split the
    // work, so field 19 alone re-reads only the description and field 49 alone only the quantity.
    if ((dirtyFlags & 0x39L) != 0) {
      // The options icon defaults to GONE (8) and turns VISIBLE only when the product has at least
      // one item option.
      viewModelItemOptionVisibility = 8;
      if ((dirtyFlags & 0x21L) != 0) {
        ArrayList<LabelValue> viewModelItemOption;
        String viewModelDiscountPercentage;
        boolean viewModelHasSpecialPrice;
        if (viewModel != null) {
          viewModelIsAvailable = viewModel.isAvailable();
          viewModelFormattedFinalPrice = viewModel.getFormattedFinalPrice();
          viewModelThumbNail = viewModel.getThumbNail();
          viewModelFormattedPrice = viewModel.getFormattedPrice();
          viewModelItemOption = viewModel.getItemOption();
          viewModelDiscountPercentage = viewModel.getDiscountPercentage();
          viewModelHasSpecialPrice = viewModel.hasSpecialPrice();
          viewModelDominantColor = viewModel.getDominantColor();
          viewModelName = viewModel.getName();
        } else {
          viewModelIsAvailable = false;
          viewModelFormattedFinalPrice = null;
          viewModelThumbNail = null;
          viewModelFormattedPrice = null;
          viewModelItemOption = null;
          viewModelDiscountPercentage = null;
          viewModelHasSpecialPrice = false;
          viewModelDominantColor = null;
          viewModelName = null;
        }
        // Bit 0x4000 marks an unavailable item, and only then is getAvailability read further
        // down.
        if (viewModelIsAvailable) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }
        dirtyFlags |= viewModelHasSpecialPrice ? 0x800L : 0x400L;
        // The x_off format string receives the discount percentage, which is null when no product
        // is bound.
        discountLabel = this.discountText.getResources().getString(R.string.x_off, viewModelDiscountPercentage);
        viewModelHasSpecialPriceVisibility = viewModelHasSpecialPrice ? 0 : 8;
        // A null option list counts as size 0. For example, two options give true and a visible
        // options icon, while an empty list leaves the icon GONE.
        boolean viewModelHasItemOptions = (viewModelItemOption != null ? viewModelItemOption.size() : 0) > 0;
        dirtyFlags |= viewModelHasItemOptions ? 0x200L : 0x100L;
        if (viewModelHasItemOptions) {
          viewModelItemOptionVisibility = 0;
        }
      } else {
        // This branch is reached only for field-19 or field-49 updates, and these defaults never
        // reach a view because the views that use them sit under mask 0x21.
        viewModelIsAvailable = false;
        viewModelFormattedFinalPrice = null;
        discountLabel = null;
        viewModelHasSpecialPriceVisibility = 0;
        viewModelItemOptionVisibility = 0;
        viewModelThumbNail = null;
        viewModelFormattedPrice = null;
        viewModelDominantColor = null;
        viewModelName = null;
      }
      // Bit 0x80 marks a null description and 0x40 a non-null one, and only 0x40 lets isEmpty be
      // called below.
      if ((dirtyFlags & 0x29L) != 0) {
        viewModelDescription = viewModel != null ? viewModel.getDescription() : null;
        viewModelDescriptionIsNull = viewModelDescription == null;
        dirtyFlags |= viewModelDescriptionIsNull ? 0x80L : 0x40L;
      } else {
        viewModelDescription = null;
        viewModelDescriptionIsNull = false;
      }
      viewModelQty = (dirtyFlags & 0x31L) != 0 && viewModel != null ? viewModel.getQty() : null;
    } else {
      viewModelIsAvailable = false;
      viewModelFormattedFinalPrice = null;
      viewModelItemOptionVisibility = 0;
      discountLabel = null;
      viewModelHasSpecialPriceVisibility = 0;
      viewModelDescription = null;
      viewModelDescriptionIsNull = false;
      viewModelQty = null;
      viewModelThumbNail = null;
      viewModelFormattedPrice = null;
      viewModelDominantColor = null;
      viewModelName = null;
    }
    if ((dirtyFlags & 0x40L) != 0 && viewModelDescription != null) {
      descriptionIsEmpty = viewModelDescription.isEmpty();
    }
    String viewModelAvailability = (dirtyFlags & 0x4000L) != 0 && viewModel != null ? viewModel.getAvailability() : null;
    Drawable commentDrawable;
    // A null description is treated like an empty one. Null or an empty string selects
    // ic_comment_blank, while any text selects ic_comment_filled.
    if ((dirtyFlags & 0x29L) != 0) {
      if (viewModelDescriptionIsNull) {
        descriptionIsEmpty = true;
      }
      dirtyFlags |= descriptionIsEmpty ? 0x2000L : 0x1000L;
      commentDrawable = AppCompatResources.getDrawable(this.commentButton.getContext(),
          descriptionIsEmpty ? R.drawable.ic_comment_blank : R.drawable.ic_comment_filled);
    } else {
      commentDrawable = null;
    }
    // available items show "move to cart", the others their availability text
    if ((dirtyFlags & 0x21L) != 0) {
      if (viewModelIsAvailable) {
        viewModelAvailability = this.moveToCartText.getResources().getString(R.string.move_to_cart);
      }
    } else {
      // Outside mask 0x21 the availability text is dropped, matching the moveToCartText update,
      // which is also limited to 0x21.
      viewModelAvailability = null;
    }
    // Listeners are attached only on a full refresh, normally the first pass after construction,
    // and later product changes keep them.
    if ((dirtyFlags & 0x20L) != 0) {
        this.detailsLayout.setOnClickListener(mCallback28);
        this.quantityLayout.setOnClickListener(mCallback32);
        this.removeIcon.setOnClickListener(mCallback29);
        this.optionsIcon.setOnClickListener(mCallback30);
        this.commentButton.setOnClickListener(mCallback31);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.quantityText, viewModelQty);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        TextViewBindingAdapter.setText(this.moveToCartText, viewModelAvailability);
        this.moveToCartText.setOnClickListener(mCallback33);
        // Order matters here: setOnClickListener makes a view clickable, so setClickable must
        // follow it for an unavailable item's text to end up non-clickable.
        this.moveToCartText.setClickable(viewModelIsAvailable);
        // The thumbnail loads through the shared BindingAdapters helper, with the dominant color
        // passed alongside the URL.
        BindingAdapters.loadImage(this.thumbnailImage, viewModelThumbNail, viewModelDominantColor);
        this.optionsIcon.setVisibility(viewModelItemOptionVisibility);
        TextViewBindingAdapter.setText(this.finalPriceText, viewModelFormattedFinalPrice);
        TextViewBindingAdapter.setText(this.discountText, discountLabel);
        this.discountText.setVisibility(viewModelHasSpecialPriceVisibility);
        TextViewBindingAdapter.setText(this.nameText, viewModelName);
        TextViewBindingAdapter.setText(this.originalPriceText, viewModelFormattedPrice);
        this.originalPriceText.setVisibility(viewModelHasSpecialPriceVisibility);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        BindingAdapters.setImage(this.commentButton, commentDrawable);
    }
  }
  /**
   * Each case reads the current handler, product and count at click time, not at bind time. Every
   * case does nothing when the handler is null.
   */
  @Override
  public final void _internalCallbackOnClick(int id, View v) {
      switch (id) {
      case 1: {
        WishListContext handler = mHandler;
        WishListItem product = mProduct;

        boolean handlerNotNull = handler != null;
        boolean productNotNull = product != null;
        // Opens the product details screen with the product's id, name and dominant color as
        // extras.
        if (handlerNotNull && productNotNull) {
          String productId = product.getProductId();
          String name = product.getName();
          String dominantColor = product.getDominantColor();
          Intent intent = new Intent(handler.activity, ProductDetailsActivity.class);
          intent.putExtra("productDominantColor", dominantColor);
          intent.putExtra("productName", name);
          intent.putExtra("productId", productId);
          handler.activity.startActivity(intent);
        }
        break;
      }
      case 2: {
        WishListContext handler = mHandler;
        WishListItem product = mProduct;
        // Only the handler is checked here, so the confirmation dialog is built even when the
        // product is null, and the DialogClickListener receives whatever product is bound.
        if (handler != null) {
          DialogHelper.Companion companion = DialogHelper.Companion;
          MyWishListActivity activity = handler.activity;
          // Confirming goes to a DialogClickListener built from the handler and product, and
          // cancel uses DialogDismissListener.DISMISS_6.
          companion.showDialog(activity, activity.getString(R.string.remove_item),
              handler.activity.getString(R.string.remove_wish_list_item_msg), false,
              handler.activity.getString(R.string.yes_remove_it), new DialogClickListener(handler, product),
              handler.activity.getString(R.string.cancel), DialogDismissListener.DISMISS_6);
        }
        break;
      }
      case 3: {
        WishListContext handler = mHandler;
        WishListItem product = mProduct;

        boolean handlerNotNull = handler != null;
        boolean productNotNull = product != null;
        if (handlerNotNull && productNotNull) {
          ArrayList<LabelValue> itemOption = product.getItemOption();
          // Shows the product's item options in a dialog, and the options icon is only visible
          // when that list has entries.
          OptionsDialogFragment optionsDialog = OptionsDialogFragment.newInstance(itemOption);
          optionsDialog.show(handler.activity.getSupportFragmentManager(), optionsDialog.getTag());
        }
        break;
      }
      case 4: {
        WishListContext handler = mHandler;
        Integer countAdapterGetItemCount = mCount;
        WishListItem product = mProduct;

        boolean handlerNotNull = handler != null;
        boolean productNotNull = product != null;
        if (handlerNotNull && productNotNull) {
          String description = product.getDescription();
          // This unboxes mCount, so setCount must have supplied a non-null value before the
          // comment button is tapped, or a NullPointerException is thrown.
          int position = countAdapterGetItemCount;
          // The bottom sheet receives the bound position and the description, and a null
          // description becomes an empty comment.
          String comment = description != null ? description : "";
          CommentBottomSheet commentSheet = new CommentBottomSheet();
          Bundle bundle = new Bundle();
          bundle.putInt("selectedItemPosition", position);
          bundle.putString("productComment", comment);
          commentSheet.setArguments(bundle);
          commentSheet.show(handler.activity.getSupportFragmentManager(), commentSheet.getTag());
        }
        break;
      }
      case 5: {
        WishListContext handler = mHandler;
        Integer countAdapterGetItemCount = mCount;

        boolean handlerNotNull = handler != null;
        if (handlerNotNull) {
          // The same unboxing rule applies to mCount here. The quantity button works without a
          // product, because only the position is passed on.
          int position = countAdapterGetItemCount;
          View popupView = handler.activity.getLayoutInflater().inflate(R.layout.qty_popup_menu, null);
          // Measuring the inflated popup first gives the height used for the window, which is 200
          // pixels wide and 10 pixels taller than its content.
          popupView.measure(-2, -2);
          PopupWindow window = new PopupWindow(popupView, 200, popupView.getMeasuredHeight() + 10, true);
          window.setOutsideTouchable(true);
          window.setFocusable(true);
          window.setElevation(10.0F);
          window.setBackgroundDrawable(new ColorDrawable(-1));
          // Anchors the popup below the tapped view, offset 5 pixels down.
          window.showAsDropDown(v, 0, 5);
          QtyDialogBinding popupBinding = (QtyDialogBinding) androidx.databinding.DataBindingUtil.bind(popupView);
          // If the inflated layout has no binding, the popup stays open but gets no PopupData.
          if (popupBinding == null) {
            break;
          }
          // PopupData carries the activity, the window and the position into the popup's binding.
          popupBinding.setValue(new PopupData(handler.activity, window, position));
        }
        break;
      }
      case 6: {
        WishListContext handler = mHandler;
        WishListItem product = mProduct;

        boolean handlerNotNull = handler != null;
        boolean productNotNull = product != null;
        if (handlerNotNull && productNotNull) {
          // The item id and the product id are sent as separate arguments.
          String itemId = product.getId();
          String qty = product.getQty();
          // Loading is switched on through the activity's binding before the request is built.
          handler.activity.getBinding().setLoading(Boolean.TRUE);
          Context context = handler.activity;
          String productId = product.getProductId();
          ApiDetails details = (ApiDetails) ApiServiceFactory.create(ApiDetails.class);
          // Mode 0 is Context.MODE_PRIVATE. The store id falls back to "1" and the customer token
          // to a default when nothing is stored.
          SharedPreferences configurationPreferences = context.getSharedPreferences("configurationPreference", 0);
          String storeId = configurationPreferences.getString("storeId", "1");
          SharedPreferences customerPreferences = context.getSharedPreferences("customerPreference", 0);
          String customerToken = customerPreferences.getString("customerToken", "");
          // subscribeOn(Schedulers.io()) runs the request on an I/O thread, while observeOn
          // delivers results on the main thread to WishListToCartCallback along with the handler,
          // product and activity.
          Observable<ApiResponse> request = details.wishListToCart(storeId, customerToken, productId, itemId, qty)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io());
          MyWishListActivity activity = handler.activity;
          request.subscribe(new WishListToCartCallback(handler, product, activity));
        }
        break;
      }
      default:
        break;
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
      // A full refresh sets only 0x20, which every update mask in executeBindings includes.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
    // Local field 0 is the observed product, and other ids are not tracked.
    switch (localFieldId) {
        case 0 :
            return onChangeProduct((WishListItem) variable, bindingComponentIndex);
    }
    return false;
  }
  private boolean onChangeProduct(WishListItem Product, int fieldId) {
    // Field id 0 means the whole product changed and is handled like a new product. Field 19
    // refreshes only the description-driven comment icon, and field 49 only the quantity text. Any
    // other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 49) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  @Override
  public void setProduct(WishListItem Product) {
    // Registering on local field 0 observes the new product so its property changes reach
    // onChangeProduct, and this happens before the field is assigned.
    updateRegistration(0, Product);
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
  @Override
  public void setHandler(WishListContext Handler) {
    // Changing the handler requests a rebind but updates no view, because bit 0x4 is in no update
    // mask. Clicks read the new handler directly.
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }
  @Override
  public void setCount(Integer Count) {
    // Bit 0x2 likewise updates no view. The position is read only when the comment or quantity
    // button is clicked.
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    requestRebind();
  }
}
