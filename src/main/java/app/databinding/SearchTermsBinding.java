/*
 * Shows or hides the progress bar on a search-terms layout according to a boxed loading flag.
 * setLoading sets bit 2 and invalidateAll sets bit 4, and each requests a rebind; executeBindings
 * clears the flags under the lock and applies the visibility when either bit is set. Field changes
 * reported for slot 0 set bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storelocator.TermsResponse;
import com.twobegypt.android.R;

public class SearchTermsBinding extends SearchTermsBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final ProgressBar progressBar;

    static {
        // The RecyclerView with this id goes to slot 2 of the mapped array; slot 0 is the root
        // layout and slot 1 the progress bar.
        viewIdMap.put(R.id.search_terms_rv, 2);
    }

    public SearchTermsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private SearchTermsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One observed local field is declared, matching the slot 0 that onFieldChange accepts.
        super(bindingComponent, view, 1, (RecyclerView) objects[2]);
        // Replaced right away by invalidateAll, which sets the flags to 4.
        this.dirtyFlags = -1L;
        ((RelativeLayout) objects[0]).setTag(null);
        this.progressBar = (ProgressBar) objects[1];
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        boolean booleanValue;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.mLoading;
        // Mask 6 is bits 2 (setLoading) and 4 (invalidateAll); bit 1 from onFieldChange lies
        // outside it and changes no view here.
        long j2 = j & 6;
        if (j2 != 0) {
            // safeUnbox turns a null flag into false: null gives 8 (GONE) and true gives 0
            // (VISIBLE).
            booleanValue = ViewDataBinding.safeUnbox(bool);
            if (j2 != 0) {
                j |= booleanValue ? 16L : 8L;
            }
            i = booleanValue ? 0 : 8;
        } else {
            i = 0;
        }
        if ((j & 6) != 0) {
            this.progressBar.setVisibility(i);
        }
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        TermsResponse termResponse = (TermsResponse) object;
        // Only fieldId 0 counts; it sets bit 1 and returns true, so the base class requests a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.databinding.SearchTermsBaseBinding
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override // app.databinding.SearchTermsBaseBinding
    public void setViewModel(TermsResponse viewModel) {
        // Only stores the model: no dirty bit, notification or rebind request follows, so this
        // call alone changes no view.
        this.mViewModel = viewModel;
    }
}
