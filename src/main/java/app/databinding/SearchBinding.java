package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.checkout.ContactEmail;
import callbacks.AddressViewModel;

/**
 * Base binding for a search input with a model, a handler and a flag.
 */
public abstract class SearchBinding extends ViewDataBinding {

    // field databinding fields
    public final EditText searchInput;

    // constructor
    public SearchBinding(Object dataBindingComponent, View v, int localFieldId, EditText searchInput) {     super(dataBindingComponent, v, localFieldId);

        this.searchInput = searchInput;
    }

    
    // setters
    public abstract void setSearchModel( ContactEmail itemData);

    /**
     * Subclasses store the handler in searchHandler.
     */
    public abstract void setSearchHandler( AddressViewModel addressViewModel);

    public abstract void setFlagValue( Boolean flag);


    // field databinding dataBindingFields
    public Boolean flagValue;
    public ContactEmail searchModel;
    public AddressViewModel searchHandler;
}
