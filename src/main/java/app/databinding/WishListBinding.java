/*
 * Drives a wish list screen's visibility from three inputs: an observed WishList, a Boolean
 * loading flag and a ListHandler for clicks. Each setter stores its value, sets one dirty bit
 * (0x1, 0x2 or 0x4) and requests a rebind, and invalidateAll sets 0x8. executeBindings copies and
 * clears the flags under the lock, then shows the scroll view only when the list has items and the
 * progress bar only while loading. Clicks on the empty and title views reach
 * _internalCallbackOnClick, which calls the current handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

import app.callbacks.ListHandler;
import app.checkout.WishList;
import com.twobegypt.android.generated.callback.OnClickListener;

public class WishListBinding extends ListScreenBinding3 implements OnClickListener.Listener {

    /**
     * Read as the views-with-ids table, so the wish-list RecyclerView is found by id and placed in
     * slot 5.
     */
    public static final SparseIntArray sIncludes;
    public final NestedScrollView scrollView;
    public final AppCompatTextView emptyView;
    public final AppCompatTextView titleView;
    public final ProgressBar progressBar;
    public final View.OnClickListener retryClick;
    public final View.OnClickListener titleClick;
    public long dirtyFlags = -1;

    public WishListBinding(DataBindingComponent bindingComponent, View root)
    {
        // Six slots: the RelativeLayout root at 0, the scroll view, empty view, title view and
        // progress bar at 1 to 4, and the RecyclerView at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sIncludes));
    }

    private WishListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {

        super(bindingComponent, root, 1,
                (RelativeLayout) bindings[0],
                (RecyclerView) bindings[5]);


        this.root.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.emptyView = (AppCompatTextView) bindings[2];
        this.emptyView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.retryClick = new OnClickListener(this, 1);

        this.titleClick = new OnClickListener(this, 2);
        invalidateAll();
    }

    static {
        sIncludes = new SparseIntArray();
        sIncludes.put(R.id.wish_list_rv, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 outright; every mask in executeBindings contains 0x8, so the next pass
            // rebuilds all views.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                WishList viewModel = (WishList) object;
                // Only a change reported with field id 0 dirties the view model bit; other
                // property ids return false, so their changes cause no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(WishList viewModel) {

        // Registering first makes later changes inside the WishList reach onFieldChange, and
        // passing a new object moves the observer off the old one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {

        this.mLoading = loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setListViewModel(ListHandler listViewModel) {

        this.mListViewModel = listViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, because the handler is read from
            // mListViewModel at click time and nothing on screen depends on it.
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressBarVisible = 0;
        int rootVisible = 0;
        WishList viewModel = this.mViewModel;
        Boolean loading = this.mLoading;

        // Mask 0xa means loading changed or a full pass; a null loading value unboxes to false,
        // which hides the bar.
        if ((flags & 0xaL) != 0) {
            boolean retryVisible = ViewDataBinding.safeUnbox(loading);
            if ((flags & 0xaL) != 0) {
                flags = retryVisible ? flags | 0x20L : flags | 0x10L;
            }
            progressBarVisible = retryVisible ? View.VISIBLE : View.GONE;
        }
        // Mask 0x9 means the view model changed or a full pass. A null view model counts as 0
        // items, so the scroll view is GONE, while a total count of 3 makes it VISIBLE.
        if ((flags & 0x9L) != 0) {
            // the list content is shown only when the wish list has items
            boolean visible = (viewModel != null ? viewModel.getTotalCount() : 0) > 0;
            if ((flags & 0x9L) != 0) {
                flags = visible ? flags | 0x80L : flags | 0x40L;
            }
            rootVisible = visible ? View.VISIBLE : View.GONE;
        }

        if ((flags & 0x9L) != 0) {
            this.scrollView.setVisibility(rootVisible);
        }
        // The listeners are attached only on a full pass, and they stay in place afterwards
        // because the listener objects never change.
        if ((flags & 0x8L) != 0) {
            this.emptyView.setOnClickListener(retryClick);
            this.titleView.setOnClickListener(titleClick);
        }
        if ((flags & 0xaL) != 0) {
            this.progressBar.setVisibility(progressBarVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackId) {

        // Both branches read mListViewModel at click time and do nothing if it is null: id 1, the
        // empty view, calls onPrimaryClick, and id 2, the title view, calls onSecondaryClick.
        switch (sourceId) {
            case 1: {
                ListHandler listViewModel = this.mListViewModel;
                boolean eventFired = listViewModel != null;
                if (eventFired) {
                    listViewModel.onPrimaryClick();
                }
                break;
            }
            case 2: {
                ListHandler listViewModel = this.mListViewModel;
                boolean eventHandledTwo = listViewModel != null;
                if (eventHandledTwo) {
                    listViewModel.onSecondaryClick();
                }
                break;
            }
        }
    }
}
