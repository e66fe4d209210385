/*
 * Abstract binding base for a large product screen. It stores the screen's text views, image
 * buttons, rows, lists, tab strip, pager and loading animation in final fields. It also carries
 * eight variables whose setters are all abstract; only mHeader has a getter here. The constructor
 * receives the views in one long fixed order and copies each into its field, so a subclass must
 * pass every view in its matching position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks.HomeViewModel;
import app.checkout.ItemData;
import app.model.ProductLabel;

public abstract class ViewBindingBase extends ViewDataBinding {
  /**
   * Stored only. This class does not connect the tab strip to pager, so any link between them has
   * to be set up by the code that uses the binding.
   */
  public final TabLayout tabs;

  public final LinearLayoutCompat optionsRow;

  public final AppCompatTextView shippingText;

  public final AppCompatTextView reviewCount;

  public final MaterialTextView heading;

  public final ImageView backButton;

  /**
   * relatedList is one of five RecyclerViews here, alongside chipList, carouselList, galleryList
   * and thumbList. None of them gets an adapter or layout manager in this class, and a
   * RecyclerView shows nothing without both.
   */
  public final RecyclerView relatedList;

  public final AppCompatTextView oldPriceText;

  public final RecyclerView chipList;

  public final AppCompatTextView filterText;

  public final ImageView thumbnail;

  /**
   * ViewPager2 shows no pages until it has an adapter, and none is set here.
   */
  public final ViewPager2 pager;

  public final AppCompatTextView ratingText;

  public final NestedScrollView scrollView;

  public final LinearLayoutCompat infoRow;

  public final AppCompatTextView footnote;

  public final LinearLayoutCompat detailsRow;

  public final RecyclerView carouselList;

  public final RelativeLayout bottomBar;

  /**
   * Lottie animation view; its playback is neither started nor stopped in this class.
   */
  public final LottieAnimationView spinner;

  public final RelativeLayout headerLayout;

  public final LinearLayoutCompat actionRow;

  public final AppCompatTextView reviewText;

  public final AppCompatTextView brandText;

  public final AppCompatTextView counterText;

  public final AppCompatTextView priceText;

  public final RecyclerView galleryList;

  public final AppCompatTextView captionText;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView deliveryText;

  public final AppCompatTextView memoText;

  public final LinearLayoutCompat filterRow;

  public final ImageView arrowLeft;

  public final ImageView shareButton;

  public final ImageView badgeIcon;

  public final ImageView closeButton;

  public final ImageView arrowRight;

  public final AppCompatTextView returnText;

  public final CardView imageCard;

  public final AppCompatTextView stockText;

  public final ImageView playIcon;

  public final LinearLayoutCompat footerRow;

  public final ImageView favoriteButton;

  public final AppCompatTextView colorText;

  public final AppCompatTextView warrantyText;

  public final RecyclerView thumbList;

  public final AppCompatTextView sizeText;

  public final ImageView videoThumb;

  public final AppCompatTextView discountText;

  /**
   * Returned by getHeader. setHeader is abstract, so this field reflects a new header only if the
   * subclass assigns it.
   */
  public ItemData mHeader;

  /**
   * mVisible and mLoading are boxed and start null, so any code reading them must handle null
   * before unboxing.
   */
  public Boolean mVisible;

  public HomeViewModel mViewModel;

  public Boolean mLoading;

  public ProductLabel mFirstItem;

  public ProductLabel mSecondItem;

  public String mProductName;

  public ProductLabel mThirdItem;

  /**
   * The parameters come in a different order from the field declarations, and the body copies them
   * one to one by name. Swapping two arguments of the same type, such as priceText and
   * oldPriceText, would still compile and put the wrong view in each field.
   */
  public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView shareButton, RelativeLayout headerLayout,
      MaterialTextView heading, LinearLayoutCompat infoRow, ImageView badgeIcon,
      ImageView favoriteButton, AppCompatTextView priceText, CardView imageCard,
      AppCompatTextView oldPriceText, AppCompatTextView discountText, AppCompatTextView ratingText,
      ImageView thumbnail, RelativeLayout imageLayout, ImageView videoThumb,
      LinearLayoutCompat galleryRow, RecyclerView galleryList, LinearLayoutCompat detailsRow,
      AppCompatTextView sizeText, AppCompatTextView colorText, AppCompatTextView stockText,
      AppCompatTextView brandText, LinearLayoutCompat brandRow,
      LinearLayoutCompat optionsRow, LinearLayoutCompat actionRow, RelativeLayout bottomBar,
      AppCompatTextView reviewCount, AppCompatTextView reviewText, AppCompatTextView shippingText,
      AppCompatTextView deliveryText, AppCompatTextView memoText, AppCompatTextView returnText,
      AppCompatTextView warrantyText, TabLayout tabs, ViewPager2 pager, AppCompatTextView footnote,
      LinearLayoutCompat footerRow, RecyclerView relatedList, ConstraintLayout contentLayout,
      LinearLayoutCompat filterRow, AppCompatTextView filterText, RecyclerView chipList,
      NestedScrollView scrollView, ImageView closeButton, AppCompatTextView counterText,
      LinearLayoutCompat counterRow, AppCompatTextView captionText, ImageView playIcon,
      RecyclerView carouselList, ImageView arrowLeft, ImageView arrowRight, RecyclerView thumbList,
      TextView hintText, LottieAnimationView spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.headerLayout = headerLayout;
    this.heading = heading;
    this.infoRow = infoRow;
    this.badgeIcon = badgeIcon;
    this.favoriteButton = favoriteButton;
    this.priceText = priceText;
    this.imageCard = imageCard;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.ratingText = ratingText;
    this.thumbnail = thumbnail;
    this.videoThumb = videoThumb;
    this.galleryList = galleryList;
    this.detailsRow = detailsRow;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.stockText = stockText;
    this.brandText = brandText;
    this.optionsRow = optionsRow;
    this.actionRow = actionRow;
    this.bottomBar = bottomBar;
    this.reviewCount = reviewCount;
    this.reviewText = reviewText;
    this.shippingText = shippingText;
    this.deliveryText = deliveryText;
    this.memoText = memoText;
    this.returnText = returnText;
    this.warrantyText = warrantyText;
    this.tabs = tabs;
    this.pager = pager;
    this.footnote = footnote;
    this.footerRow = footerRow;
    this.relatedList = relatedList;
    this.contentLayout = contentLayout;
    this.filterRow = filterRow;
    this.filterText = filterText;
    this.chipList = chipList;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.captionText = captionText;
    this.playIcon = playIcon;
    this.carouselList = carouselList;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.thumbList = thumbList;
    this.spinner = spinner;
  }

  /**
   * Returns the stored field directly; it is null until a value is assigned.
   */
  public ItemData getHeader() {
    return mHeader;
  }

  /**
   * Setters for all eight variables are abstract; the base class stores no variable on its own.
   */
  public abstract void setVisible(Boolean visible);

  public abstract void setViewModel(HomeViewModel viewModel);

  public abstract void setLoading(Boolean loading);

  public abstract void setFirstItem(ProductLabel firstItem);

  public abstract void setSecondItem(ProductLabel secondItem);

  public abstract void setProductName(String productName);

  public abstract void setThirdItem(ProductLabel thirdItem);

  public abstract void setHeader(ItemData header);
}
