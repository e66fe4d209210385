/*
 * Binds one product card in a list. The constructor maps fourteen views, builds three click
 * listeners and requests a full bind. executeBindings reads the Product's prices, flags and image
 * once per pass and writes them to text views, visibilities, the check box and the wish-list icon.
 * It picks the work from the dirty bits that setItem, setHandler, setPosition and onFieldChange
 * set. Clicks come back through handleClick, which forwards to the ProductActionHandler, and the
 * check box writes its state back to the product through checkedCallback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;

import app.callbacks.ProductActionHandler;
import app.helpers.BindingAdapters;
import app.helpers.DeviceUtils;
import listeners.ClickHandler;
import app.model.Product;

public class ProductItemBinding
  extends ListItemBinding
  implements ClickHandler.Listener
{
  /**
   * Maps the product_image id to slot 12 and price_ll to slot 13. The superclass receives slot 12
   * as a ShimmerFrameLayout and slot 13 as a LinearLayoutCompat; the other slots come from layout
   * tags.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  // Two-way binding: writes the check box state back to the item.
  public InverseBindingListener checkedCallback = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      boolean bool = checkBox.isChecked();
      Product localProduct = mItem;
      // A toggle made before any item is bound is not stored anywhere.
      if (localProduct != null) {
        localProduct.setAddToCart(bool);
      }
    }
  };
  /**
   * Bits are 0x1 for the item replaced or changed as a whole, 0x2 for position, 0x4 for handler,
   * 0x8 for item field 27 and 0x10 for a full invalidate. The -1 start lasts until the
   * constructor's invalidateAll sets 0x10.
   */
  public long dirtyFlags = -1L;
  public final ZoomImageView productImage;
  public final View.OnClickListener wishListClickListener;
  public final View.OnClickListener imageClickListener;
  public final View.OnClickListener titleClickListener;
  
  static
  {
    viewIds.put(R.id.product_image, 12);
    viewIds.put(R.id.price_ll, 13);
  }
  
  public ProductItemBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Fourteen is the number of views the layout binds, so the array has slots 0 to 13.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 14, null, viewIds));
  }
  
  // The layout's views are mapped once and handed on here.
  private ProductItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments follow the superclass's parameter order, not slot order: the RelativeLayout is
    // slot 1, the CardView slot 0, the check box slot 10 and the animation view slot 9.
    super(paramDataBindingComponent, paramView, 1, (RelativeLayout)paramArrayOfObject[1], (ShimmerFrameLayout)paramArrayOfObject[11], (LinearLayoutCompat)paramArrayOfObject[13], (CardView)paramArrayOfObject[0], (TextView)paramArrayOfObject[8], (ShimmerFrameLayout)paramArrayOfObject[12], (AppCompatCheckBox)paramArrayOfObject[10], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4], (LottieAnimationView)paramArrayOfObject[9]);
    rootLayout.setTag(null);
    productImage = ((ZoomImageView)paramArrayOfObject[2]);
    productImage.setTag(null);
    shimmerLayout.setTag(null);
    cardView.setTag(null);
    titleText.setTag(null);
    checkBox.setTag(null);
    subtitleText.setTag(null);
    priceText.setTag(null);
    ratingText.setTag(null);
    countText.setTag(null);
    badgeText.setTag(null);
    animationView.setTag(null);
    // Lets data binding find this binding from the root view.
    paramView.setTag(R.id.dataBinding, this);
    // The ids passed here are the ones handleClick switches on: 1 title, 2 image, 3
    // wish list.
    wishListClickListener = new ClickHandler(this, 3);
    imageClickListener = new ClickHandler(this, 2);
    titleClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void handleClick(int paramInt, View paramView)
  {
    // Ids 1 (the row) and 2 (the image) both open the product with its id, name, thumbnail and
    // dominant color. Id 3 is the wish-list tap, and any other id is ignored.
    if (paramInt != 1)
    {
      if (paramInt != 2)
      {
        if (paramInt != 3) {
          return;
        }
        ProductActionHandler localProductActionHandler = mHandler;
        Integer localInteger = mPosition;
        Product localProduct = mItem;
        // Nothing happens until both a handler and an item are set. The position may be null and
        // is passed on as is, and the wish-list state and wish-list item id are read at tap time,
        // not taken from the last bind.
        if ((localProductActionHandler != null) && (localProduct != null))
        {
          String str1 = localProduct.getEntityId();
          boolean bool = localProduct.isInWishList();
          String str2 = localProduct.getWishListItemId();
          localProductActionHandler.onWishListClick(paramView, localInteger, str1, bool, str2);
        }
      }
      else
      {
        ProductActionHandler localProductActionHandler = mHandler;
        Product localProduct = mItem;
        if ((localProductActionHandler != null) && (localProduct != null)) {
          localProductActionHandler.onProductClick(localProduct.getEntityId(), localProduct.getName(), localProduct.getThumbNail(), localProduct.getDominantColor());
        }
      }
    }
    else
    {
      ProductActionHandler localProductActionHandler = mHandler;
      Product localProduct = mItem;
      if ((localProductActionHandler != null) && (localProduct != null)) {
        localProductActionHandler.onProductClick(localProduct.getEntityId(), localProduct.getName(), localProduct.getThumbNail(), localProduct.getDominantColor());
      }
    }
  }
  
  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = dirtyFlags;
      dirtyFlags = 0L;
    }
    Product localProduct = mItem;
    boolean addToCart;
    int maxPriceVisibility;
    int priceVisibility;
    boolean inWishList;
    String groupedPrice;
    int newVisibility;
    String formattedFinalPrice;
    String thumbNail;
    String formattedPrice;
    String formattedMaxPrice;
    int minPriceVisibility;
    int groupedPriceVisibility;
    int specialPriceVisibility;
    String dominantColor;
    String formattedMinPrice;
    String name;
    // The mask 0x19 covers a full invalidate, an item change and a field-27 change. Only the first
    // two (0x11) recompute prices and flags, while 0x8 alone just rereads the wish-list state.
    if ((l1 & 0x19) != 0L)
    {
      long l2 = l1 & 0x11;
      if (l2 != 0L)
      {
        boolean hasMaxPrice;
        boolean hasPrice;
        boolean isNew;
        boolean hasMinPrice;
        boolean hasGroupedPrice;
        boolean hasSpecialPrice;
        // A null item leaves every text null and every flag false, so every visibility below
        // resolves to GONE (8).
        if (localProduct != null)
        {
          addToCart = localProduct.getAddToCart();
          hasMaxPrice = localProduct.hasMaxPrice();
          groupedPrice = localProduct.getGroupedPrice();
          hasPrice = localProduct.hasPrice();
          formattedFinalPrice = localProduct.getFormattedFinalPrice();
          thumbNail = localProduct.getThumbNail();
          formattedPrice = localProduct.getFormattedPrice();
          formattedMaxPrice = localProduct.getFormattedMaxPrice();
          isNew = localProduct.isNew();
          hasMinPrice = localProduct.hasMinPrice();
          hasGroupedPrice = localProduct.hasGroupedPrice();
          hasSpecialPrice = localProduct.hasSpecialPrice();
          dominantColor = localProduct.getDominantColor();
          formattedMinPrice = localProduct.getFormattedMinPrice();
          name = localProduct.getName();
        }
        else
        {
          groupedPrice = null;
          formattedFinalPrice = null;
          thumbNail = null;
          formattedPrice = null;
          formattedMaxPrice = null;
          dominantColor = null;
          formattedMinPrice = null;
          name = null;
          addToCart = false;
          hasMaxPrice = false;
          hasPrice = false;
          isNew = false;
          hasMinPrice = false;
          hasGroupedPrice = false;
          hasSpecialPrice = false;
        }
        if (l2 != 0L) {
          l1 |= hasMaxPrice ? 0x40 : 0x20;
        }
        if ((l1 & 0x11) != 0L) {
          l1 |= hasPrice ? 0x400 : 0x200;
        }
        if ((l1 & 0x11) != 0L) {
          l1 |= isNew ? 0x40000 : 0x20000;
        }
        if ((l1 & 0x11) != 0L) {
          l1 |= hasMinPrice ? 0x1000 : 0x800;
        }
        if ((l1 & 0x11) != 0L) {
          l1 |= hasGroupedPrice ? 0x100 : 0x80;
        }
        if ((l1 & 0x11) != 0L) {
          l1 |= hasSpecialPrice ? 0x4000 : 0x2000;
        }
        // 0 is View.VISIBLE and 8 is View.GONE; each view shows only when its matching has-check
        // is true.
        if (hasMaxPrice) {
          maxPriceVisibility = 0;
        } else {
          maxPriceVisibility = 8;
        }
        priceVisibility = hasPrice ? 0 : 8;
        if (isNew) {
          newVisibility = 0;
        } else {
          newVisibility = 8;
        }
        if (hasMinPrice) {
          minPriceVisibility = 0;
        } else {
          minPriceVisibility = 8;
        }
        if (hasGroupedPrice) {
          groupedPriceVisibility = 0;
        } else {
          groupedPriceVisibility = 8;
        }
        if (!hasSpecialPrice) {
          specialPriceVisibility = 8;
        } else {
          specialPriceVisibility = 0;
        }
      }
      else
      {
        // Reached when only field 27 changed. These defaults are never written to views, because
        // the 0x11 block below is skipped.
        groupedPrice = null;
        formattedFinalPrice = null;
        thumbNail = null;
        formattedPrice = null;
        formattedMaxPrice = null;
        dominantColor = null;
        formattedMinPrice = null;
        name = null;
        addToCart = false;
        maxPriceVisibility = 0;
        priceVisibility = 0;
        newVisibility = 0;
        minPriceVisibility = 0;
        groupedPriceVisibility = 0;
        specialPriceVisibility = 0;
      }
      // Read whenever bit 0x1, 0x8 or 0x10 is dirty, so a field-27 notice refreshes the wish-list
      // icon without touching the prices.
      if (localProduct != null) {
        inWishList = localProduct.isInWishList();
      } else {
        inWishList = false;
      }
    }
    else
    {
      formattedFinalPrice = null;
      thumbNail = null;
      groupedPrice = null;
      formattedPrice = null;
      formattedMaxPrice = null;
      dominantColor = null;
      formattedMinPrice = null;
      name = null;
      inWishList = false;
      addToCart = false;
      maxPriceVisibility = 0;
      newVisibility = 0;
      priceVisibility = 0;
      minPriceVisibility = 0;
      groupedPriceVisibility = 0;
      specialPriceVisibility = 0;
    }
    long l3 = l1 & 0x10;
    if (l3 != 0L)
    {
      if (l3 != 0L) {
        l1 |= 1048576L;
      }
      if ((l1 & 0x10) != 0L) {
        l1 |= DeviceUtils.isTablet(getRoot().getContext()) ? 65536L : 32768L;
      }
    }
    // Listener wiring and the tablet check run only on a full invalidate, which the constructor
    // triggers once unless invalidateAll is called again.
    if ((l1 & 0x10) != 0L)
    {
      this.rootLayout.setOnClickListener(titleClickListener);
      productImage.setOnClickListener(imageClickListener);
      // Registers checkedCallback as the inverse listener, so a user toggle reads isChecked and
      // calls setAddToCart on the current item.
      CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedCallback);
      animationView.setOnClickListener(wishListClickListener);
      // The wish-list animation shows only on tablets; on phones it is GONE and cannot receive its
      // click.
      animationView.setVisibility(DeviceUtils.isTablet(getRoot().getContext()) ? 0 : 8);
    }
    // Targets follow the code, not the names: titleText shows the grouped price, the check box
    // label the product name, subtitleText the max price, ratingText the min price, countText the
    // final price and badgeText the regular price. priceText shares the max-price visibility, and
    // shimmerLayout uses the is-new visibility.
    if ((l1 & 0x11) != 0L)
    {
      // For example, an item with hasMaxPrice true and hasMinPrice false shows subtitleText and
      // priceText (0) and hides ratingText (8).
      BindingAdapters.loadImage(productImage, thumbNail, dominantColor);
      shimmerLayout.setVisibility(newVisibility);
      TextViewBindingAdapter.setText(titleText, groupedPrice);
      titleText.setVisibility(groupedPriceVisibility);
      CompoundButtonBindingAdapter.setChecked(checkBox, addToCart);
      TextViewBindingAdapter.setText(checkBox, name);
      TextViewBindingAdapter.setText(subtitleText, formattedMaxPrice);
      subtitleText.setVisibility(maxPriceVisibility);
      priceText.setVisibility(maxPriceVisibility);
      TextViewBindingAdapter.setText(ratingText, formattedMinPrice);
      ratingText.setVisibility(minPriceVisibility);
      TextViewBindingAdapter.setText(countText, formattedFinalPrice);
      countText.setVisibility(priceVisibility);
      TextViewBindingAdapter.setText(badgeText, formattedPrice);
      badgeText.setVisibility(specialPriceVisibility);
    }
    if ((l1 & 0x19) != 0L) {
      // Also reached on a field-27 change alone, with inWishList freshly read above.
      BindingAdapters.loadIcon(animationView, inWishList);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = dirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x10 alone is enough, because every block in executeBindings tests a mask that includes
      // it.
      dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Only registration 0, the item, is watched. Field id 0 marks the whole item dirty (0x1), and
    // field id 27 sets 0x8, which refreshes just the wish-list icon. Any other field returns
    // false, so no rebind is requested.
    if (paramInt1 != 0) {
      return false;
    }
    Product localProduct = (Product)paramObject;
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 0x1;
      }
    }
    else
    {
      if (paramInt2 != 27) {
        return false;
      }
      synchronized (this)
      {
        dirtyFlags |= 0x8;
      }
    }
    return true;
  }
  
  @Override
  public void setItem(Product paramProduct)
  {
    // Registering under id 0 moves change listening to the new product, whose notices then reach
    // onFieldChange.
    updateRegistration(0, paramProduct);
    mItem = paramProduct;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
  
  @Override
  public void setHandler(ProductActionHandler paramProductActionHandler)
  {
    mHandler = paramProductActionHandler;
    synchronized (this)
    {
      // Bit 0x4 matches no block in executeBindings, so a new handler updates no view; handleClick
      // reads mHandler at tap time instead.
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }
  
  @Override
  public void setPosition(Integer paramInteger)
  {
    mPosition = paramInteger;
    synchronized (this)
    {
      // Like the handler, the position (bit 0x2) triggers no view update; it is only read when the
      // wish-list icon is tapped.
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(44);
    requestRebind();
  }
}
