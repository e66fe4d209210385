/*
 * Binds the catalog screen's list layout: it maps the inflated views, shows or hides the progress
 * bar and two icons from the refreshing, has-more and empty flags, and attaches three click
 * listeners. Each setter stores its value, sets one bit in pendingFlags under the object's lock
 * and requests a rebind. executeBindings later takes and clears those bits and touches only the
 * views whose bits were set. The layout toggle reads and writes the "catalogViewType" entry in the
 * "configurationPreference" shared preferences, so the label chosen at bind time and the layout
 * chosen on click stay in step across launches.
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lanlalia.lanlalia.activities.SearchCatalogActivity;
import com.twobegypt.android.R;
import app.callbacks.AddressNavigator;
import androidx.core.content.ContextCompat;
import app.helpers.DeviceUtils;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.search2.QueryResult;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class CatalogBinding extends ToolbarListBinding implements OnClickListener.Listener {

    /**
     * Maps each layout id to its slot in the 16-entry array that mapBindings fills; the
     * constructor casts slots 7 to 15 from it and reads slots 0 to 6 as well.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.catalog_product_list_layout, 7);
        viewIdMap.put(R.id.app_bar_layout, 8);
        viewIdMap.put(R.id.products_options_layout, 9);
        viewIdMap.put(R.id.sort_tv, 10);
        viewIdMap.put(R.id.filter_tv, 11);
        viewIdMap.put(R.id.total_found, 12);
        viewIdMap.put(R.id.product_list_container, 13);
        viewIdMap.put(R.id.products_rv, 14);
        viewIdMap.put(R.id.toolbar, 15);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40, the
     * full-rebind bit. Bits in use: 0x1 refreshing, 0x4 has more items, 0x10 listener, 0x20 empty,
     * 0x40 full rebind.
     */
    public long pendingFlags = -1L;

    // views
    public final RelativeLayout gridToggle;
    public final AppCompatImageView gridIcon;
    public final RelativeLayout listToggle;
    public final AppCompatImageView listIcon;
    public final ProgressBar progressBar;

    public final View.OnClickListener gridClickListener;
    public final View.OnClickListener filterClickListener;
    public final View.OnClickListener sortClickListener;

    public CatalogBinding(DataBindingComponent dataBindingComponent, View v) {
        // 16 is the number of view slots, one more than the highest index in viewIdMap (15, the
        // toolbar).
        this(dataBindingComponent, v, ViewDataBinding.mapBindings(dataBindingComponent, v, 16, null, viewIdMap));
    }

    private CatalogBinding(DataBindingComponent dataBindingComponent, View v, Object[] views) {
        // Hands the id-mapped views (slots 7 to 15) and slot 5 to the base constructor; the other
        // views are kept in this class's own fields below.
        super(dataBindingComponent, v, 0, ((AppBarLayout)views[8]),
                ((CoordinatorLayout)views[7]),
                ((AppCompatTextView)views[11]),
                ((RelativeLayout)views[13]),
                ((LinearLayoutCompat)views[9]),
                ((RecyclerView)views[14]),
                ((AppCompatTextView)views[10]),
                ((AppCompatTextView)views[5]),
                ((Toolbar)views[15]),
                ((AppCompatTextView)views[12]));
        ((RelativeLayout)views[0]).setTag(null);
        // Each view's tag is cleared after lookup, which removes the binding marker the layout
        // placed there so the tag is free for other use.
        gridToggle = ((RelativeLayout)views[1]);
        gridToggle.setTag(null);
        gridIcon = ((AppCompatImageView)views[2]);
        gridIcon.setTag(null);
        listToggle = ((RelativeLayout)views[3]);
        listToggle.setTag(null);
        listIcon = ((AppCompatImageView)views[4]);
        listIcon.setTag(null);
        progressBar = ((ProgressBar)views[6]);
        progressBar.setTag(null);
        titleText.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be found from that
        // view later.
        v.setTag(R.id.dataBinding, this);
        // These numbers are the ids _internalCallbackOnClick switches on: 1 for gridToggle, 2 for
        // listToggle, 3 for titleText (the layout switch).
        this.gridClickListener = new OnClickListener(this, 1);
        this.filterClickListener = new OnClickListener(this, 3);
        this.sortClickListener = new OnClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first executeBindings, so every listener,
        // label and visibility is applied once.
        invalidateAll();
    }

    @Override
    public void setHasMoreItems(Boolean hasMoreItems) {
        // The field is written before the bit is set, so when executeBindings sees 0x4 the new
        // value is already stored; observers are then notified and a rebind is scheduled.
        this.mHasMoreItems = hasMoreItems;
        synchronized(this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setIsRefreshing(Boolean isRefreshing) {
        // Same pattern under bit 0x1, which drives the progress bar.
        this.mIsRefreshing = isRefreshing;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Defaults to 1 (list); only the grid branch raises it to 2, and the result is handed to
        // the products adapter.
        int viewType = 1;
        // Nothing happens for any id when no catalog listener is set; id 2 only checks the
        // listener and the view for null, and id 1 only the listener.
        switch(id) {
            case 2: {
                AddressNavigator catalogListener = this.mCatalogListener;
                if (catalogListener != null) {
                    Objects.requireNonNull(catalogListener);
                    Intrinsics.checkNotNullParameter(view, "view");
                }
                break;
            }
            case 3: {
                AddressNavigator catalogListener = this.mCatalogListener;
                if (catalogListener != null) {
                    Objects.requireNonNull(catalogListener);
                    Intrinsics.checkNotNullParameter(view, "view");
                    // switch the product list between list and grid layout and remember the choice
                    RecyclerView.Adapter<?> adapter = ((SearchCatalogActivity) catalogListener.getHost()).getBinding().recyclerView.getAdapter();
                    // View type 1 at position 0 is read as the list layout showing, so the click
                    // switches to grid; any other type, or a null adapter, takes the list branch.
                    // Example: rows of type 1 give a two-column GridLayoutManager, the list icon
                    // and text on the toggle, and 2 stored in the preference.
                    if (adapter != null && adapter.getItemViewType(0) == 1) {
                        GridLayoutManager manager = new GridLayoutManager((SearchCatalogActivity) catalogListener.getHost(), 2);
                        ((SearchCatalogActivity) catalogListener.getHost()).getBinding().recyclerView.setLayoutManager(manager);
                        // The cast holds because id 3 is attached only to titleText, an
                        // AppCompatTextView.
                        AppCompatTextView toggleText = (AppCompatTextView) view;
                        SearchCatalogActivity activity = (SearchCatalogActivity) catalogListener.getHost();
                        // The toggle shows the layout the next click switches to, not the one now
                        // on screen.
                        toggleText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity,
                                R.drawable.list), null, null, null);
                        toggleText.setText(((SearchCatalogActivity) catalogListener.getHost()).getResources()
                                .getString(R.string.list));
                        Context context = (SearchCatalogActivity) catalogListener.getHost();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter("configurationPreference", "preferenceFile");
                        // Mode 0 is Context.MODE_PRIVATE; apply() writes asynchronously, and a
                        // later full rebind reads 2 here and labels the toggle with the list text.
                        SharedPreferences.Editor editor = context.getSharedPreferences("configurationPreference", 0)
                                .edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "context.getSharedPrefere\u2026ile, MODE_PRIVATE).edit()");
                        editor.putInt("catalogViewType", 2).apply();
                        viewType = 2;
                    } else {
                        // Back to a single-column LinearLayoutManager; the preference stores 1 and
                        // the toggle offers grid again.
                        LinearLayoutManager manager = new LinearLayoutManager((SearchCatalogActivity) catalogListener.getHost());
                        ((SearchCatalogActivity) catalogListener.getHost()).getBinding().recyclerView.setLayoutManager(manager);
                        AppCompatTextView toggleText = (AppCompatTextView) view;
                        SearchCatalogActivity activity = (SearchCatalogActivity) catalogListener.getHost();
                        toggleText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(activity,
                                R.drawable.grid), null, null, null);
                        toggleText.setText(((SearchCatalogActivity) catalogListener.getHost()).getResources()
                                .getString(R.string.grid));
                        Context context = (SearchCatalogActivity) catalogListener.getHost();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter("configurationPreference", "preferenceFile");
                        SharedPreferences.Editor editor = context.getSharedPreferences("configurationPreference", 0)
                                .edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "context.getSharedPrefere\u2026ile, MODE_PRIVATE).edit()");
                        editor.putInt("catalogViewType", 1).apply();
                    }
                    ((SearchCatalogActivity) catalogListener.getHost()).getProductsAdapter().setViewType(viewType);
                    ((SearchCatalogActivity) catalogListener.getHost()).getProductsAdapter().notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                AddressNavigator catalogListener = this.mCatalogListener;
                if (catalogListener != null) {
                    Objects.requireNonNull(catalogListener);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any bit a setter sets during this
            // pass for the next pass instead of losing it.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        Boolean isRefreshing = this.mIsRefreshing;
        Boolean hasMoreItems = this.mHasMoreItems;
        Boolean isEmpty = this.mIsEmpty;

        // 0x41 means the refreshing value changed or a full rebind was asked for. Example:
        // setIsRefreshing(true) sets 0x1 and the bar becomes VISIBLE; false or null unboxes to
        // false and gives GONE.
        long isRefreshingFlags = dirtyFlags & 0x41L;
        int progressVisibility;
        if (isRefreshingFlags != 0L) {
            boolean refreshing = ViewDataBinding.safeUnbox(isRefreshing);
            if (isRefreshingFlags != 0L) {
                dirtyFlags |= refreshing ? 0x1000L : 0x800L;
            }
            if (!refreshing) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            // Placeholder only: the progress bar is updated under the same 0x41 test below, so
            // this value is never applied.
            progressVisibility = 0;
        }

        // 0x44 drives gridIcon from the has-more flag: true gives VISIBLE, false or null GONE.
        long hasMoreItemsFlags = dirtyFlags & 0x44L;
        int gridIconVisibility;
        if (hasMoreItemsFlags != 0L) {
            boolean moreItems = ViewDataBinding.safeUnbox(hasMoreItems);
            if (hasMoreItemsFlags != 0L) {
                dirtyFlags |= moreItems ? 0x100L : 0x80L;
            }
            if (!moreItems) {
                gridIconVisibility = View.GONE;
            } else {
                gridIconVisibility = View.VISIBLE;
            }
        } else {
            gridIconVisibility = 0;
        }

        // On a full rebind, records in dirtyFlags which stored view type was found; the view
        // updates below read the preference again themselves.
        long initialFlags = dirtyFlags & 0x40L;
        if (initialFlags != 0L) {
            if (initialFlags != 0L) {
                long typeFlags;
                long textFlags;
                // A missing entry reads as 2, so before any click the toggle is labeled as if grid
                // were showing and offers the list layout.
                if (getRoot().getContext().getSharedPreferences("configurationPreference", 0).getInt("catalogViewType", 2) == 1) {
                    typeFlags = dirtyFlags | 0x400L;
                    textFlags = 0x10000L;
                } else {
                    typeFlags = dirtyFlags | 0x200L;
                    textFlags = 0x8000L;
                }
                dirtyFlags = typeFlags | textFlags;
            }
        }

        // 0x60 is the empty bit or a full rebind. Example: setIsEmpty(true) makes listIcon
        // VISIBLE; false or null makes it GONE.
        long isEmptyFlags = dirtyFlags & 0x60L;
        int listIconVisibility;
        if (isEmptyFlags != 0L) {
            boolean empty = ViewDataBinding.safeUnbox(isEmpty);
            if (isEmptyFlags != 0L) {
                dirtyFlags |= empty ? 0x4000L : 0x2000L;
            }
            listIconVisibility = empty ? View.VISIBLE : View.GONE;
        } else {
            listIconVisibility = 0;
        }

        // Listeners, drawable and label are applied only on a full rebind, not on ordinary setter
        // calls; after the click handler changes the label directly, a later full rebind gives the
        // same text from the stored preference.
        if ((0x40L & dirtyFlags) != 0L) {
            this.gridToggle.setOnClickListener(gridClickListener);
            this.listToggle.setOnClickListener(sortClickListener);
            AppCompatTextView toggleText = this.titleText;
            Context context;
            int drawableId;
            // A stored 1 (list showing) gives the grid drawable and grid text, the layout a click
            // would switch to; any other value gives list.
            if (getRoot().getContext().getSharedPreferences("configurationPreference", 0).getInt("catalogViewType", 2) == 1) {
                context = this.titleText.getContext();
                drawableId = R.drawable.grid;
            } else {
                context = this.titleText.getContext();
                drawableId = R.drawable.list;
            }
            TextViewBindingAdapter.setDrawableStart(toggleText, AppCompatResources.getDrawable(context, drawableId));
            this.titleText.setOnClickListener(filterClickListener);
            AppCompatTextView labelText = this.titleText;
            Resources resources;
            int textId;
            if (getRoot().getContext().getSharedPreferences("configurationPreference", 0).getInt("catalogViewType", 2) == 1) {
                resources = this.titleText.getResources();
                textId = R.string.grid;
            } else {
                resources = this.titleText.getResources();
                textId = R.string.list;
            }
            TextViewBindingAdapter.setText(labelText, resources.getString(textId));
        }
        // Each view is touched only when one of its source bits is dirty, so unrelated setter
        // calls leave it alone.
        if ((0x44L & dirtyFlags) != 0L) {
            this.gridIcon.setVisibility(gridIconVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.listIcon.setVisibility(listIconVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is between a setter or invalidateAll and the next
        // executeBindings.
        synchronized(this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough: 0x40 is in every mask executeBindings tests, so it alone
            // covers every view.
            pendingFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setHeader(QueryResult queryResult) {
        // Stores the header only: no bit is set and no rebind is requested, so nothing on screen
        // changes from this call alone.
        this.mHeader = queryResult;
    }

    @Override
    public void setCatalogListener(AddressNavigator CatalogListener) {
        // The click handler reads mCatalogListener when a click arrives, so a new listener takes
        // effect on the next click.
        this.mCatalogListener = CatalogListener;
        synchronized(this) {
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setIsEmpty(Boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            // Bit 0x20 drives listIcon's visibility.
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never mark anything dirty here.
        return false;
    }
}
