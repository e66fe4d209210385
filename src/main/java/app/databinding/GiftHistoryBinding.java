/*
 * Shows or hides a progress bar from a Boolean loading value, in a layout whose root
 * ConstraintLayout also holds a RecyclerView. setLoading stores the value in the inherited
 * viewModel field, sets dirty bit 0x1 and requests a rebind. executeBindings later copies and
 * clears dirtyFlags under the lock and, when bit 0x1 or 0x2 is set, sets the bar's visibility.
 * invalidateAll, called at the end of construction, sets only bit 0x2, so the first pass also sets
 * the bar even if setLoading was never called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.twobegypt.android.R;

public class GiftHistoryBinding extends RecyclerHeaderBinding {

    /**
     * Read by mapBindings as the views-with-ids table, so the RecyclerView is located by its view
     * id and stored in slot 2.
     */
    public static final SparseIntArray sIncludes;
    public final ProgressBar progressBar;
    public long dirtyFlags = -1;

    public GiftHistoryBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sIncludes));
    }

    private GiftHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {

        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    static {
        sIncludes = new SparseIntArray();
        sIncludes.put(R.id.rv_gift_history, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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
        return false;
    }

    @Override
    public void setLoading(Boolean loading) {

        this.viewModel = loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int dressingLayout31 = 0;
        Boolean cond30 = this.viewModel;

        if ((flags & 0x3L) != 0) {
            // A null loading value unboxes to false, which leaves the bar GONE.
            boolean loading = ViewDataBinding.safeUnbox(cond30);
            if ((flags & 0x3L) != 0) {
                flags |= loading ? 0x8L : 0x4L;
            }
            dressingLayout31 = loading ? View.VISIBLE : View.GONE;
        }

        if ((flags & 0x3L) != 0) {
            this.progressBar.setVisibility(dressingLayout31);
        }
    }
}
