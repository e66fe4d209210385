/*
 * Binds a ratings header: the rating text, a review-count string, five per-star bars and a loading
 * spinner, all read from a CategoryContainer header and a Boolean loading flag. setHeader
 * registers the header under local id 0 and marks bit 0x1, setLoadingState marks 0x4, and
 * invalidateAll marks 0x8. executeBindings tests masks of these bits to decide which views to
 * touch. Changes to the items model mark bit 0x2, but nothing in executeBindings reads that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import binding.BindingComponent;
import app.model.CategoryContainer;
import app.model.ItemModel;
import app.model.RatingArray;
import view.TextBindingAdapter;

public class RatingBinding2 extends RatingBindingBase2 {
  /**
   * Views with ids only, at slots 9 and 10; slots 0 to 8 are the tagged root and bound views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rating_layout, 9);
    sViewsWithIds.put(R.id.review_rv, 10);
  }

  public final AppCompatTextView ratingText;

  public final AppCompatTextView reviewCountText;

  public final ProgressBar fiveStarBar;

  public final ProgressBar fourStarBar;

  public final ProgressBar threeStarBar;

  public final ProgressBar twoStarBar;

  public final ProgressBar oneStarBar;

  public final ProgressBar reviewsProgressBar;

  public long mDirtyFlags = -1L;

  public RatingBinding2(BindingComponent bindingComponent, View root) {
    // 11 slots in all, 0 through 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private RatingBinding2(BindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two observable local fields: the header at id 0 and the items at id 1.
    super(bindingComponent, root, 2
        , (LinearLayoutCompat) bindings[9]
        , (RecyclerView) bindings[10]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.ratingText = (AppCompatTextView) bindings[1];
    this.ratingText.setTag(null);
    this.reviewCountText = (AppCompatTextView) bindings[2];
    this.reviewCountText.setTag(null);
    this.fiveStarBar = (ProgressBar) bindings[3];
    this.fiveStarBar.setTag(null);
    this.fourStarBar = (ProgressBar) bindings[4];
    this.fourStarBar.setTag(null);
    this.threeStarBar = (ProgressBar) bindings[5];
    this.threeStarBar.setTag(null);
    this.twoStarBar = (ProgressBar) bindings[6];
    this.twoStarBar.setTag(null);
    this.oneStarBar = (ProgressBar) bindings[7];
    this.oneStarBar.setTag(null);
    this.reviewsProgressBar = (ProgressBar) bindings[8];
    this.reviewsProgressBar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // loading
    Boolean isLoadingBoolean = this.loading;
    // category
    CategoryContainer category = this.header;
    // loading ? View.VISIBLE : View.GONE
    int isLoadingViewVISIBLEViewGONE = 0;
    // category.ratingArray
    RatingArray categoryRatingArray = null;
    // resources.getString(R.string.x_reviews, category.reviewCount)
    String reviewsText = null;
    // category.rating
    String categoryRating = null;
    // category.reviewCount
    int categoryReviewCount = 0;
    // category.ratingArray.five
    int categoryRatingArrayfive = 0;
    // category.ratingArray.four
    int categoryRatingArrayfour = 0;
    // category.ratingArray.three
    int categoryRatingArraythree = 0;
    // category.ratingArray.two
    int categoryRatingArraytwo = 0;
    // category.ratingArray.one
    int categoryRatingArrayone = 0;
    // category.rating.equals("0") ? View.GONE : View.VISIBLE
    int ratingVisibility = 0;
    // category.reviewCount != 0 ? View.VISIBLE : View.GONE
    int reviewCountVisibility = 0;

    // Mask 0xc is the loading bit 0x4 plus the full-invalidate bit 0x8. A null loading value
    // unboxes to false, which hides the spinner.
    if ((dirtyFlags & 0xcL) != 0) {
      boolean isLoading = ViewDataBinding.safeUnbox(isLoadingBoolean);
      if ((dirtyFlags & 0xcL) != 0) {
        if (isLoading) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      isLoadingViewVISIBLEViewGONE = ((isLoading) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0x9 is the header bit 0x1 plus 0x8. With no header, every count stays 0 and the rating
    // stays null, yet the review string is still formatted from a count of 0.
    if ((dirtyFlags & 0x9L) != 0) {
      if (category != null) {
        categoryReviewCount = category.getReviewCount();
        categoryRatingArray = category.getRatingArray();
        categoryRating = category.getRating();
      }
      // category.reviewCount != 0
      boolean hasReviews = categoryReviewCount != 0;
      // Formats the count into the x_reviews string resource, using the text view's own resources.
      reviewsText = this.reviewCountText.getResources().getString(R.string.x_reviews, categoryReviewCount);
      if ((dirtyFlags & 0x9L) != 0) {
        if (hasReviews) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      // A missing rating array leaves every per-star count at 0, so each bar shows empty.
      if (categoryRatingArray != null) {
        categoryRatingArrayfour = categoryRatingArray.getFour();
        categoryRatingArraythree = categoryRatingArray.getThree();
        categoryRatingArrayfive = categoryRatingArray.getFive();
        categoryRatingArraytwo = categoryRatingArray.getTwo();
        categoryRatingArrayone = categoryRatingArray.getOne();
      }
      // category.rating.equals("0")
      boolean markTextViewMODELratingEqualsString = false;
      // Only the exact string "0" hides the rating. A null rating keeps the view visible with null
      // text.
      if (categoryRating != null) {
        markTextViewMODELratingEqualsString = categoryRating.equals("0");
      }
      // The 0x40/0x80 and 0x10/0x20 bits mark the chosen branch only in the local copy; nothing
      // later reads them.
      if ((dirtyFlags & 0x9L) != 0) {
        if (markTextViewMODELratingEqualsString) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      ratingVisibility = ((markTextViewMODELratingEqualsString) ? (View.GONE) : (View.VISIBLE));
      reviewCountVisibility = ((hasReviews) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0x9L) != 0) {
      TextBindingAdapter.setText(this.ratingText, categoryRating);
      this.ratingText.setVisibility(ratingVisibility);
      TextBindingAdapter.setText(this.reviewCountText, reviewsText);
      this.reviewCountText.setVisibility(reviewCountVisibility);
      // Each bar's maximum is the total review count and its progress is the count for that star.
      // With 10 reviews of which 6 are five-star, the top bar is at 6 of 10, 60 percent full.
      this.fiveStarBar.setMax(categoryReviewCount);
      this.fiveStarBar.setProgress(categoryRatingArrayfive);
      this.fourStarBar.setMax(categoryReviewCount);
      this.fourStarBar.setProgress(categoryRatingArrayfour);
      this.threeStarBar.setMax(categoryReviewCount);
      this.threeStarBar.setProgress(categoryRatingArraythree);
      this.twoStarBar.setMax(categoryReviewCount);
      this.twoStarBar.setProgress(categoryRatingArraytwo);
      this.oneStarBar.setMax(categoryReviewCount);
      this.oneStarBar.setProgress(categoryRatingArrayone);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.reviewsProgressBar.setVisibility(isLoadingViewVISIBLEViewGONE);
    }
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
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the local id given to updateRegistration; the header is registered through
    // setHeader.
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((CategoryContainer) object, fieldId);
      case 1 :
        return onChangeItems((ItemModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(CategoryContainer category, int fieldId) {
    // Only field id 0 marks the header dirty; other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItems(ItemModel items, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItems(ItemModel items) {
    this.items = items;
  }

  @Override
  public void setLoadingState(Boolean loadingState) {
    this.loading = loadingState;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setHeader(CategoryContainer header) {
    // Re-registering under local id 0 moves change tracking to the new header.
    updateRegistration(0, header);
    this.header = header;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

}
