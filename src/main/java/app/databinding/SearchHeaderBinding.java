/*
 * Binds a search history row: the title is shown as HTML text, and a tap on the row puts that
 * title into the model's search view. A tap on the search button removes the title from the stored
 * queries and refreshes the history. Both taps reach _internalCallbackOnClick through listeners
 * with source ids 1 and 2. mDirtyFlags marks 0x1 for the model, 0x2 for the title and 0x4 for a
 * full rebind.
 */
package app.databinding;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.callbacks.SearchViewRef;
import com.lanlalia.lanlalia.activities.BaseActivity;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;

public class SearchHeaderBinding extends ItemSelectionBinding implements OnClickListener.Listener {

    public long mDirtyFlags = -1;
    public final LinearLayoutCompat container;
    public final View.OnClickListener searchClickListener;
    public final View.OnClickListener clearClickListener;
    public final AppCompatTextView htmlTextView;
    public final AppCompatImageView searchButton;

    public SearchHeaderBinding(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
            null);
        // mapBindings filled 3 slots: the container, the text view and the image button, in that
        // order.
        container = (LinearLayoutCompat) bindings[0];
        container.setTag(null);
        this.htmlTextView = (AppCompatTextView) bindings[1];
        this.htmlTextView.setTag(null);
        this.searchButton = (AppCompatImageView) bindings[2];
        this.searchButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        searchClickListener = new OnClickListener(this, 1);
        // Source id 2 is attached to searchButton in executeBindings and runs the removal branch.
        clearClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, final View view) {
        switch (sourceId) {
        case 1: {
            SearchViewRef model = mProductModel;
            // mTitle is read at tap time; a null title fails the query parameter check below with
            // an exception.
            String query = mTitle;
            // null property check
            boolean modelNotNull = (model != null);
            if (modelNotNull) {
                model.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "query");
                model.getSearchView().setQuery(query, false);
            }
            break;
        }
        case 2: {
            SearchViewRef model = mProductModel;
            String searchText = mTitle;
            // null property check
            boolean modelNotNull = (model != null);
            if (modelNotNull) {
                model.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchText, "query");
                // The title is deleted from the app database's stored queries first, then the
                // search view is asked to reload its history.
                BaseActivity.Companion.appDatabase().removeQuery(searchText);
                model.getSearchView().refreshHistory();
            }
            break;
        }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the full-rebind bit only, the one bit under which the click
            // listeners are attached.
            mDirtyFlags = 0x4L;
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
    public void setTitle(final String Title) {
        // Bit 0x2 falls inside the 0x6 mask, so the HTML text is rendered again on the next pass.
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setProductModel(SearchViewRef ProductModel) {
        // executeBindings never tests bit 0x1; the model is read only when the row or button is
        // tapped.
        this.mProductModel = ProductModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(this.searchClickListener);
            this.searchButton.setOnClickListener(this.clearClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextView view = this.htmlTextView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "textView");
            // A null title leaves whatever text the view had before.
            if (title != null) {
                // API 24 and later use the flags overload with 0, the legacy mode; older versions
                // fall back to the single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    view.setText(Html.fromHtml(title, 0));
                } else {
                    view.setText(Html.fromHtml(title));
                }
            }
        }
    }

}
