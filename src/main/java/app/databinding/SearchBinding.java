/*
 * Abstract binding for a search layout with one text input, holding a ContactEmail model, a
 * DialogHolder handler and a loading flag. Subclasses implement the setters, and the getters read
 * the public fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.checkout.ContactEmail;
import app.callbacks.DialogHolder;

public abstract class SearchBinding extends ViewDataBinding {

    // field databinding fields
    public final EditText searchInput;

    // constructor
    public SearchBinding(Object dataBindingComponent, View v, int localFieldId, EditText searchInput) {     super(dataBindingComponent, v, localFieldId);

        this.searchInput = searchInput;
    }

    
    // setters
    public abstract void setSearchModel( ContactEmail itemData);

    public abstract void setSearchHandler( DialogHolder addressViewModel);

    public abstract void setLoadingFlag( Boolean flag);


    // field databinding dataBindingFields
    public Boolean mLoadingFlag;
    public ContactEmail mSearchModel;
    public DialogHolder mSearchHandler;

    public Boolean getLoadingFlag() {
        return mLoadingFlag;
    }

    /** The loading flag under the name the dialog's observer sets it by. */
    public void setLoading(Boolean loading) {
        // Forwards to the abstract setLoadingFlag, so the subclass implementation decides what the
        // flag changes.
        setLoadingFlag(loading);
    }

    public ContactEmail getSearchModel() {
        return mSearchModel;
    }

    public DialogHolder getSearchHandler() {
        return mSearchHandler;
    }
}
