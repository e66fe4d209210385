/*
 * Binds one notification card: a title, a subtitle, a banner image inside a shimmer container, and
 * a click on the container. setTitleViewModel supplies the notification item whose banner,
 * dominant color, content and title fill the views. setSubtitleItem supplies a handler object
 * whose presence gates click handling. executeBindings reads the item only when its bit or the
 * all-views bit is dirty, and sets the click listener and shimmer height on full invalidation. A
 * click reads the notification type and starts the matching activity with extras taken from the
 * item.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import app.notifications.NotificationClickHandler;
import app.storelocator.NotificationItem;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.activities.CatalogActivity;
import com.lanlalia.lanlalia.activities.OtherNotificationActivity;
import com.lanlalia.lanlalia.activities.ProductDetailsActivity;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

public class NotificationItemBinding extends TitleSubtitleBinding
    implements OnClickListener.Listener {

    // views
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ImageView bannerImage;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback26;

    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the CardView root, 1 the container, 2 and 3 the two text views handed to
        // the superclass, 4 the shimmer layout and 5 the banner image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[4];
        this.shimmerLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[5];
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
            mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 (0x8) is set, yet both view steps run, since the item step's 0xc mask
                // includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setTitleViewModel(@Nullable NotificationItem TitleViewModel) {
        this.mTitleViewModel = TitleViewModel;
        synchronized(this) {
            // Bit 2 (0x4) marks the item changed; executeBindings re-reads it whenever any bit of
            // 0xc is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setSubtitleItem(@Nullable NotificationClickHandler SubtitleItem) {
        this.mSubtitleItem = SubtitleItem;
        synchronized(this) {
            // Bit 0 (0x1) is tested by neither view step (0x8, 0xc); the click path reads
            // mSubtitleItem directly when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationItem titleViewModel = mTitleViewModel;
        // These stay null when the item is null, so a null item clears both texts and passes nulls
        // to loadImage.
        java.lang.String titleViewModelTitle = null;
        java.lang.String titleViewModelBanner = null;
        java.lang.String titleViewModelDominantColor = null;
        java.lang.String titleViewModelContent = null;

        if ((dirtyFlags & 0xcL) != 0) {


            if (titleViewModel != null) {
                // read titleViewModel.getTitle()
                titleViewModelTitle = titleViewModel.getTitle();
                // read titleViewModel.getBanner()
                titleViewModelBanner = titleViewModel.getBanner();
                // read titleViewModel.getDominantColor()
                titleViewModelDominantColor = titleViewModel.getDominantColor();
                // read titleViewModel.getContent()
                titleViewModelContent = titleViewModel.getContent();
            }
        }
        // Runs on full invalidation only. The shimmer height is two thirds of the screen width
        // minus 120, multiplied before dividing to keep integer precision: screenWidth 1080 gives
        // (1080 - 120) * 2 / 3 = 640.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback26);
            BindingAdapters.setHeight(this.shimmerLayout, (((UiUtils.screenWidth) - (120)) * 2) / 3);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.loadImage(this.bannerImage, titleViewModelBanner, titleViewModelDominantColor);
            // The item's content goes to titleText and the item's title to subtitleText.
            TextViewBindingAdapter.setText(this.titleText, titleViewModelContent);
            TextViewBindingAdapter.setText(this.subtitleText, titleViewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // subtitleItem
        NotificationClickHandler subtitleItem = mSubtitleItem;
        // titleViewModel
        NotificationItem titleViewModel = mTitleViewModel;
        // subtitleItem != null
        boolean subtitleItemJavaLangObjectNull = false;



        subtitleItemJavaLangObjectNull = (subtitleItem) != (null);
        // The click does nothing until a handler has been set; the handler is only checked, not
        // called.
        if (subtitleItemJavaLangObjectNull) {

            // open the screen that matches the notification type
            switch (titleViewModel.getNotificationType()) {
                // Both "custom" and "category" open CatalogActivity, differing in the catalogType
                // extra and in which item fields supply the title and id.
                case "custom": {
                    Intent intent = new Intent(callbackArg_0.getContext(), CatalogActivity.class);
                    intent.putExtra("catalogType", "customCollection");
                    intent.putExtra("catalogTitle", titleViewModel.getTitle());
                    intent.putExtra("catalogId", titleViewModel.getId());
                    callbackArg_0.getContext().startActivity(intent);
                    break;
                }
                // The other-notification screen receives only the notification id.
                case "others": {
                    Intent intent = new Intent(callbackArg_0.getContext(), OtherNotificationActivity.class);
                    intent.putExtra("notificationId", titleViewModel.getId());
                    callbackArg_0.getContext().startActivity(intent);
                    break;
                }
                // The product screen receives the item's dominant color, product name and product
                // id.
                case "product": {
                    Intent intent = new Intent(callbackArg_0.getContext(), ProductDetailsActivity.class);
                    intent.putExtra("productDominantColor", titleViewModel.getDominantColor());
                    intent.putExtra("productName", titleViewModel.getProductName());
                    intent.putExtra("productId", titleViewModel.getProductId());
                    callbackArg_0.getContext().startActivity(intent);
                    break;
                }
                case "category": {
                    Intent intent = new Intent(callbackArg_0.getContext(), CatalogActivity.class);
                    intent.putExtra("catalogType", "category");
                    intent.putExtra("catalogTitle", titleViewModel.getCategoryName());
                    intent.putExtra("catalogId", titleViewModel.getCategoryId());
                    callbackArg_0.getContext().startActivity(intent);
                    break;
                }
                // Type strings with no case start nothing.
                default:
                    break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitleItem
        flag 2 (0x4L): titleViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
