/*
 * Binds a product to an add-to-cart button. setItem and setDetail store their values, set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later uses those bits to set the button label
 * and, on a full invalidation, its click listener. The item is registered as observed field 0, so
 * a change on it comes back through onFieldChange and marks the item bit again. A click goes
 * through the ClickHandler made in the constructor to onClick, which passes the product's fields
 * to detail.addToCart only when both item and detail are non-null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import listeners.ClickHandler;

public class AddToCartBinding extends DetailItemBinding implements ClickHandler.BaseInterface {

    public final androidx.appcompat.widget.AppCompatButton addToCartButton;
    public final View.OnClickListener clickListener;

    public AddToCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 2 views found under root; slot 0 is cast to the root
        // layout and slot 1 to the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the views are mapped before the superclass is constructed
    private AddToCartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed slot 0, where setItem registers the
        // product.
        super(bindingComponent, root, 1);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.addToCartButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.addToCartButton.setTag(null);
        // Tagging root with this binding lets the data binding library return this same instance
        // for the view later.
        root.setTag(R.id.dataBinding, this);
        // Listener id 1 reaches onClick as sourceId; it is created before invalidateAll because
        // the pass that follows attaches it when bit 0x4 is set.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x4 alone; each mask in executeBindings includes
                // 0x4, so a full invalidation redraws the label and attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the product registered in setItem, is observed; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.model.Product) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.model.Product Item, int fieldId) {
        // Only fieldId 0 marks the item bit and returns true so a rebind follows; any other field
        // id returns false and leaves the label as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(app.model.Product userInfo) {
        // Moves observation of slot 0 from the previous product to this one, so change events from
        // the old product no longer reach onFieldChange.
        updateRegistration(0, userInfo);
        this.mItem = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        // The rebind is only scheduled; the button changes when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public void setDetail(app.callbacks.ProductActionHandler userInfo) {
        // The detail handler drives no view, so bit 0x2 matches no mask in executeBindings; it is
        // read only when onClick runs.
        this.mDetail = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.Product item = mItem;
        boolean itemRequiredOptions = false;
        java.lang.String androidStringAddToCart = null;

        // 0x5 is the item bit 0x1 plus the full-invalidation bit 0x4. Example: after setItem alone
        // dirtyFlags is 0x1 and the label is recomputed; after setDetail alone it is 0x2 and
        // nothing here runs.
        if ((dirtyFlags & 0x5L) != 0) {




                // A null item leaves itemRequiredOptions false, so the button shows the
                // add_to_cart string.
                if (item != null) {
                    // read item.requiredOptions
                    itemRequiredOptions = item.getRequiredOptions();
                }
            // Bits 0x10 and 0x8 only record which branch of the label expression was taken;
            // nothing later in this pass tests them.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemRequiredOptions) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.requiredOptions ? @string/view_product : @string/add_to_cart
                androidStringAddToCart = (itemRequiredOptions) ? (this.addToCartButton.getResources().getString(com.twobegypt.android.R.string.view_product)) : (this.addToCartButton.getResources().getString(com.twobegypt.android.R.string.add_to_cart));
        }
        // The text set here is view_product when the product requires options and add_to_cart
        // otherwise.
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(addToCartButton, androidStringAddToCart);
        }
        // The listener never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addToCartButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Reads mDetail and mItem at click time, not values from the last binding pass, so a click
     * after setItem already uses the new product. Nothing happens if either is null; sourceId and
     * the view are not used.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // detail
        app.callbacks.ProductActionHandler detail = mDetail;
        // item
        app.model.Product item = mItem;
        // detail != null
        boolean detailJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.name
        java.lang.String itemName = null;
        // item.entityId
        java.lang.String itemEntityId = null;
        // item.requiredOptions
        boolean itemRequiredOptions = false;
        // item.thumbNail
        java.lang.String itemThumbNail = null;
        // item.dominantColor
        java.lang.String itemDominantColor = null;



        detailJavaLangObjectNull = (detail) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (detailJavaLangObjectNull && itemJavaLangObjectNull) {


            itemName = item.getName();
            itemEntityId = item.getEntityId();
            itemRequiredOptions = item.getRequiredOptions();
            itemThumbNail = item.getThumbNail();
            itemDominantColor = item.getDominantColor();


            // requiredOptions goes first, the same flag that chose the button label, followed by
            // entity id, name, thumbnail and dominant colour.
            detail.addToCart(itemRequiredOptions, itemEntityId, itemName, itemThumbNail, itemDominantColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): detail
        flag 2 (0x4L): null
        flag 3 (0x8L): item.requiredOptions ? @string/view_product : @string/add_to_cart
        flag 4 (0x10L): item.requiredOptions ? @string/view_product : @string/add_to_cart
    flag mapping end*/
}
