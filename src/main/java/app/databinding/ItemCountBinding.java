/*
 * Binds a suggestion row to a SuggestTag, showing its HTML label and its count in two text views.
 * Tapping the row submits that label to a search view taken from a SearchViewRef. Setters set a
 * dirty bit and request a rebind. executeBindings later reads the bits once, clears them under the
 * lock and pushes only the affected values. The click listener is attached only on a full
 * invalidation, and the selection is read only when a click arrives.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.os.Build;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.callbacks.SearchViewRef;
import app.storelocator.SuggestTag;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.DataBindingComponent;

public class ItemCountBinding extends ItemSelectionBinding2 implements OnClickListener.Listener {

    public final LinearLayoutCompat mboundView0;
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback14;

    public ItemCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback14 = new OnClickListener(this, 1);
        // invalidateAll runs after mCallback14 is created, so the first executeBindings can attach
        // it to the root row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 selection, 0x2 option and 0x4 full rebind. Assigning 4 replaces the
            // initial all-ones value and any pending bits, yet still satisfies the 0x6 mask, so
            // the option texts are refreshed too.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOption(@Nullable SuggestTag Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSelection(@Nullable SearchViewRef Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            // No branch in executeBindings tests 0x1, so a new selection changes no view; it only
            // matters at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String OptionLabel = null;
        java.lang.String OptionCount = null;
        SuggestTag option = mOption;

        // Mask 0x6 is true for an option change or a full rebind. A null option leaves both label
        // and count null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (option != null) {
                    // read Option.label
                    OptionLabel = option.getLabel();
                    // read Option.count
                    OptionCount = option.getCount();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the label is rendered as HTML
            if (OptionLabel != null) {
                // The two-argument fromHtml exists from API 24 on, and flag 0 asks for legacy
                // parsing; older versions fall back to the single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    this.mboundView1.setText(Html.fromHtml(OptionLabel, 0));
                } else {
                    this.mboundView1.setText(Html.fromHtml(OptionLabel));
                }
            }
            // A null label leaves the previous label text in place, while the count is passed to
            // the adapter even when null.
            TextViewBindingAdapter.setText(this.mboundView2, OptionCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // Option
        SuggestTag option = mOption;
        // Option != null
        boolean OptionJavaLangObjectNull = false;
        // Selection
        SearchViewRef selection = mSelection;
        // Selection != null
        boolean SelectionJavaLangObjectNull = false;



        OptionJavaLangObjectNull = (option) != (null);
        SelectionJavaLangObjectNull = (selection) != (null);
        // Both references must be set. The query is the raw label string, not the rendered HTML,
        // and true asks the SearchView to submit it at once.
        if ((OptionJavaLangObjectNull) && (SelectionJavaLangObjectNull)) {


            selection.getSearchView().setQuery(option.getLabel(), true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
