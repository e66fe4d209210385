/*
 * Binds a search suggestion to a clickable row. setItem and setDetail store values and mark bits.
 * executeBindings renders the suggestion text as HTML into the text view and attaches the click
 * listener on a full invalidation. A click passes the suggestion to the search layout returned by
 * the detail's storage. The item is not observed, so the text is redrawn only after setItem or
 * invalidateAll.
 */
package app.databinding;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import com.twobegypt.android.generated.callback.OnClickListener;

public class SuggestionBinding extends DetailBinding2 implements OnClickListener.Listener {

    public final androidx.appcompat.widget.LinearLayoutCompat suggestionLayout;
    public final androidx.appcompat.widget.AppCompatTextView suggestionText;
    public final View.OnClickListener clickListener;

    public SuggestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayoutCompat at 0 and the suggestion text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the views are mapped before the superclass is constructed
    private SuggestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable field is registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.suggestionLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.suggestionLayout.setTag(null);
        this.suggestionText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.suggestionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x6, so a full invalidation redraws the text and attaches the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public void setItem(app.search2.Suggestion userInfo) {
        this.mItem = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setDetail(app.callbacks.CartIdAllocator userInfo) {
        // Bit 0x1 is in no mask of executeBindings; the detail is read only in the click callback.
        this.mDetail = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemSuggest = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.search2.Suggestion item = mItem;

        // 0x6 is the item bit 0x2 plus full invalidation 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.suggest
                    itemSuggest = item.getSuggest();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // the suggestion is shown as HTML
                TextView textView = this.suggestionText;
                // A null suggestion, from a null item or a null suggest value, leaves the previous
                // text on the view instead of clearing it.
                if (itemSuggest != null) {
                    // From API 24 fromHtml takes a flags argument, here 0, the legacy mode; older
                    // levels use the one-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        textView.setText(Html.fromHtml(itemSuggest, 0));
                    } else {
                        textView.setText(Html.fromHtml(itemSuggest));
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.suggestionLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * Runs only when both detail and item are non-null; sourceId and the view are unused.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // detail
        app.callbacks.CartIdAllocator detail = mDetail;
        // item
        app.search2.Suggestion item = mItem;
        // detail != null
        boolean detailJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.suggest
        java.lang.String itemSuggest = null;



        detailJavaLangObjectNull = (detail) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (detailJavaLangObjectNull && itemJavaLangObjectNull) {


            // The query receives the suggest string with its HTML markup, not the rendered text;
            // detail.getStorage() must return a SearchLayout or the cast throws
            // ClassCastException, and setQuery is called with true.
            itemSuggest = item.getSuggest();


            ((app.search.SearchLayout) detail.getStorage()).setQuery(itemSuggest, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
