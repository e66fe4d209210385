/*
 * Declares the shared shape of a store/catalog list binding. Its variables are loading, error and
 * empty flags, a list of filter groups, a header response and an AccountViewModel. It also holds
 * references to its lists, sort bar, title and toolbar. Subclasses implement each setter, and the
 * getters return only what a subclass has stored in the matching field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.form.CatalogProductsResponseModel;
import app.form.FilterGroup;
import tabs.AccountViewModel;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public abstract class StoreListBinding2 extends ViewDataBinding {

    // variables
    public Boolean mLoadingVisible;
    public Boolean mErrorVisible;
    public Boolean mEmptyVisible;
    public ArrayList<FilterGroup> mItems;
    public CatalogProductsResponseModel mHeader;
    public AccountViewModel mFilter;
    // views
    public final androidx.recyclerview.widget.RecyclerView mainList;
    public final androidx.recyclerview.widget.RecyclerView filterList;
    public final androidx.appcompat.widget.LinearLayoutCompat sortBar;
    public final androidx.recyclerview.widget.RecyclerView storeList;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final Toolbar toolbar;

    /**
     * Views arrive already cast from the subclass's mapped array. The local field count tells the
     * base class how many observables the subclass may register.
     */
    public StoreListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , CoordinatorLayout cartList
            , RecyclerView mainList
            , RecyclerView filterList
            , AppCompatTextView deliveryOne
            , RelativeLayout collapsingToolbarLayout
            , LinearLayoutCompat sortBar
            , RecyclerView storeList
            , AppCompatTextView clearAllText
            , AppCompatTextView titleText
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainList = mainList;
        this.filterList = filterList;
        this.sortBar = sortBar;
        this.storeList = storeList;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }


    /**
     * The three visibility setters take nullable Boolean values, so null is a possible input for a
     * subclass.
     */
    public abstract void setLoadingVisible(Boolean UserInfo);

    public abstract void setErrorVisible(Boolean UserInfo);

    public abstract void setEmptyVisible(Boolean UserInfo);

    public abstract void setItems(ArrayList<FilterGroup> Items);

    public abstract void setHeader(CatalogProductsResponseModel Header);

    public abstract void setFilter(AccountViewModel Filter);

    /**
     * Returns null until a subclass setter stores a value.
     */
    public ArrayList<FilterGroup> getItems() {
        return mItems;
    }

    public CatalogProductsResponseModel getHeader() {
        return mHeader;
    }

    public AccountViewModel getFilter() {
        return mFilter;
    }

}
