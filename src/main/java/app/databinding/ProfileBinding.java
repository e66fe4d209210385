/*
 * Base for a layout bound to a customer address, an account view model and a selection flag. It
 * only forwards construction to ViewDataBinding, and the three fields stay null until subclass
 * setters store them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.checkout.CustomerAddresses;
import tabs.AccountViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    public CustomerAddresses item;
    public AccountViewModel presenter;
    public Boolean selected;

    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setItem(CustomerAddresses item);

    public abstract void setPresenter(AccountViewModel presenter);

    public abstract void setSelected(Boolean selected);

}
