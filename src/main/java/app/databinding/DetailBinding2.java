/*
 * Abstract binding that holds a Suggestion item and a CartIdAllocator detail as public fields;
 * subclasses supply the two setters for these variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.CartIdAllocator;
import app.search2.Suggestion;

public abstract class DetailBinding2 extends ViewDataBinding {


    public CartIdAllocator mDetail;

    public Suggestion mItem;

    public DetailBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(Suggestion item);

    public abstract void setDetail(CartIdAllocator detail);

}
