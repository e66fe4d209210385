/*
 * Binds a Banner to a card containing a zoomable image. The image is loaded from the banner's url
 * with its dominant color, and the card height is set from the screen width. A tap on either the
 * card or the image opens the banner's target through the fragment held as uiState. Both setters
 * only mark bits and request a rebind, and the banner isn't observed, so only replacing it
 * refreshes the image.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.callbacks.HomeNavigationFragment;
import app.helpers.BindingAdapters;
import app.helpers.UiUtils;
import com.twobegypt.android.generated.callback.OnClickListener;
import app.model2.Banner;
import com.lanlalia.lanlalia.customviews.ZoomImageView;

import com.twobegypt.android.R;

public class ItemOfferBannersRvBinding extends ZoomImageBinding2 implements OnClickListener.Listener {

    /**
     * Bits: 0x1 uiState, 0x2 view model, 0x4 full invalidate. uiState has no mask in
     * executeBindings because it is read only when a click arrives.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View.OnClickListener imageClickListener;
    @NonNull
    public final View.OnClickListener cardClickListener;


    public ItemOfferBannersRvBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: 0 the CardView root and 1 the ZoomImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemOfferBannersRvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ZoomImageView) bindings[1]);
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 2 for the image and 1 for the card come back in _internalCallbackOnClick,
        // where both cases do the same thing.
        imageClickListener = new OnClickListener(this, 2);
        cardClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable Banner viewModel) {
        // There is no updateRegistration call, so changes inside the Banner don't reach
        // onFieldChange, which returns false anyway.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x00000002L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable HomeNavigationFragment uiState) {
        this.mUiState = uiState;
        synchronized (this) {
            mDirtyFlags |= 0x00000001L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int source, View view) {
        switch (source) {
            case 1:
                final HomeNavigationFragment uiState_ = mUiState;
                final Banner viewModel_ = mViewModel;
                // A tap before both uiState and the banner are set does nothing.
                if ((uiState_ != null) && (viewModel_ != null)) {
                    uiState_.openTarget(viewModel_.getBannerType(), viewModel_.getName(), viewModel_.getId(), viewModel_.getDominantColor(), viewModel_.getPageurl(), viewModel_.getTitle());
                }
                break;
            case 2:
                final HomeNavigationFragment uiState_0 = mUiState;
                final Banner viewModel_0 = mViewModel;
                if ((uiState_0 != null) && (viewModel_0 != null)) {
                    uiState_0.openTarget(viewModel_0.getBannerType(), viewModel_0.getName(), viewModel_0.getId(), viewModel_0.getDominantColor(), viewModel_0.getPageurl(), viewModel_0.getTitle());
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int simpleBindingBannerWidthViewRvcardvisible1Int = 0;
        java.lang.String stringKeyReplacedKeyBlockUrl = null;
        java.lang.String viewModelDominantColor = null;
        // The listeners and the card height depend on no data, so they are set only on a full
        // invalidate, bit 0x4.
        if ((dirtyFlags & 0x0000000000000004L) != 0) {

            // Multiplication runs before the integer division: a screenWidth of 1080 gives 2 * 960
            // / 3 = 640.
            simpleBindingBannerWidthViewRvcardvisible1Int = 2 * (UiUtils.screenWidth - 120) / 3;
        }

        // 0x6 covers a new banner or a full invalidate; a null banner passes a null url and color
        // to the image loader.
        if ((dirtyFlags & 0x0000000000000006L) != 0) {

            if ((dirtyFlags & 0x0000000000000006L) != 0) {
                if (mViewModel != null) {
                    // read viewModel.url
                    stringKeyReplacedKeyBlockUrl = mViewModel.getUrl();
                    // read viewModel.dominantColor
                    viewModelDominantColor = mViewModel.getDominantColor();
                }
            }
        }
        if ((dirtyFlags & 0x0000000000000004L) != 0) {

            this.imageView.setOnClickListener(imageClickListener);
            this.cardView.setOnClickListener(cardClickListener);
            BindingAdapters.setCardViewHeight(this.cardView, simpleBindingBannerWidthViewRvcardvisible1Int);
        }
        if ((dirtyFlags & 0x0000000000000006L) != 0) {

            BindingAdapters.loadImageWithColor(this.imageView, stringKeyReplacedKeyBlockUrl, viewModelDominantColor);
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
            mDirtyFlags = 0x0000000000000004L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
