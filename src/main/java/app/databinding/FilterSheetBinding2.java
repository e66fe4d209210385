/*
 * Holds a filter sheet's views and three bound variables: the filter state and the sort and filter
 * switches. The views are the root layout, apply and reset buttons, sort and filter icons, the
 * item list and the filter card. Setters are abstract, so subclasses decide how values are stored
 * and views refreshed. The getters only return the m-prefixed fields as last assigned.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MenuActionHandler;

public abstract class FilterSheetBinding2 extends ViewDataBinding {

   public final LinearLayoutCompat rootLayout;

    public final AppCompatButton applyButton;

    public final AppCompatButton resetButton;

    public final AppCompatImageView sortIcon;

    public final RecyclerView itemList;

    public final AppCompatImageView filterIcon;

    public final CardView filterCard;

    public MenuActionHandler mFilterState;

    /**
     * These are boxed, so they can be null before a setter runs, and code that unboxes them must
     * allow for that.
     */
    public Boolean mSortEnabled;

    public Boolean mFilterEnabled;

    /**
     * The views arrive already found by the subclass and are stored as given, and the local field
     * count goes straight to the library.
     */
    public FilterSheetBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat rootLayout, AppCompatButton applyButton, AppCompatButton resetButton, AppCompatImageView sortIcon, RecyclerView itemList, AppCompatImageView filterIcon, CardView filterCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.sortIcon = sortIcon;
        this.itemList = itemList;
        this.filterIcon = filterIcon;
        this.filterCard = filterCard;
    }

    public abstract void setFilterState(MenuActionHandler filterState);

    public abstract void setSortEnabled(Boolean sortEnabled);

    public abstract void setFilterEnabled(Boolean filterEnabled);

    public MenuActionHandler getFilterState() {
        return mFilterState;
    }

    public Boolean getSortEnabled() {
        return mSortEnabled;
    }

    public Boolean getFilterEnabled() {
        return mFilterEnabled;
    }
}
