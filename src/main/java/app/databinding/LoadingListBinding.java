/*
 * Binds a list screen that has a progress bar. setLoading and setData store their values and set
 * dirty bits: 1 for data, 2 for loading, and 4 for everything (set by invalidateAll).
 * executeBindings turns those bits into the visibility of the progress bar and the RecyclerView.
 * The data model is registered as an observable in slot 0, so a field-0 change notice from it
 * marks the list dirty again without another setData call.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemListModel;

import com.twobegypt.android.R;

public class LoadingListBinding extends BaseRecyclerBinding {

    public long dirtyFlags = -1L;

    public final ProgressBar progressBar;

    public LoadingListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are mapped before the superclass constructor receives them
    private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the single observable, the ItemListModel in slot 0;
        // mapped view slot 1 is the RecyclerView that the superclass keeps as list.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);

        ((RelativeLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);

        list.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = this.loading;
        ItemListModel data = this.data;
        int dataTotalCount = 0;
        int loadingVisibleInt;
        int listVisibleInt = 0;

        if ((dirtyFlags & 6L) != 0) {
            boolean loadingUnbox = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 6L) != 0) {
                if (loadingUnbox) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, setLoading(true) sets bit 2; 2 &
            // 6 is nonzero, so the bar is shown, while 2 & 5 is zero, so the list is left as it
            // was. A null loading value unboxes to false and hides the bar.
            loadingVisibleInt = loadingUnbox ? 0 : 8;
        } else {
            loadingVisibleInt = 0;
        }

        if ((dirtyFlags & 5L) != 0) {
            if (data != null) {
                dataTotalCount = data.getTotalCount();
            }
            // hasItems is true only for a total count above zero; a null model counts as zero, so
            // the list is hidden.
            boolean hasItems = dataTotalCount > 0;
            if ((dirtyFlags & 5L) != 0) {
                if (hasItems) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            listVisibleInt = hasItems ? 0 : 8;
        }

        if ((dirtyFlags & 6L) != 0) {
            this.progressBar.setVisibility(loadingVisibleInt);
        }

        if ((dirtyFlags & 5L) != 0) {
            this.list.setVisibility(listVisibleInt);
        }
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setData(ItemListModel data) {
        // Moves the slot-0 observable registration to the new model, so only changes from that
        // model reach onFieldChange.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object var, int fieldId) {
        switch (index) {
            case 0:
                return onChangeData((ItemListModel) var, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ItemListModel data, int fieldId) {
        // Only field id 0 marks the data dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
