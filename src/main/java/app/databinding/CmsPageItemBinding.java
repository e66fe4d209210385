/*
 * Binds a titled CMS entry to a clickable row: the title fills titleView and a tap opens
 * CmsPageActivity for that page. setDetail and setPresenter store their value, set a dirty bit,
 * notify a property id and request a rebind. executeBindings updates the title on bit 1 or a full
 * rebind (bit 2), and attaches the click listener only on a full rebind. The presenter only gates
 * the tap: it must be non-null for the activity to start, but none of its methods are called.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlalia.lanlalia.activities.CmsPageActivity;
import com.twobegypt.android.R;
import app.presenters.DetailPresenter;
import kotlin.jvm.internal.Intrinsics;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.TitledItem;

import java.util.Objects;

public class CmsPageItemBinding extends DetailBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final LinearLayout container;
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final AppCompatTextView titleView;
    // bit 0: presenter, bit 1: detail, bit 2: rebind everything
    public long mDirtyFlags = -1L;

    public CmsPageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the row container at 0 and the title view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DetailPresenter Presenter1 = this.mPresenter;
        TitledItem item = this.mDetail;
        // A tap is ignored unless both a presenter and a detail are set.
        if (Presenter1 != null && item != null) {
            String argsStr0 = item.getId();
            String argsStr2 = item.getTitle();
            Objects.requireNonNull(Presenter1);
            Intrinsics.checkNotNull(callbackArg_0, "view");
            // Kotlin's checkNotNull throws a NullPointerException carrying the given message, so a
            // detail with a null id or a null title fails here, before any Intent is built.
            Intrinsics.checkNotNull(argsStr0, "id");
            Intrinsics.checkNotNull(argsStr2, "title");
            Intent intent = new Intent(callbackArg_0.getContext(), CmsPageActivity.class);
            intent.putExtra("cmsPageId", argsStr0);
            intent.putExtra("cmsPageTitle", argsStr2);
            callbackArg_0.getContext().startActivity(intent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null detail leaves itemTitle null, which clears the text view.
                if(mDetail != null) {
                    itemTitle = mDetail.getTitle();
                }
        }
        // Only a full rebind attaches the listener; the handler reads mPresenter and mDetail at
        // tap time, so later setter calls need no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDetail(@Nullable TitledItem detail) {
        this.mDetail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setPresenter(@Nullable DetailPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 0 is never tested in executeBindings, so a new presenter changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
}
