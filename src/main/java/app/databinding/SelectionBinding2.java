/*
 * Abstract binding base with no views of its own, holding an Invoice state and an AccountViewModel
 * item that subclasses receive through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.checkout.Invoice;
import tabs.AccountViewModel;

public abstract class SelectionBinding2 extends ViewDataBinding {

    public Invoice state;
    public AccountViewModel item;

    public SelectionBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setState(Invoice state);

    public abstract void setItem(AccountViewModel item);

}
