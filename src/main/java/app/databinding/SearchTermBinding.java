/*
 * Binds a search term to a clickable row. setUserInfo and setDisplayConfig store values and mark
 * bits, and executeBindings sets the label's text and pixel text size from the term and attaches
 * the click listener on a full invalidation. A click reaches _internalCallbackOnClick through the
 * OnClickListener made in the constructor and opens CatalogActivity as a search for the term, only
 * when both the term and the display config are set. No field is observed, so only the setters and
 * invalidateAll trigger rebinds.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lanlalia.lanlalia.activities.CatalogActivity;
import com.twobegypt.android.R;

import com.twobegypt.android.generated.callback.OnClickListener;

public class SearchTermBinding extends TitleBinding3 implements OnClickListener.Listener {

    public final LinearLayoutCompat searchLayout;
    public final View.OnClickListener clickListener;

    public SearchTermBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayoutCompat at 0 and the label TextView at 1, which goes to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the views are mapped first so the superclass can receive its bound view
    private SearchTermBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.searchLayout = (LinearLayoutCompat) bindings[0];
        this.searchLayout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Callback id 1 arrives as sourceId in _internalCallbackOnClick; the listener is attached
        // in the first binding pass.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces a full refresh, because both masks in executeBindings (0x6 and
                // 0x4) contain it.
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
    public void setUserInfo(app.storelocator.SearchTerm userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setDisplayConfig(app.state.CatalogState displayConfig) {
        // Bit 0x1 is in no mask of executeBindings, so this schedules a pass that changes no view;
        // displayConfig matters only as the non-null check in the click callback.
        this.displayConfig = displayConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.storelocator.SearchTerm userInfo = this.userInfo;
        float userInfoTextSize = 0f;
        java.lang.String userInfoTerm = null;
        // 0x6 is the term bit 0x2 plus full invalidation 0x4. With a null userInfo the label text
        // is null and its size 0f.
        if ((dirtyFlags & 0x6L) != 0) {



                if (userInfo != null) {
                    // read userInfo.term
                    userInfoTerm = userInfo.getTerm();
                    // read userInfo.textSize
                    userInfoTextSize = userInfo.getTextSize();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.searchLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, userInfoTerm);
            // COMPLEX_UNIT_PX treats textSize as raw pixels, so 42f gives 42 pixels on every
            // screen density.
            this.label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, userInfoTextSize);
        }
    }

    /**
     * Reads the fields at click time; displayConfig must be non-null although only the term is
     * used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // displayConfig
        app.state.CatalogState displayConfig = this.displayConfig;
        // userInfo
        app.storelocator.SearchTerm userInfo = this.userInfo;
        // displayConfig != null
        boolean displayConfigJavaLangObjectNull = false;
        // userInfo != null
        boolean userInfoJavaLangObjectNull = false;
        // userInfo.term
        java.lang.String userInfoTerm = null;



        displayConfigJavaLangObjectNull = (displayConfig) != (null);
        userInfoJavaLangObjectNull = (userInfo) != (null);
        if (displayConfigJavaLangObjectNull && userInfoJavaLangObjectNull) {


            userInfoTerm = userInfo.getTerm();


            // The clicked view supplies the context used both to build and to start the Intent.
            Intent intent = new Intent(callbackArg_0.getContext(), CatalogActivity.class);
            // The term is sent as both catalogTitle and catalogId, with catalogType set to search.
            intent.putExtra("catalogType", "search");
            intent.putExtra("catalogTitle", userInfoTerm);
            intent.putExtra("catalogId", userInfoTerm);
            callbackArg_0.getContext().startActivity(intent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayConfig
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
