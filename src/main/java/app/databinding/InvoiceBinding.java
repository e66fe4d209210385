package app.databinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.twobegypt.android.R;

import app.checkout.Invoice;
import app.listeners.ClickHandler;
import tabs.AccountViewModel;
import app.ui.fragments.InvoiceDialogFragment;
import app.ui.fragments.InvoicesFragment;
import app.utils.OrderFileNames;

public class InvoiceBinding extends SelectionBinding2 implements ClickHandler.Listener {

    // views
    @NonNull
    public final android.widget.RelativeLayout invoiceContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public InvoiceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private InvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.invoiceContent = (android.widget.RelativeLayout) bindings[2];
        this.invoiceContent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickHandler(this,1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setState(@Nullable app.checkout.Invoice State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable tabs.AccountViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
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
        Invoice state = mState;
        java.lang.String stateIncrementId = null;
        long stateFlags = dirtyFlags & 0x6L;

        if (stateFlags != 0) {
                if (state != null) {
                    stateIncrementId = state.getIncrementId();
                }

                stateIncrementId = OrderFileNames.buildFileName("", stateIncrementId);
        }
        if (stateFlags != 0) {
                v0.h_2.e(this.mboundView1, stateIncrementId);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.invoiceContent.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceViewId, android.view.View callbackArg_0) {
        AccountViewModel viewModel = mItem;
        Invoice viewModel1 = mState;

        if (viewModel != null && viewModel1 != null) {
            String incrementId = viewModel1.getIncrementId();
            InvoiceDialogFragment dialog = new InvoiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("invoiceId", incrementId);
            dialog.setArguments(bundle);
            dialog.show(((InvoicesFragment) viewModel.fragment).getChildFragmentManager(),
                    InvoiceDialogFragment.class.getSimpleName());
        }
    }
    // dirty flag bits: 0x1 item, 0x2 state, 0x4 full rebind
    public long mDirtyFlags = -0x1L;
}
