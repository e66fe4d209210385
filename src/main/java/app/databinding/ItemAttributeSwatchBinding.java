/*
 * Binds one ProductAttribute to a selectable swatch tile that shows a text label, a solid color or
 * a loaded image, with a tick when selected and an overlay when disabled. Setters and property
 * callbacks mark bits in mDirtyFlags and request a rebind. executeBindings then updates only the
 * views whose mask matches those bits. A click makes the tapped swatch the single selected one in
 * the dialog's list. It then moves the activity on to the next attribute if one remains, and
 * reports the selection when the dialog parameters ask for it.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.SwatchDialogParams;
import app.helpers.ImageLoadHelper;
import listeners.ClickHandler;
import app.model.ProductAttribute;

import com.twobegypt.android.R;

public class ItemAttributeSwatchBinding extends ProfileBinding2 implements ClickHandler.BaseInterface {

    /**
     * Bits: 0x1 means the view model was replaced or any property changed, 0x2 uiState, 0x4
     * selected, 0x8 enabled, 0x10 full invalidate. executeBindings combines them into masks: 0x15
     * for the selection look, 0x11 for value and type, and 0x19 for enabled state.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView swatchImage;
    @NonNull
    public final AppCompatTextView swatchText;
    @NonNull
    public final AppCompatImageView overlayImage;
    @NonNull
    public final View.OnClickListener clickListener;

    public ItemAttributeSwatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 the root layout, 1 the swatch layout, 2 the swatch image, 3 the
        // text and 4 the overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemAttributeSwatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1]);
        this.swatchLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.swatchImage = (AppCompatImageView) bindings[2];
        this.swatchImage.setTag(null);
        this.swatchText = (AppCompatTextView) bindings[3];
        this.swatchText.setTag(null);
        this.overlayImage = (AppCompatImageView) bindings[4];
        this.overlayImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onClick, which ignores it because this binding has a
        // single click target.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ProductAttribute viewModel) {
        // Observing slot 0 is what routes selected (52) and enabled (21) changes into
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x00000001L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable SwatchDialogParams uiState) {
        this.uiState = uiState;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, because uiState is read only at click time;
            // this rebind updates no views from it.
            mDirtyFlags |= 0x00000002L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onClick(int source, View view) {
        final SwatchDialogParams uiState_ = uiState;
        final ProductAttribute viewModel_ = viewModel;
        // A click before both uiState and viewModel are set does nothing.
        if ((uiState_ != null) && (viewModel_ != null)) {

            // Selection is exclusive: each swatch in the list is selected only if its index equals
            // the tapped item's position, so a position outside the list clears every swatch.
            final int index = viewModel_.getPosition();
            for (int i = 0, s = uiState_.swatchValues.size(); i < s; i++) {
                final ProductAttribute attribute = uiState_.swatchValues.get(i);
                attribute.setSelected(i == index);
            }
            // Advances only while another attribute remains. With three attributes and
            // selectedIndex 1, nextIndex 2 is selected; with selectedIndex 2, nextIndex 3 is not
            // less than 3, so nothing advances.
            final int nextIndex = uiState_.selectedIndex + 1;
            if (nextIndex < uiState_.activity.getBinding().product.getConfigurableData().getAttributes().size()) {
                uiState_.activity.selectAttribute(nextIndex);
            }
            // This check runs after the advance check and doesn't depend on whether an advance
            // happened.
            if (uiState_.isSwatchSelected) {
                uiState_.activity.onSwatchSelected();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a change made during this pass
            // pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductAttribute viewModel = this.viewModel;
        boolean viewModelIsSelected = false;
        boolean viewModelTypeText = false;
        boolean viewModelEnabled = false;
        int swatchTextBackgroundColor = 0;
        int swatchTextColor = 0;
        int swatchTextVisibility = 0;
        int swatchImageVisibility = 0;
        int overlayImageVisibility = 0;
        String viewModelValue = null;
        String viewModelType = null;
        Drawable swatchLayoutBackground = null;
        Drawable swatchImageForeground = null;

        // 0x1d is the union of every bit used below except 0x2, so a pass triggered only by
        // uiState skips all work.
        if ((dirtyFlags & 0x000000000000001dL) != 0) {

            // Example: an enabled change alone sets 0x8, and 0x8 & 0x15 is 0, so this selection
            // block is skipped and only the 0x19 block runs.
            if ((dirtyFlags & 0x0000000000000015L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelIsSelected = viewModel.isSelected();
                }
                // These ORed bits lie above 0x1d and don't affect which blocks run.
                if (viewModelIsSelected) {
                    dirtyFlags |= 0x40L | 0x4000L | 0x10000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x20L | 0x2000L | 0x8000L | 0x20000L;
                }

                // Selected swatches get a primary-colored text background with white text;
                // unselected ones get a grey_200 background with primary text.
                swatchTextBackgroundColor = getColorFromResource(swatchText, !viewModelIsSelected ? R.color.grey_200 : R.color.text_color_primary);

                if (viewModelIsSelected) {
                    swatchLayoutBackground = AppCompatResources.getDrawable(swatchLayout.getContext(), R.drawable.shape_rect_white_bg_black_border_1_dp);
                } else {
                    swatchLayoutBackground = AppCompatResources.getDrawable(swatchLayout.getContext(), R.drawable.shape_rectangular_white_bg_gray_border_half_dp);
                }

                if (viewModelIsSelected) {
                    swatchImageForeground = AppCompatResources.getDrawable(swatchImage.getContext(), R.drawable.ic_tick_white);
                } else {
                    // Setting null on deselect removes a tick set by an earlier pass.
                    swatchImageForeground = null;
                }

                if (viewModelIsSelected) {
                    swatchTextColor = getColorFromResource(swatchText, android.R.color.white);
                } else {
                    swatchTextColor = getColorFromResource(swatchText, R.color.text_color_primary);
                }
            }

            if ((dirtyFlags & 0x0000000000000011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }

                // Only type "0" counts as text; a null type or any other value hides the text and
                // shows the image view instead.
                if (viewModelType != null) {
                    // read viewModelType.equals("0")
                    viewModelTypeText = viewModelType.equals("0");
                }
                if (viewModelTypeText) {
                    dirtyFlags |= 0x100L | 0x1000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L;
                }

                if (viewModelTypeText) {
                    swatchTextVisibility = View.VISIBLE;
                } else {
                    swatchTextVisibility = View.GONE;
                }

                if (viewModelTypeText) {
                    swatchImageVisibility = View.GONE;
                } else {
                    swatchImageVisibility = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 0x0000000000000019L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
                // A null view model leaves enabled false, so the overlay shows and the tile is not
                // clickable.
                dirtyFlags |= viewModelEnabled ? 0x400L : 0x200L;

                if (viewModelEnabled) {
                    overlayImageVisibility = View.GONE;
                } else {
                    overlayImageVisibility = View.VISIBLE;
                }
            }
        }
        // Views are written only after every value is computed, each group under the same mask
        // that computed its values.
        if ((dirtyFlags & 0x0000000000000015L) != 0) {
            this.swatchLayout.setBackground(swatchLayoutBackground);
            this.swatchImage.setForeground(swatchImageForeground);
            this.swatchText.setBackground(new ColorDrawable(swatchTextBackgroundColor));
            this.swatchText.setTextColor(swatchTextColor);
        }
        if ((dirtyFlags & 0x0000000000000019L) != 0) {
            // setOnClickListener makes a view clickable, so setClickable has to come after it for
            // a disabled swatch to stay unclickable.
            this.swatchLayout.setOnClickListener(clickListener);
            this.swatchLayout.setClickable(viewModelEnabled);
            this.overlayImage.setVisibility(overlayImageVisibility);
        }
        if ((dirtyFlags & 0x0000000000000011L) != 0) {
            this.swatchImage.setVisibility(swatchImageVisibility);
            ImageView imageView = this.swatchImage;
            // type "1" holds a color, type "2" an image url
            if ("1".equals(viewModelType)) {
                // viewModel cannot be null here, because a null view model leaves viewModelType
                // null and neither branch runs. Color.parseColor throws IllegalArgumentException
                // for a string it doesn't accept as a color.
                imageView.setBackgroundColor(Color.parseColor(viewModel.getValue()));
            } else if ("2".equals(viewModelType)) {
                ImageLoadHelper.loadImage(imageView, viewModel.getValue(), null);
            }
            // The value is set as text for every type, though the text view is visible only for
            // type "0".
            TextViewBindingAdapter.setText(this.swatchText, viewModelValue);
            this.swatchText.setVisibility(swatchTextVisibility);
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
            // 0x10 is part of every mask, so a full invalidate recomputes all views.
            mDirtyFlags = 0x0000000000000010L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductAttribute) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ProductAttribute ViewModel, int fieldId) {
        // 0: any property, 52: selected, 21: enabled
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x0000000000000001L;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x0000000000000004L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x0000000000000008L;
            }
            return true;
        }
        // Other property ids return false and leave the flags unchanged.
        return false;
    }

}
