/*
 * Declares a binding with one label TextView and two variables, a SearchTerm and a CatalogState,
 * whose setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.state.CatalogState;
import app.storelocator.SearchTerm;

public abstract class TitleBinding3 extends ViewDataBinding {

    // variables
    public SearchTerm userInfo;
    public CatalogState displayConfig;
    // views
    public final android.widget.TextView label;

    public TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        // The label is fixed at construction and is never replaced.
        this.label = label;
    }


    public abstract void setUserInfo(SearchTerm UserInfo);

    public abstract void setDisplayConfig(CatalogState displayConfig);

}
