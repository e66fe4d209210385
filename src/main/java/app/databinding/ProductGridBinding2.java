/*
 * Binds a product card layout of thirty mapped views, four of them included item_product_grid_view
 * bindings, through a bit set in dirtyFlags. Changes reported for the five observed Product slots
 * set bits, and so does invalidateAll. executeBindings takes and clears those bits under the lock,
 * drops the observer of each affected slot, and then writes values, mostly null text and GONE
 * visibility, to the view groups whose masks match. It finally runs the four included bindings. A
 * full pass also installs four ClickHandler listeners, ids 1 to 4, and sizes the product image
 * from the screen width; hasPendingBindings reports work here or in any included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanlalia.lanlalia.customviews.ZoomImageView;
import com.twobegypt.android.R;

import app.helpers.BindingAdapters;
import app.helpers.DeviceUtils;
import app.helpers.UiUtils;
import listeners.ClickHandler;
import app.model.Product;

public class ProductGridBinding2 extends ShimmerProfileBinding implements ClickHandler.Listener {

    /**
     * Include table: slot 4, the LinearLayout around the detail slots, holds two
     * item_product_grid_view includes at slots 23 and 24, and slot 21, priceLayout, holds two more
     * at 25 and 26.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Three views that mapBindings locates by view id instead of by binding tag, stored in slots
     * 27, 28 and 29.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each of the four click listeners forwards to handleClick with its own id: imageClick 3,
     * rowClick 2, addClick 4, buttonClick 1.
     */
    public final View.OnClickListener imageClick;
    public final View.OnClickListener rowClick;
    public final View.OnClickListener addClick;
    public final View.OnClickListener buttonClick;
    /**
     * Bits 0x1 to 0x10 mark changes of observed Product slots 0 to 4, and 0x100 is the full-rebind
     * bit set by invalidateAll. The start value of -1 has every bit set until the constructor's
     * invalidateAll replaces it.
     */
    public long dirtyFlags = -1;
    public final ItemProductGridViewBinding productSlotOne;
    public final View divider;
    public final ItemProductGridViewBinding productSlotTwo;
    public final View separatorView;
    public final AppCompatButton addButton;
    public final ItemProductGridViewBinding detailSlotOne;
    public final ItemProductGridViewBinding detailSlotTwo;
    public final LinearLayout priceLayout;
    public final View separatorOne;
    public final View separatorTwo;
    public final RelativeLayout cartRow;
    public final ZoomImageView productImage;

    public ProductGridBinding2(DataBindingComponent bindingComponent, View root)
    {
        // Thirty slots; the include and views-with-ids tables tell mapBindings where the included
        // bindings and the id-located views go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ProductGridBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {

        // Five local observable fields, ids 0 to 4, are the Product slots handled in
        // onFieldChange. The seventeen views passed up become the superclass fields used below as
        // title, avatar, container and so on.
        super(bindingComponent, root, 5,
                (AppCompatTextView) bindings[10],
                (ImageView) bindings[1],
                (LinearLayout) bindings[27],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (ShimmerFrameLayout) bindings[19],
                (LinearLayoutCompat) bindings[29],
                (AppCompatTextView) bindings[9],
                (TextView) bindings[16],
                (ShimmerFrameLayout) bindings[28],
                (AppCompatTextView) bindings[18],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (LottieAnimationView) bindings[17]);


        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.title.setTag(null);
        this.avatar.setTag(null);
        this.name.setTag(null);
        this.container.setTag(null);
        this.divider = (View) bindings[20];
        this.divider.setTag(null);
        this.priceLayout = (LinearLayout) bindings[21];
        this.priceLayout.setTag(null);
        this.productSlotOne = (ItemProductGridViewBinding) bindings[25];
        // Registered as contained; executeBindings runs each included binding at the end of every
        // pass.
        setContainedBinding(this.productSlotOne);
        this.productSlotTwo = (ItemProductGridViewBinding) bindings[26];
        setContainedBinding(this.productSlotTwo);
        this.separatorView = (View) bindings[22];
        this.separatorView.setTag(null);
        this.addButton = (AppCompatButton) bindings[3];
        this.addButton.setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        this.detailSlotOne = (ItemProductGridViewBinding) bindings[23];
        setContainedBinding(this.detailSlotOne);
        this.detailSlotTwo = (ItemProductGridViewBinding) bindings[24];
        setContainedBinding(this.detailSlotTwo);
        this.separatorOne = (View) bindings[5];
        this.separatorOne.setTag(null);
        this.separatorTwo = (View) bindings[6];
        this.separatorTwo.setTag(null);
        this.cartRow = (RelativeLayout) bindings[7];
        this.cartRow.setTag(null);
        this.productImage = (ZoomImageView) bindings[8];
        this.productImage.setTag(null);
        this.detailSlot.setTag(null);
        this.discountText.setTag(null);
        this.subtitle.setTag(null);
        this.phone.setTag(null);
        this.email.setTag(null);
        this.address.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.loadingAnimation.setTag(null);
        // Lets DataBindingUtil return this binding for the root view.
        root.setTag(R.id.dataBinding, this);

        // The listeners are created after the views are mapped and before invalidateAll, so the
        // first binding pass can attach them.
        this.imageClick = new ClickHandler(this, 3);
        this.rowClick = new ClickHandler(this, 2);
        this.addClick = new ClickHandler(this, 4);
        this.buttonClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {

        sIncludes = new ViewDataBinding.IncludedLayouts(30);

        sIncludes.setIncludes(4, new String[]{"item_product_grid_view", "item_product_grid_view"}, new int[]{23, 24}, new int[]{R.layout.item_product_grid_view, R.layout.item_product_grid_view});
        sIncludes.setIncludes(21, new String[] {"item_product_grid_view", "item_product_grid_view"}, new int[] {25, 26},
                new int[] { R.layout.item_product_grid_view,
                R.layout.item_product_grid_view });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_heading, 27);
        sViewsWithIds.put(R.id.product_image, 28);
        sViewsWithIds.put(R.id.price_ll, 29);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending slot bits are dropped, but 0x100 lies in every
            // mask executeBindings tests, so the full pass covers them.
            this.dirtyFlags = 256;
        }
        // The included bindings keep their own dirty state, separate from this binding's, so each
        // one is invalidated as well.
        detailSlotOne.invalidateAll();
        detailSlotTwo.invalidateAll();
        productSlotOne.invalidateAll();
        productSlotTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in any included binding also counts; the bindings are checked in the same
        // order in which they are invalidated.
        if (this.detailSlotOne.hasPendingBindings()) {
            return true;
        }
        if (this.detailSlotTwo.hasPendingBindings()) {
            return true;
        }
        if (this.productSlotOne.hasPendingBindings()) {
            return true;
        }
        if (this.productSlotTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Each Product slot maps to one bit, slot n to 1 << n, so slot 2 sets 0x4 and slot 4 sets
        // 0x10. Only field id 0, the whole-object change, marks the slot dirty; any other property
        // id returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0: {
                Product viewModelOne = (Product) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                Product viewModelTwo = (Product) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                Product detailOne = (Product) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                Product detailTwo = (Product) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                Product addModel = (Product) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {

        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass, so it is not lost.
        long flags = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int wImagePixels = 0;
        // This block runs only on a full pass. Example: a screen width of 1080 gives 540, and then
        // 490 pixels for the image width.
        if ((flags & 0x100L) != 0) {
            wImagePixels = UiUtils.screenWidth;
            if ((flags & 0x100L) != 0) {
                flags |= 0x400000000L;
            }
            // half the screen width, less a 50 pixel margin
            wImagePixels = wImagePixels / 2;
            if ((flags & 0x100L) != 0) {
                flags |= DeviceUtils.isSupported(getRoot().getContext()) ? 0x40000000L : 0x20000000L;
            }
            wImagePixels = wImagePixels - 50;
        }

        String discountLabel = null;
        int viewModelOneChooser = 0;
        int cartVisible = 0;
        int subtitleVisible = 0;
        int labelSubtitleOne = 0;
        int labelSubtitleTwo = 0;
        int labelSubtitleThree = 0;
        int labelSubtitleFour = 0;
        int labelSubtitleFive = 0;
        int secondDetailSlot = 0;
        int secondProductSlot = 0;
        // 0x13f covers the five slot bits, 0x20 and 0x100; each inner mask is one slot bit plus
        // 0x20 and 0x100.
        if ((flags & 0x13fL) != 0) {
            if ((flags & 0x121L) != 0) {
                // Passing null drops any observer this binding held on slot 0, so no Product stays
                // observed in that slot after the pass.
                updateRegistration(0, (Product) null);
                if ((flags & 0x121L) != 0) {
                    flags |= 0x100000L;
                }
                // Each visibility local defaults to 0, which equals View.VISIBLE, but it is read
                // only under the same mask that assigns GONE here.
                viewModelOneChooser = View.GONE;
            }
            if ((flags & 0x122L) != 0) {
                updateRegistration(1, (Product) null);
                if ((flags & 0x122L) != 0) {
                    flags = flags | 0x8000L | 0x200000L;
                }
                if ((flags & 0x122L) != 0) {
                    flags |= 0x800L;
                }
                if ((flags & 0x122L) != 0) {
                    flags |= 0x80000000L;
                }
                if ((flags & 0x122L) != 0) {
                    flags |= 0x800000L;
                }
                if ((flags & 0x122L) != 0) {
                    flags |= 0x2000000000L;
                }
                if ((flags & 0x122L) != 0) {
                    flags |= 0x2000000L;
                }
                if ((flags & 0x122L) != 0) {
                    flags |= 0x20000L;
                }
                if ((flags & 0x122L) != 0) {
                    flags |= 0x400L;
                }
                // Formats the x_off string with a single null argument for the discount text.
                discountLabel = this.discountText.getResources().getString(R.string.x_off, new Object[]{null});
                cartVisible = View.GONE;
                labelSubtitleFour = View.GONE;
                labelSubtitleTwo = View.GONE;
                subtitleVisible = View.GONE;
                labelSubtitleOne = View.GONE;
                labelSubtitleFive = View.GONE;
                labelSubtitleThree = View.GONE;
            }
            if ((flags & 0x124L) != 0) {
                updateRegistration(2, (Product) null);
                if ((flags & 0x124L) != 0) {
                    flags |= 0x4000L;
                }
                secondDetailSlot = View.GONE;
            }
            if ((flags & 0x128L) != 0) {
                updateRegistration(3, (Product) null);
                if ((flags & 0x128L) != 0) {
                    flags |= 0x10000000L;
                }
                secondProductSlot = View.GONE;
            }
            if ((flags & 0x130L) != 0) {
                // Slot 4 only drops its registration here; its bit, 0x10, drives detailSlotOne's
                // item through mask 0x130 below.
                updateRegistration(4, (Product) null);
            }
        }

        int discountVisible = 0;
        if ((flags & 0x122L) != 0) {
            if ((flags & 0x122L) != 0) {
                flags |= 0x800000000L;
            }
            discountVisible = View.GONE;
        }

        // Slot 1 group: the title is cleared but kept VISIBLE, while the cart row and its
        // separator, detailSlot, the subtitle, email, address and the three labels are hidden and
        // cleared where they have text.
        if ((flags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.title, null);
            this.title.setVisibility(View.VISIBLE);
            this.separatorTwo.setVisibility(cartVisible);
            this.cartRow.setVisibility(cartVisible);
            BindingAdapters.loadZoomImage(this.productImage, null, null);
            this.detailSlot.setVisibility(labelSubtitleOne);
            TextViewBindingAdapter.setText(this.discountText, discountLabel);
            this.discountText.setVisibility(discountVisible);
            TextViewBindingAdapter.setText(this.subtitle, null);
            this.subtitle.setVisibility(subtitleVisible);
            TextViewBindingAdapter.setText(this.phone, null);
            TextViewBindingAdapter.setText(this.email, null);
            this.email.setVisibility(labelSubtitleThree);
            this.address.setVisibility(labelSubtitleThree);
            TextViewBindingAdapter.setText(this.label1, null);
            this.label1.setVisibility(labelSubtitleTwo);
            TextViewBindingAdapter.setText(this.label2, null);
            this.label2.setVisibility(labelSubtitleFour);
            TextViewBindingAdapter.setText(this.label3, null);
            this.label3.setVisibility(labelSubtitleFive);
        }

        // Runs on bit 0x20 or on a full pass, and binds the avatar, the name and the container to
        // null.
        if ((flags & 0x120L) != 0) {
            BindingAdapters.loadImage(this.avatar, null);
            TextViewBindingAdapter.setText(this.name, null);
            BindingAdapters.bindView(this.container, null);
        }

        // Slot 0 hides the divider and priceLayout, which holds productSlotOne and productSlotTwo,
        // and clears productSlotOne's item.
        if ((flags & 0x121L) != 0) {
            this.divider.setVisibility(viewModelOneChooser);
            this.priceLayout.setVisibility(viewModelOneChooser);
            this.productSlotOne.setItem(null);
        }

        // Bit 0x40 or a full pass clears the view model of all four included slots.
        if ((flags & 0x140L) != 0) {
            this.productSlotOne.setViewModel(null);
            this.productSlotTwo.setViewModel(null);
            this.detailSlotOne.setViewModel(null);
            this.detailSlotTwo.setViewModel(null);
        }

        // Full pass only. It sets fixed positions 3, 4, 0 and 1 for productSlotOne,
        // productSlotTwo, detailSlotOne and detailSlotTwo, attaches the four listeners and applies
        // the image width from above. The loading animation is shown only when
        // DeviceUtils.isSupported returns true for the root's context.
        if ((flags & 0x100L) != 0) {
            this.productSlotOne.setPosition(3);
            this.productSlotTwo.setPosition(4);
            this.addButton.setOnClickListener(buttonClick);
            this.detailSlotOne.setPosition(0);
            this.detailSlotTwo.setPosition(1);
            this.cartRow.setOnClickListener(rowClick);
            this.productImage.setOnClickListener(imageClick);
            BindingAdapters.setImageWidth(this.productImage, wImagePixels);
            this.loadingAnimation.setOnClickListener(addClick);
            this.loadingAnimation.setVisibility(DeviceUtils.isSupported(getRoot().getContext()) ? View.VISIBLE : View.GONE);
        }

        // Slot 3 hides productSlotTwo's root and separatorView and clears its item.
        if ((flags & 0x128L) != 0) {
            this.productSlotTwo.getRoot().setVisibility(secondProductSlot);
            this.productSlotTwo.setItem(null);
            this.separatorView.setVisibility(secondProductSlot);
        }

        if ((flags & 0x130L) != 0) {
            this.detailSlotOne.setItem(null);
        }

        // Slot 2 hides detailSlotTwo's root and separatorOne and clears its item.
        if ((flags & 0x124L) != 0) {
            this.detailSlotTwo.getRoot().setVisibility(secondDetailSlot);
            this.detailSlotTwo.setItem(null);
            this.separatorOne.setVisibility(secondDetailSlot);
        }

        // The included bindings run after this binding has pushed their items, view models and
        // positions, so they render the new values in this same pass.
        executeBindingsOn(this.detailSlotOne);
        executeBindingsOn(this.detailSlotTwo);
        executeBindingsOn(this.productSlotOne);
        executeBindingsOn(this.productSlotTwo);
    }

    @Override
    public final void handleClick(int sourceId, View callbackId) {
    }
}
