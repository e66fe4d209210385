/*
 * Abstract holder for a home screen's root layout, non-swipeable view pager, bottom navigation bar
 * and toolbar. It declares no variables, so subclasses only pass in the views found in the layout,
 * and the fields stay fixed afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanlalia.lanlalia.customviews.NonSwipeableViewPager;

public abstract class HomeNavBinding extends ViewDataBinding {

   public final ConstraintLayout rootLayout;

    public final NonSwipeableViewPager viewPager;

    public final BottomNavigationView bottomNav;

    public final Toolbar toolbar;

    public HomeNavBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, NonSwipeableViewPager viewPager, BottomNavigationView bottomNav, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.bottomNav = bottomNav;
        this.toolbar = toolbar;
    }
}
