/*
 * Abstract binding for a layout with a single list, holding an ItemData model and a Boolean flag
 * in public fields whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemData;

/**
 * The third constructor argument goes to ViewDataBinding unchanged, and the list is the only view
 * kept.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {

    // field databinding fields
    public final RecyclerView recyclerView;

    // constructor
    public RecyclerListBinding2(Object dataBindingComponent, View v, int localFieldId, RecyclerView recyclerView) {     super(dataBindingComponent, v, localFieldId);

        this.recyclerView = recyclerView;
    }

    
    // setters
    public abstract void setDataModel( ItemData itemData);

    public abstract void setFlagValue( Boolean flag);


    // field databinding dataBindingFields
    public ItemData dataModel;
    public Boolean flagValue;
}
