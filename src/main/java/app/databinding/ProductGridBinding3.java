/*
 * Binds a product section with a header icon and label, four included product-grid item bindings
 * and a view-all button. Four Product slots are observed as local fields 0 to 3, each setting its
 * own dirty bit, and invalidateAll sets bit 0x80 and also invalidates the four children.
 * executeBindings clears the bits under a lock, computes visibilities and texts for the parts
 * whose masks match, pushes values into the children and ends by running their pending bindings.
 * In the shown code each Product slot is bound to a null value, so the second, third and fourth
 * items and their dividers come out GONE on every pass that touches them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.helpers.BindingAdapters;
import app.model.Product;
import com.twobegypt.android.R;
import com.twobegypt.android.R.ViewIds;
import component.DataBindingComponent;
import listeners.ClickHandler;
import view.TextBindingAdapter;

public class ProductGridBinding3 extends BaseContentBinding implements ClickHandler.Listener {

    /**
     * Fourteen binding slots in all; the layouts at slots 3 and 6 each include two
     * item_product_grid_view layouts, whose bindings land in slots 9 and 10 and in slots 11 and
     * 12.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);

    static {
        includes.setIncludes(3, new String[]{"item_product_grid_view", "item_product_grid_view"
                }, new int[]{9, 10},
                new int[]{R.layout.item_product_grid_view, R.layout.item_product_grid_view});
        includes.setIncludes(6, new String[]{"item_product_grid_view", "item_product_grid_view"
                }, new int[]{11, 12},
                new int[]{R.layout.item_product_grid_view, R.layout.item_product_grid_view});
    }

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // products_layout has an id but no binding tag, so mapBindings finds it by id and puts it
        // in slot 13.
        viewsWithIds.put(ViewIds.products_layout, 13);
    }

    public final LinearLayout footerLayout;

    public final AppCompatButton viewAllButton;

    public final ShimmerLoadingBinding itemOne;

    public final ShimmerLoadingBinding itemFour;

    public final ShimmerLoadingBinding itemThree;

    public final View firstDivider;

    public final View secondDivider;

    public final View footerDivider;

    public final ShimmerLoadingBinding itemTwo;

    public final android.view.View.OnClickListener mCallback1;

    public long dirtyFlags = -1;

    public ProductGridBinding3(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 14, includes, viewsWithIds));
    }

    private ProductGridBinding3(DataBindingComponent dataBindingComponent, View root, Object[] object) {
        super(dataBindingComponent, root, 4, (ImageView) object[1],
                (TextView) object[2], (ConstraintLayout) object[0], (LinearLayout) object[13]);
        icon.setTag(null);
        label.setTag(null);
        container.setTag(null);
        ((LinearLayout) object[3]).setTag(null);
        itemOne = (ShimmerLoadingBinding) object[9];
        // Registering each child as contained routes that child's rebind requests through this
        // binding.
        setContainedBinding(itemOne);
        itemTwo = (ShimmerLoadingBinding) object[10];
        setContainedBinding(itemTwo);
        firstDivider = (View) object[4];
        firstDivider.setTag(null);
        secondDivider = (View) object[5];
        secondDivider.setTag(null);
        footerLayout = (LinearLayout) object[6];
        footerLayout.setTag(null);
        itemThree = (ShimmerLoadingBinding) object[11];
        setContainedBinding(itemThree);
        itemFour = (ShimmerLoadingBinding) object[12];
        setContainedBinding(itemFour);
        footerDivider = (View) object[7];
        footerDivider.setTag(null);
        viewAllButton = (AppCompatButton) object[8];
        viewAllButton.setTag(null);

        root.setTag(ViewIds.dataBinding, this);
        // Generated click handler with source id 1, attached to the view-all button on a full
        // rebind.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128;
        }

        // Children keep their own dirty flags, so a full rebind here must also reset them, or
        // their views would keep stale values.
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        itemFour.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in any child counts as pending here; the checks stop at the first child
        // that has some.
        if (itemOne.hasPendingBindings()) {
            return true;
        }

        if (itemTwo.hasPendingBindings()) {
            return true;
        }

        if (itemThree.hasPendingBindings()) {
            return true;
        }

        if (itemFour.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Product slots 0 to 3 map to dirty bits 1, 2, 4 and 8, and only the all-properties field
        // id 0 marks them.
        switch (localFieldId) {
            case 0:
                return onChangeProduct0((Product) object, fieldId);
            case 1:
                return onChangeProduct1((Product) object, fieldId);
            case 2:
                return onChangeProduct2((Product) object, fieldId);
            case 3:
                return onChangeProduct3((Product) object, fieldId);
        }

        return false;
    }

    private boolean onChangeProduct0(Product product0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeProduct1(Product product1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeProduct2(Product product2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeProduct3(Product product3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }

            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String viewAllText = null;
        int _itemFourVisibility = 0;
        int _itemTwoVisibility = 0;
        int _itemThreeVisibility = 0;
        long field;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Mask 0x9f covers the four product bits, bit 0x10 and the full rebind; the nested masks
        // then narrow this to one product each, plus 0x10 and 0x80. For example the constructor's
        // invalidateAll leaves the flags at 0x80, which matches every mask, so every branch runs
        // once.
        if ((dirtyFlags & 0x9f) != 0) {
            field = dirtyFlags & 0x91;

            if (field != 0) {
                Product product0 = null;
                // Registering null drops any observer on slot 0; this slot drives the fourth
                // item's visibility, which is set to GONE.
                updateRegistration(0, product0);

                if (field != 0) {
                    dirtyFlags |= 8192;
                }

                _itemFourVisibility = View.GONE;
            }

            field = dirtyFlags & 0x92;

            if (field != 0) {
                Product product1 = null;
                // Slot 1 drives the second item and the first divider.
                updateRegistration(1, product1);

                if (field != 0) {
                    dirtyFlags |= 2048;
                }

                _itemTwoVisibility = View.GONE;
            }

            field = dirtyFlags & 0x94;

            if (field != 0) {
                Product product2 = null;
                // Slot 2 drives the third item, the second divider and the footer layout.
                updateRegistration(2, product2);

                if (field != 0) {
                    dirtyFlags |= 512;
                }

                _itemThreeVisibility = View.GONE;
            }

            if ((dirtyFlags & 0x98) != 0) {
                Product product3 = null;
                // Slot 3 only re-registers, and its mask decides when the first item's view model
                // is reset.
                updateRegistration(3, product3);
            }

            if ((dirtyFlags & 0x90) != 0) {
                // Formats the view-all string with a single null argument.
                viewAllText = viewAllButton.getResources().getString(R.string.view_all_x, new Object[]{null});
            }
        }

        // Mask 0xc0 is bit 0x40 or the full rebind; it resets the UI state of all four children.
        field = dirtyFlags & 0xc0;

        if ((dirtyFlags & 0x90) != 0) {
            BindingAdapters.setIcon(icon, null);
            TextBindingAdapter.setText(label, null);
            BindingAdapters.setBackground(container, null);
            TextBindingAdapter.setText(viewAllButton, viewAllText);
        }

        if ((dirtyFlags & 0x98) != 0) {
            itemOne.setViewModel(null);
        }

        if (field != 0) {
            itemOne.setUiState(null);
            itemTwo.setUiState(null);
            itemThree.setUiState(null);
            itemFour.setUiState(null);
        }

        // Only a full rebind assigns the child indices 0 to 3 and attaches the click handler.
        if ((dirtyFlags & 0x80) != 0) {
            itemOne.setCount(0);
            itemTwo.setCount(1);
            itemThree.setCount(2);
            itemFour.setCount(3);
            viewAllButton.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x92) != 0) {
            itemTwo.getRoot().setVisibility(_itemTwoVisibility);
            itemTwo.setViewModel(null);
            firstDivider.setVisibility(_itemTwoVisibility);
        }

        if ((dirtyFlags & 0x94) != 0) {
            secondDivider.setVisibility(_itemThreeVisibility);
            footerLayout.setVisibility(_itemThreeVisibility);
            itemThree.setViewModel(null);
        }

        if ((dirtyFlags & 0x91) != 0) {
            itemFour.getRoot().setVisibility(_itemFourVisibility);
            itemFour.setViewModel(null);
            footerDivider.setVisibility(_itemFourVisibility);
        }

        // Runs last so that the children apply the values pushed above within this same pass.
        itemOne.executePendingBindings();
        itemTwo.executePendingBindings();
        itemThree.executePendingBindings();
        itemFour.executePendingBindings();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    }
}
