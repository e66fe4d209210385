/*
 * Binds an installment details layout whose bound expressions write nothing to the views. The
 * constructor locates fourteen views through an id-to-index table and hands them to the parent.
 * From then on the binding tracks a single dirty bit: invalidateAll() sets it and requests a
 * rebind, and hasPendingBindings() reports it until executeBindings() clears it. Field changes and
 * a new notification model cause no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.twobegypt.android.R;

import app.form.AllInstallment;

public class InstallmentDetailsBinding extends NotificationsBinding  {

    /**
     * Maps each view id to its slot in the bindings array, from 1 to 14. Slot 0 is the root, which
     * is why mapBindings is asked for 15 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.img_dismiss, 2);
        sViewsWithIds.put(R.id.title_details, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.rv_installment, 5);
        sViewsWithIds.put(R.id.linear_payment, 6);
        sViewsWithIds.put(R.id.txt_amount, 7);
        sViewsWithIds.put(R.id.txt_purchased_fees, 8);
        sViewsWithIds.put(R.id.txt_cashback_fees, 9);
        sViewsWithIds.put(R.id.rv_installment_plans, 10);
        sViewsWithIds.put(R.id.btn_add_to_cart, 11);
        sViewsWithIds.put(R.id.info_layout, 12);
        sViewsWithIds.put(R.id.info_icon, 13);
        sViewsWithIds.put(R.id.txt_info, 14);
    }

    /**
     * Starts with every bit set, so a check made before the constructor's invalidateAll() already
     * reports pending work.
     */
    public long mDirtyFlags = -1L;

    public InstallmentDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array whose indices follow
        // sViewsWithIds. The private constructor then casts each slot, so a layout whose view
        // types differ from these casts fails with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private InstallmentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[11]
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (LinearLayoutCompat) bindings[6]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[10]
            , (TabLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later lookup for the same root finds this instance
        // instead of creating another.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind bit 0x2; executeBindings() only clears it since nothing is bound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers hold, so a value set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setNotificationModel(@Nullable AllInstallment NotificationModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings() report no pending work after one pass.
            mDirtyFlags = 0;
        }
    }
}
