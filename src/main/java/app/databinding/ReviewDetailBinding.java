/*
 * Binds one review to a detail screen. setItem, setEnabled and setViewModel store values and mark
 * bits in mDirtyFlags. executeBindings turns the item bits into the product name, image, rating,
 * review texts and scroll view visibility, and the enabled bit into the progress bar's visibility.
 * The item is observed as field 0, so a whole-object change on it marks the item bit again through
 * onFieldChange. Clicking the review layout goes through ClickHandler to onClick, which opens
 * ProductDetailsActivity for the item's product from the view model's owner activity.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.lanlalia.lanlalia.activities.ReviewDetailsActivity;
import com.twobegypt.android.R;

import listeners.ClickHandler;

public class ReviewDetailBinding extends ListBinding2 implements ClickHandler.BaseInterface {

    /**
     * Only the ratings RecyclerView is located by id, into slot 12, which the constructor hands to
     * the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.twobegypt.android.R.id.rating_data_rv, 12);
    }
    public final LinearLayoutCompat reviewLayout;
    public final android.widget.ProgressBar progressBar;
    public final androidx.appcompat.widget.AppCompatTextView productNameText;
    public final androidx.appcompat.widget.AppCompatTextView reviewDateText;
    public final androidx.appcompat.widget.AppCompatTextView reviewDetailText;
    public final androidx.appcompat.widget.AppCompatTextView ratingText;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    public final androidx.appcompat.widget.AppCompatTextView reviewCountText;
    public final androidx.appcompat.widget.AppCompatImageView productImage;
    public final androidx.appcompat.widget.AppCompatTextView reviewTitleText;
    public final View.OnClickListener clickListener;

    public ReviewDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, 0 to 12: the root RelativeLayout at 0, the bound views at 1 to 11 and
        // the RecyclerView at 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // the views are mapped first so the superclass can receive its bound view
    private ReviewDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches slot 0, where setItem registers the ItemModel2.
        super(bindingComponent, root, 1, (RecyclerView) bindings[12]);
        this.reviewLayout = (LinearLayoutCompat) bindings[2];
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        this.productNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.reviewDateText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.reviewDetailText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.ratingText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.ratingBar = (androidx.appcompat.widget.AppCompatRatingBar) bindings[5];
        this.reviewCountText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.productImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.reviewTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.scrollView.setTag(null);
        this.reviewDateText.setTag(null);
        this.progressBar.setTag(null);
        this.reviewLayout.setTag(null);
        this.productImage.setTag(null);
        this.productNameText.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingText.setTag(null);
        this.reviewCountText.setTag(null);
        this.reviewTitleText.setTag(null);
        this.reviewDetailText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging root with this binding lets the library hand back this instance for the same
        // view.
        root.setTag(R.id.dataBinding, this);
        // Listener id 1 reaches onClick as sourceId; it is attached to reviewLayout in the first
        // full binding pass.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x8, yet every mask in executeBindings (0xa, 0x9,
                // 0x8) includes it, so all views and the click listener are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.checkout.ItemModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.checkout.ItemModel2 Item, int fieldId) {
        // Only fieldId 0 marks the item bit; other field ids on the item return false and trigger
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(app.checkout.ItemModel2 userInfo) {
        // Registers slot 0 on the new item, so change events from a previous item stop reaching
        // onFieldChange.
        updateRegistration(0, userInfo);
        this.mItem = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setViewModel(user.CameraSearchChoiceListener viewModel) {
        // Bit 0x4 is in no mask of executeBindings; the view model is read only when onClick runs.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setEnabled(java.lang.Boolean userInfo) {
        // A null Boolean is accepted; executeBindings unboxes it with safeUnbox, which turns null
        // into false and so hides the progress bar.
        this.mEnabled = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Pending bits are copied and cleared in one locked step, so bits that a setter sets
        // during this pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        float itemRating = 0f;
        app.checkout.ItemModel2 item = mItem;
        int itemJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int enabledViewVISIBLEViewGONE = 0;
        boolean enabledUnboxboolenabled = false;
        boolean itemJavaLangObjectNull = false;
        int itemTotalProductReviews = 0;
        java.lang.String itemReviewDate = null;
        java.lang.String itemImage = null;
        java.lang.String itemReviewTitle = null;
        java.lang.String itemDominantColor = null;
        java.lang.String itemReviewDetail = null;
        java.lang.String itemName = null;
        java.lang.String ratingTextAndroidStringXStars = null;
        java.lang.String reviewCountTextAndroidStringXReviews = null;

        // 0xa is the enabled bit 0x2 plus the full-invalidation bit 0x8. Example: setEnabled(true)
        // leaves 0x2 set, so enabledUnboxboolenabled is true and the progress bar becomes VISIBLE;
        // setEnabled(false) or null gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                // read enabled.booleanValue()
                enabledUnboxboolenabled = ViewDataBinding.safeUnbox(enabled);
            // Bits 0x20 and 0x10 only record the chosen branch; this pass does not test them
            // afterwards.
            if((dirtyFlags & 0xaL) != 0) {
                if(enabledUnboxboolenabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read enabled ? View.VISIBLE : View.GONE
                enabledViewVISIBLEViewGONE = ((enabledUnboxboolenabled) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x9 is the item bit 0x1 plus full invalidation 0x8. With a null item every item value
        // keeps its default (rating 0, 0 reviews, null texts), and the scroll view is hidden.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.rating
                    itemRating = item.getRating();
                    // read item.totalProductReviews
                    itemTotalProductReviews = item.getTotalProductReviews();
                    // read item.reviewDate
                    itemReviewDate = item.getReviewDate();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.reviewTitle
                    itemReviewTitle = item.getReviewTitle();
                    // read item.dominantColor
                    itemDominantColor = item.getDominantColor();
                    // read item.reviewDetail
                    itemReviewDetail = item.getReviewDetail();
                    // read item.name
                    itemName = item.getName();
                }
                // read item == null
                itemJavaLangObjectNull = (item) == (null);
            // Bits 0x80 and 0x40 only record which visibility branch was taken; later checks use
            // the 0x9 mask instead.
            if((dirtyFlags & 0x9L) != 0) {
                if(itemJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read @string/x_stars
                ratingTextAndroidStringXStars = ratingText.getResources().getString(R.string.x_stars, itemRating);
                // read @string/x_reviews
                reviewCountTextAndroidStringXReviews = reviewCountText.getResources().getString(R.string.x_reviews, itemTotalProductReviews);
                // read item == null ? View.GONE : View.VISIBLE
                itemJavaLangObjectNullViewGONEViewVISIBLE = ((itemJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // The rating and review count are format arguments to x_stars and x_reviews; for example
        // rating 4.5 and 12 reviews are both passed even when an item field is null.
        if ((dirtyFlags & 0x9L) != 0) {

            // The scroll view is GONE when no item is set and VISIBLE otherwise, so the detail
            // views inside it show only with data.
            this.scrollView.setVisibility(itemJavaLangObjectNullViewGONEViewVISIBLE);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDateText, itemReviewDate);
                // The image URL and the dominant colour string both go to
                // BindingAdapters.loadImage.
                app.helpers.BindingAdapters.loadImage(this.productImage, itemImage, itemDominantColor);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, itemName);
                // The same float rating feeds the rating bar and the x_stars text, so the bar and
                // the text always agree.
                androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, itemRating);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, ratingTextAndroidStringXStars);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountText, reviewCountTextAndroidStringXReviews);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewTitleText, itemReviewTitle);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDetailText, itemReviewDetail);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only the enabled bits drive the progress bar; an item change alone leaves it as it
            // was.
            this.progressBar.setVisibility(enabledViewVISIBLEViewGONE);
        }
        // Only a full invalidation attaches the listener, which is the same ClickHandler instance
        // each time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.reviewLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * Values are read when the click happens, not from the last binding pass. Nothing happens
     * unless both the view model and the item are non-null; sourceId and the clicked view are
     * ignored.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        user.CameraSearchChoiceListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        app.checkout.ItemModel2 item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.name
        java.lang.String itemName = null;
        // item.productId
        java.lang.String itemProductId = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (viewModelJavaLangObjectNull && itemJavaLangObjectNull) {


            itemName = item.getName();
            itemProductId = item.getProductId();


            // viewModel.owner is cast to ReviewDetailsActivity both to build the Intent and to
            // start it, so the owner must be that activity or the cast throws ClassCastException.
            Intent intent = new Intent((ReviewDetailsActivity) viewModel.owner, ProductDetailsActivity.class);
            // ProductDetailsActivity gets the product id and name under the keys productId and
            // productName.
            intent.putExtra("productId", itemProductId);
            intent.putExtra("productName", itemName);
            ((ReviewDetailsActivity) viewModel.owner).startActivity(intent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): enabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): enabled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): enabled ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): item == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
