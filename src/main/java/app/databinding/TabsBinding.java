/*
 * Abstract binding for a tabbed screen. It keeps the RecyclerView in a final field and declares
 * setTabs for a subclass to implement; getTabs only returns mTabs, which stays null until
 * something stores it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tabs.AccountViewModel;

public abstract class TabsBinding extends ViewDataBinding {
    public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setTabs(AccountViewModel accountViewModel);

    public final RecyclerView recyclerView;

    public AccountViewModel mTabs;

    public AccountViewModel getTabs() {
        return mTabs;
    }
}
