/*
 * Holds two recycler lists, a bottom bar and a title text for a screen built on an app bar and a
 * coordinator layout. It also holds nullable slots for three visibility flags, a list of filter
 * groups, a catalog response and an action listener. Subclasses fill the slots through the
 * abstract setters, and the getters only return the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.form.CatalogProductsResponseModel;
import app.form.FilterGroup;
import app.handler.CatalogActionListener;

public abstract class CollapsingListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final RecyclerView sideList;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * These flags are boxed, so null is distinct from false, and the getters return null unchanged
   * rather than unboxing it.
   */
  @Nullable
  public Boolean mShowHeader;

  @Nullable
  public Boolean mShowFooter;

  @Nullable
  public Boolean mShowEmpty;

  @Nullable
  public ArrayList<FilterGroup> mItemList;

  @Nullable
  public CatalogProductsResponseModel mHeaderItem;

  @Nullable
  public CatalogActionListener mFooterItem;

  public CollapsingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, RecyclerView mainList,
      AppCompatTextView title, RelativeLayout loadingOverlay, LinearLayoutCompat bottomBar,
      RecyclerView sideList, AppCompatTextView txtBtn, AppCompatTextView titleText) {
    // Only four of the views passed in are kept. The app bar, coordinator, title, loading overlay
    // and txtBtn arguments are accepted, but no field holds them.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainList = mainList;
    this.bottomBar = bottomBar;
    this.sideList = sideList;
    this.titleText = titleText;
  }

  public abstract void setShowHeader(@Nullable Boolean showHeader);

  public abstract void setShowFooter(@Nullable Boolean showFooter);

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  public abstract void setItemList(@Nullable ArrayList<FilterGroup> itemList);

  public abstract void setHeaderItem(@Nullable CatalogProductsResponseModel headerItem);

  public abstract void setFooterItem(@Nullable CatalogActionListener footerItem);

    public Boolean getShowHeader() {
        return mShowHeader;
    }

    public Boolean getShowFooter() {
        return mShowFooter;
    }

    public Boolean getShowEmpty() {
        return mShowEmpty;
    }

    /**
     * Returns the field's own reference, not a copy, so a caller that modifies the returned list
     * changes the list this binding holds.
     */
    public ArrayList<FilterGroup> getItemList() {
        return mItemList;
    }

    public CatalogProductsResponseModel getHeaderItem() {
        return mHeaderItem;
    }

    public CatalogActionListener getFooterItem() {
        return mFooterItem;
    }
}
