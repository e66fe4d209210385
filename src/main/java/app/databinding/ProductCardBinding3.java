/*
 * Concrete binding for a banner card built on CouponBinding. It shows the banner's title and
 * image, sizes a shimmer from the screen width, and routes clicks on three views to the status
 * model's openTarget. invalidateAll sets 0x4, which sizes the shimmer and attaches the listeners.
 * setCouponModel sets 0x1, which combines with 0x4 in the 0x5 mask for the title and image.
 * setStatusModel sets 0x2, which no mask tests, because the click callback reads both models when
 * the click happens.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ProductCardBinding3 extends CouponBinding implements OnClickListener.Listener {

    /**
     * Callback id 3, attached to the zoom image.
     */
    @Nullable
    public final View.OnClickListener secondClickListener;
    /**
     * Callback id 1, attached to the card view.
     */
    @Nullable
    public final View.OnClickListener thirdClickListener;
    /**
     * Callback id 2, attached to the content layout. All three ids run the same openTarget call.
     */
    @Nullable
    public final View.OnClickListener firstClickListener;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ZoomImageView zoomImage;

    /**
     * The -1 start value is overwritten by invalidateAll's 0x4 in the constructor.
     */
    public long mDirtyFlags = -1L;


    public ProductCardBinding3(DataBindingComponent bindingComponent, View root) {
        // A null id map means all six slots are found by binding tags, not by ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ProductCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0: the banner and status model are plain fields, not observed ones,
        // so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
        );
        // Tagged views have their tags cleared once they are held, and the root view carries this
        // binding under R.id.dataBinding.
        this.couponLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[3];
        this.shimmerLayout.setTag(null);
        this.zoomImage = (ZoomImageView) bindings[4];
        this.zoomImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        thirdClickListener = new OnClickListener(this, 1);
        firstClickListener = new OnClickListener(this, 2);
        secondClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String couponModelDominantColor = null;
        int cardContentMarginBindingAdapter_getDimenResAndroidViewViewCardContentMarginR_dimen_spacing_8_16 = 0;
        Banner couponModel = this.couponModel;
        int cardContentMarginBindingAdapter_getDimenResAndroidViewViewCardContentMarginR_dimen_spacing_1_2 = 0;
        String couponModelUrl = null;
        String couponModelTitle = null;

        // shimmer size derived from the screen width
        if ((dirtyFlags & 0x4L) != 0) {
            // Integer division is used. For a width of 1080 pixels, the height is 1080/4 - 10 =
            // 260 and the width is 2160/4 - 20 = 520; a width of 1081 gives the same values,
            // because the remainder is dropped. The screen width is read only on a full bind, so a
            // later change applies after the next invalidateAll.
            int ru_sign_checker = UiUtils.screenWidth;
            cardContentMarginBindingAdapter_getDimenResAndroidViewViewCardContentMarginR_dimen_spacing_1_2 = ((ru_sign_checker * 1) / 4) - 10;
            cardContentMarginBindingAdapter_getDimenResAndroidViewViewCardContentMarginR_dimen_spacing_8_16 = (((ru_sign_checker * 1 * 2) / 4) - 20);
        }
        // Bind object data exprs
        if ((dirtyFlags & 0x5L) != 0) {
            // A null banner leaves all three strings null, and they are still passed on to the
            // text and image binders.
            if (couponModel != null) {
                couponModelUrl = couponModel.getUrl();
                couponModelTitle = couponModel.getTitle();
                couponModelDominantColor = couponModel.getDominantColor();
            }
        }


        // Bound batch2
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(couponLabel, couponModelTitle);
            // The dominant color goes to loadImage alongside the url, and the title is shown in
            // the coupon label.
            BindingAdapters.loadImage(zoomImage, couponModelUrl, couponModelDominantColor);
        }

        // Bound batch1
        if ((dirtyFlags & 0x4L) != 0) {
            // click listeners and shimmer size
            cardView.setOnClickListener(thirdClickListener);
            contentLayout.setOnClickListener(firstClickListener);
            BindingAdapters.setLayoutWidth(shimmerLayout, cardContentMarginBindingAdapter_getDimenResAndroidViewViewCardContentMarginR_dimen_spacing_8_16);
            BindingAdapters.setLayoutHeight(shimmerLayout, cardContentMarginBindingAdapter_getDimenResAndroidViewViewCardContentMarginR_dimen_spacing_1_2);
            zoomImage.setOnClickListener(secondClickListener);
        }

    }


    @Override
    public void setCouponModel(@Nullable Banner CouponModel) {
        // This field is not observed. Only this setter's 0x1 bit refreshes the title and image, so
        // changes inside the same Banner object show only after the setter runs again or the
        // binding is invalidated.
        this.couponModel = CouponModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setStatusModel(@Nullable HomeNavigationFragment StatusModel) {
        // The 0x2 bit affects no view. The field is read only by the click callback.
        this.statusModel = StatusModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNum, View view) {
        // localize variables for thread safety
        // statusModel != null
        boolean statusModelJavaLangObjectNull = false;
        // statusModel
        HomeNavigationFragment statusModel = this.statusModel;
        // couponModel != null
        boolean couponModelJavaLangObjectNull = false;
        // couponModel
        Banner couponModel = this.couponModel;

        // Every callback id performs the same check: statusModel and couponModel must both be
        // non-null, or the click is ignored.
        switch (_internalCallbackNum) {
            case 3: {
                statusModelJavaLangObjectNull = (statusModel) != (null);
                couponModelJavaLangObjectNull = (couponModel) != (null);
                if ((statusModelJavaLangObjectNull) && (couponModelJavaLangObjectNull)) {
                    // Passes the banner's type, name, id, dominant color, page url and title, in
                    // that order.
                    statusModel.openTarget(couponModel.getBannerType(), couponModel.getName(), couponModel.getId(), couponModel.getDominantColor(), couponModel.getPageurl(), couponModel.getTitle());
                }
                break;
            }
            case 2: {
                statusModelJavaLangObjectNull = (statusModel) != (null);
                couponModelJavaLangObjectNull = (couponModel) != (null);
                if ((statusModelJavaLangObjectNull) && (couponModelJavaLangObjectNull)) {
                    statusModel.openTarget(couponModel.getBannerType(), couponModel.getName(), couponModel.getId(), couponModel.getDominantColor(), couponModel.getPageurl(), couponModel.getTitle());
                }
                break;
            }
            case 1: {
                statusModelJavaLangObjectNull = (statusModel) != (null);
                couponModelJavaLangObjectNull = (couponModel) != (null);
                if ((statusModelJavaLangObjectNull) && (couponModelJavaLangObjectNull)) {
                    statusModel.openTarget(couponModel.getBannerType(), couponModel.getName(), couponModel.getId(), couponModel.getDominantColor(), couponModel.getPageurl(), couponModel.getTitle());
                }
                break;
            }

        }
    }
}
