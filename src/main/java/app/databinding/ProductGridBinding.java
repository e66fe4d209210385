/*
 * Binds a product grid block: a heading with icon and label, an action button, and five included
 * item_product_grid_view bindings in two rows with dividers and separators. Observable slots 0 to
 * 4 map to dirty bits 1, 2, 4, 8 and 16, and invalidateAll sets bit 256. executeBindings tests
 * these bits against combined masks to choose which items and separators to show or hide and which
 * views and child bindings to reset. Every pass ends by executing the pending bindings of all five
 * children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;
import app.helpers.BindingAdapters;
import app.callback.ClickHandler;
import app.model.Product;

import com.twobegypt.android.R;

public class ProductGridBinding extends BaseProductGridBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    public final AppCompatButton actionButton;

    public final ProductItemBaseBinding firstItem;

    public final ProductItemBaseBinding fifthItem;

    public final ProductItemBaseBinding fourthItem;

    public final LinearLayout container4;

    public final ProductItemBaseBinding secondItem;

    public final View separatorTwo;

    public final View separatorOne;

    public final View dividerBottom;

    public final View dividerTop;

    public final ProductItemBaseBinding thirdItem;

    public final View.OnClickListener clickListener;

    static {
        // 16 is the size of the mapped array: slots 0 to 9 hold this layout's views, 10 to 14 the
        // included items and 15 the heading.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);

        // The view in slot 4 includes two item layouts, bound into slots 10 and 11; the view in
        // slot 7 (container4) includes three, bound into slots 12 to 14.
        INCLUDES.setIncludes(4, new String[] { "item_product_grid_view", "item_product_grid_view" }, new int[] { 10, 11 }, new int[] { R.layout.item_product_grid_view, R.layout.item_product_grid_view });

        INCLUDES.setIncludes(7, new String[] { "item_product_grid_view", "item_product_grid_view", "item_product_grid_view" }, new int[] { 12, 13, 14 }, new int[] { R.layout.item_product_grid_view, R.layout.item_product_grid_view, R.layout.item_product_grid_view });

        VIEW_IDS = new SparseIntArray();
        // The heading is looked up by id into slot 15, which the constructor passes to the
        // superclass as its LinearLayout.
        VIEW_IDS.put(R.id.carousel_heading, 15);
    }


    public ProductGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    // The views are mapped before the superclass constructor receives them
    private ProductGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots handled in onFieldChange. The superclass receives
        // the ImageView from slot 1, the heading from slot 15, the TextView from slot 2 and the
        // root ConstraintLayout from slot 0.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (LinearLayout) bindings[15], (TextView) bindings[2], (ConstraintLayout) bindings[0]);

        icon.setTag(null);
        label.setTag(null);
        container.setTag(null);

        actionButton = (AppCompatButton) bindings[3];
        actionButton.setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);

        firstItem = (ProductItemBaseBinding) bindings[10];
        if (firstItem != null) {
            // Sets this binding as the included binding's containing binding; the same is done for
            // all five items, and the null checks cover a slot that mapBindings left empty.
            firstItem.mContainingBinding = this;
        }

        secondItem = (ProductItemBaseBinding) bindings[11];
        if (secondItem != null) {
            secondItem.mContainingBinding = this;
        }

        dividerTop = (View) bindings[5];
        dividerTop.setTag(null);

        dividerBottom = (View) bindings[6];
        dividerBottom.setTag(null);

        container4 = (LinearLayout) bindings[7];
        container4.setTag(null);

        thirdItem = (ProductItemBaseBinding) bindings[12];
        if (thirdItem != null) {
            thirdItem.mContainingBinding = this;
        }

        fourthItem = (ProductItemBaseBinding) bindings[13];
        if (fourthItem != null) {
            fourthItem.mContainingBinding = this;
        }

        fifthItem = (ProductItemBaseBinding) bindings[14];
        if (fifthItem != null) {
            fifthItem.mContainingBinding = this;
        }

        separatorOne = (View) bindings[8];
        separatorOne.setTag(null);

        separatorTwo = (View) bindings[9];
        separatorTwo.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Built once from this binding and the id 1; it is attached to actionButton whenever bit
        // 256 is set during a pass.
        clickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // The parent reports pending work when any of the five included bindings has some, even
        // when its own flags are zero.
        if (firstItem.hasPendingBindings()) {
            return true;
        } else if (secondItem.hasPendingBindings()) {
            return true;
        } else if (thirdItem.hasPendingBindings()) {
            return true;
        } else if (fourthItem.hasPendingBindings()) {
            return true;
        } else if (fifthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is in every mask tested by executeBindings, so a full invalidation runs
            // every branch. The children are invalidated as well, and they rebind when this pass
            // executes their pending bindings.
            dirtyFlags = 256L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        fifthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int cx) {
        switch (fieldId) {
            case 0: {
                return onChangeViewModel((Product) object, cx);
            }
            case 1: {
                return onChangeViewModelItem((Product) object, cx);
            }
            case 2: {
                return onChangeViewModelMiddleItem((Product) object, cx);
            }
            case 3: {
                return onChangeViewModelMiddleItem2((Product) object, cx);
            }
            case 4: {
                return onChangeViewModelTopItem((Product) object, cx);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(Product viewModel, int cx) {
        // Only a cx of 0 marks the slot dirty. The four handlers below differ only in the bit they
        // set: 2, 4, 8 and 16 for slots 1 to 4.
        if (cx == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItem(Product viewModelItem, int cx) {
        if (cx == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMiddleItem(Product viewModelMiddleItem, int cx) {
        if (cx == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMiddleItem2(Product viewModelMiddleItem2, int cx) {
        if (cx == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTopItem(Product viewModelTopItem, int cx) {
        if (cx == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int fourthItemVisibility;
        int secondItemVisibility;
        int thirdItemVisibility;
        int fifthItemVisibility;

        // 319 is 256 plus bits 1 through 32, so this block runs on a full invalidation or on a
        // change in any observable slot. A visibility assigned in an else branch is never applied,
        // because each apply step below tests the same mask as its compute step.
        if ((dirtyFlags & 319L) != 0) {
            thirdItemVisibility = 8;

            if ((dirtyFlags & 289L) != 0) {
                // Registering null in slot 0 drops the observable held there; slots 1 to 4 are
                // handled the same way below.
                updateRegistration(0, (Observable) null);
                if ((dirtyFlags & 289L) != 0) {
                    dirtyFlags |= 65536;
                }
                // 8 is View.GONE. Worked case: when slot 0 reports a change, only bit 1 is set.
                // Bit 1 falls inside 319 and 289 only, so the pass hides fourthItem and
                // separatorTwo and leaves every other view untouched.
                fourthItemVisibility = 8;
            } else {
                fourthItemVisibility = 0;
            }

            if ((dirtyFlags & 290L) != 0) {
                updateRegistration(1, (Observable) null);
                if ((dirtyFlags & 290L) != 0) {
                    dirtyFlags |= 16384;
                }
                secondItemVisibility = 8;
            } else {
                secondItemVisibility = 0;
            }

            if ((dirtyFlags & 292L) != 0) {
                updateRegistration(2, (Observable) null);
                if ((dirtyFlags & 292L) != 0) {
                    dirtyFlags |= 1024;
                }
                fifthItemVisibility = 8;
            } else {
                fifthItemVisibility = 0;
            }

            if ((dirtyFlags & 296L) != 0) {
                updateRegistration(3, (Observable) null);
                if ((dirtyFlags & 296L) != 0) {
                    dirtyFlags |= 4096;
                }
            } else {
                thirdItemVisibility = 0;
            }

            if ((dirtyFlags & 304L) != 0) {
                updateRegistration(4, (Observable) null);
            }
        } else {
            fourthItemVisibility = 0;
            secondItemVisibility = 0;
            thirdItemVisibility = 0;
            fifthItemVisibility = 0;
        }

        // On a full invalidation the icon, label and content container are each given null through
        // the binding adapters.
        if ((dirtyFlags & 288L) != 0) {
            BindingAdapters.loadImage(this.icon, null);
            TextBindingAdapter.setText(this.label, null);
            BindingAdapters.bindContent(this.container, null);
        }

        if ((dirtyFlags & 256L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
            // Each child receives its position, from 0 for the first item to 4 for the fifth.
            this.firstItem.setCount(0);
            this.secondItem.setCount(1);
            this.thirdItem.setCount(2);
            this.fourthItem.setCount(3);
            this.fifthItem.setCount(4);
        }

        if ((dirtyFlags & 304L) != 0) {
            // Bit 16 (slot 4) or a full invalidation updates firstItem's visible flag.
            this.firstItem.setViewModelVisible(null);
        }

        if ((dirtyFlags & 384L) != 0) {
            this.firstItem.setViewModel(null);
            this.secondItem.setViewModel(null);
            this.thirdItem.setViewModel(null);
            this.fourthItem.setViewModel(null);
            this.fifthItem.setViewModel(null);
        }

        if ((dirtyFlags & 290L) != 0) {
            // Slot 1 (bit 2) drives the second item and the top divider together.
            this.secondItem.mRoot.setVisibility(secondItemVisibility);
            this.secondItem.setViewModelVisible(null);
            this.dividerTop.setVisibility(secondItemVisibility);
        }

        if ((dirtyFlags & 296L) != 0) {
            // Slot 3 (bit 8) drives container4, the bottom divider, separatorOne and the third
            // item together. Hiding container4 also hides the fourth and fifth items, because the
            // three are included inside it.
            this.dividerBottom.setVisibility(thirdItemVisibility);
            this.container4.setVisibility(thirdItemVisibility);
            this.thirdItem.mRoot.setVisibility(thirdItemVisibility);
            this.thirdItem.setViewModelVisible(null);
            this.separatorOne.setVisibility(thirdItemVisibility);
        }

        if ((dirtyFlags & 289L) != 0) {
            this.fourthItem.mRoot.setVisibility(fourthItemVisibility);
            this.fourthItem.setViewModelVisible(null);
            this.separatorTwo.setVisibility(fourthItemVisibility);
        }

        if ((dirtyFlags & 292L) != 0) {
            this.fifthItem.mRoot.setVisibility(fifthItemVisibility);
            this.fifthItem.setViewModelVisible(null);
        }

        // Runs on every pass regardless of flags, so pending changes in the children are applied
        // within the parent's pass.
        this.firstItem.executePendingBindings();
        this.secondItem.executePendingBindings();
        this.thirdItem.executePendingBindings();
        this.fourthItem.executePendingBindings();
        this.fifthItem.executePendingBindings();
    }

    @Override
    public final void handleClick(int id, View v) {
    }
}
