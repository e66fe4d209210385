/*
 * Binds one invoice row. It shows a file name built from the invoice's increment id in a text view
 * and, when the content area is tapped, opens an invoice dialog that carries that id. The setters
 * store the invoice and the account view model and raise bits in mDirtyFlags. executeBindings
 * later takes and clears those bits and updates only the views the raised bits cover. Taps go
 * through mCallback1, which calls back into _internalCallbackOnClick with id 1.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.twobegypt.android.R;

import app.checkout.Invoice;
import com.twobegypt.android.generated.callback.OnClickListener;
import tabs.AccountViewModel;
import app.ui.fragments.InvoiceDialogFragment;
import app.ui.fragments.InvoicesFragment;
import app.format.OrderFileNames;

public class InvoiceBinding extends SelectionBinding2 implements OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.RelativeLayout invoiceContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public InvoiceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three view slots: slot 0 is the root layout, 1 the text view and 2
        // the clickable content area.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private InvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.invoiceContent = (android.widget.RelativeLayout) bindings[2];
        this.invoiceContent.setTag(null);
        // Storing the binding under the root's dataBinding tag lets the root view lead back to
        // this binding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this,1);
        // Marks everything dirty so the first executeBindings sets the text and attaches the click
        // listener.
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
            // Assigns rather than ORs, because 0x4 alone is enough: executeBindings treats it as
            // covering both the text (mask 0x6) and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setState(@Nullable app.checkout.Invoice State) {
        // Bit 0x2 falls in the text mask 0x6, so a new invoice rewrites the file-name text on the
        // next pass.
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable tabs.AccountViewModel Item) {
        // The item is read only when the row is tapped. Its bit 0x1 schedules a rebind, but no
        // mask in executeBindings includes it, so no view changes.
        this.item = Item;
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
            // Copies and clears the flags under the lock, so bits set by setters during this pass
            // are kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        Invoice state = this.state;
        java.lang.String stateIncrementId = null;
        long stateFlags = dirtyFlags & 0x6L;

        // Runs when the invoice or a full rebind is pending. With a null invoice the id stays null
        // and is still passed to buildFileName, so the text becomes whatever that call returns for
        // a null id.
        if (stateFlags != 0) {
                if (state != null) {
                    stateIncrementId = state.getIncrementId();
                }

                stateIncrementId = OrderFileNames.buildFileName("", stateIncrementId);
        }
        if (stateFlags != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateIncrementId);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.invoiceContent.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceViewId, android.view.View callbackArg_0) {
        AccountViewModel viewModel = this.item;
        Invoice viewModel1 = this.state;

        // Does nothing until both the account view model and the invoice are set. The view model's
        // fragment must be an InvoicesFragment, or the cast throws ClassCastException.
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
