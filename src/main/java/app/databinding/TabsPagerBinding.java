/*
 * Holds a view pager, a tab layout, three recycler lists and a scroll container. It also holds
 * nullable slots for a category model, a show-tabs flag and a cart id allocator, which subclasses
 * set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.form.CategoryModel;
import app.callbacks.CartIdAllocator;

public abstract class TabsPagerBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @Nullable
  public CategoryModel pageItem;

  /**
   * The flag is boxed, so null is a separate state from false.
   */
  @Nullable
  public Boolean showTabs;

  @Nullable
  public CartIdAllocator tabItem;

  public TabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ViewPager2 viewPager, TabLayout tabLayout,
      RecyclerView firstList, NestedScrollView scrollContainer, LinearLayout footerLayout,
      RecyclerView secondList, RecyclerView thirdList) {
    // headerLayout and footerLayout are accepted but not stored, so this class gives no direct
    // access to them.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.firstList = firstList;
    this.scrollContainer = scrollContainer;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }

  public abstract void setPageItem(@Nullable CategoryModel pageItem);

  public abstract void setShowTabs(@Nullable Boolean showTabs);

  public abstract void setTabItem(@Nullable CartIdAllocator tabItem);
}
