/*
 * Declares the views and variables of a toolbar layout: three views are kept as fields, and the
 * three variables are stored by the subclass setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.checkout.ItemListModel2;
import tabs.AccountViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public final CardView cardView;

    public final Toolbar toolbar;

    /**
     * Public and without getters, so readers access these variables directly.
     */
    public ItemListModel2 item;

    public AccountViewModel data;

    public Boolean flag;

    public ToolbarBinding(Object dataBindingComponent, View root, int localFieldCount, LinearLayoutCompat container
            , CardView toolbarContainer, FrameLayout adLayout, Toolbar toolbar) {
        super(dataBindingComponent, root, localFieldCount);
        this.container = container;
        // toolbarContainer is kept under the name cardView.
        cardView = toolbarContainer;
        this.toolbar = toolbar;
    }

    public abstract void setItem(ItemListModel2 item);

    public abstract void setData(AccountViewModel data);

    public abstract void setFlag(Boolean flag);

}
