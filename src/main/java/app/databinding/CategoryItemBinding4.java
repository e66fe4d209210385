/*
 * Binds one category row: the item's name goes into the single text view, and a tap on it opens
 * either the sub category screen or the catalog for that category. The item is registered as an
 * observable in slot 0, so its own change notifications set bit 0x1 through onFieldChange. Setting
 * the view model sets bit 0x2, and invalidateAll sets 0x4, which attaches the click listener.
 * executeBindings rewrites the text whenever 0x1 or 0x4 is set.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Category;
import app.callbacks.SearchViewHolder;
import com.lanlalia.lanlalia.activities.CatalogActivity;
import com.lanlalia.lanlalia.activities.SubCategoryActivity;
import com.twobegypt.android.R;
import com.twobegypt.android.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class CategoryItemBinding4 extends ItemBinding2 implements OnClickListener.Listener {

    public long pendingFlags = -1L;

    public final AppCompatTextView titleText;

    public final View.OnClickListener clickListener;

    public CategoryItemBinding4(DataBindingComponent dataBindingComponent, View v) {
        // The layout has one view slot, the root text view, and no id map.
        this(dataBindingComponent, v, ViewDataBinding.mapBindings(dataBindingComponent, v, 1, null, null));
    }

    private CategoryItemBinding4(DataBindingComponent dataBindingComponent, View v, Object[] views) {
        // 1 matches the single observable slot that setPaymentItem registers through
        // updateRegistration(0, ...).
        super(dataBindingComponent, v, 1);
        titleText = ((AppCompatTextView)views[0]);
        titleText.setTag(null);
        v.setTag(R.id.dataBinding, this);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The tap does anything only when both the view model and the item are set.
        SearchViewHolder paymentViewModel = this.mPaymentViewModel;
        Category paymentItem = this.mPaymentItem;

        if (paymentViewModel != null && paymentItem != null) {
            String name = paymentItem.getName();
            String categoryId = paymentItem.getId();
            boolean hasChildren = paymentItem.getHasChildren();
            Objects.requireNonNull(paymentViewModel);
            // Throws if the item's name or id is null, before any intent is built.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(categoryId, "id");
            // categories with children open the sub category list, others the catalog
            Intent intent;
            // Example: an item with children opens SubCategoryActivity and a leaf opens
            // CatalogActivity; both get catalogType "category", the name as catalogTitle and the
            // id as catalogId.
            if (hasChildren) {
                intent = new Intent(paymentViewModel.getView().getContext(), SubCategoryActivity.class);
            } else {
                intent = new Intent(paymentViewModel.getView().getContext(), CatalogActivity.class);
            }
            intent.putExtra("catalogType", "category");
            intent.putExtra("catalogTitle", name);
            intent.putExtra("catalogId", categoryId);
            // The activity is started from the context of the view holder's view.
            paymentViewModel.getView().getContext().startActivity(intent);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        String paymentItemName = null;
        Category paymentItem = this.mPaymentItem;
        // 0x5 is the item changing or a full rebind; with a null item the text is set to null.
        long paymentItemFlags = 0x5L & dirtyFlags;

        if (paymentItemFlags != 0L && paymentItem != null) {
            paymentItemName = paymentItem.getName();
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
            titleText.setOnClickListener(clickListener);
        }
        if (paymentItemFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, paymentItemName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangePaymentItem((Category) object, fieldId);
        default:
                return false;
        }
    }
    /**
     * Only field id 0 marks the item dirty and returns true so a rebind is scheduled; any other
     * field id is ignored.
     */
    private boolean onChangePaymentItem(Category PaymentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
                }
                return true;
        }
                return false;
    }

    @Override
    public void setPaymentItem(Category PaymentItem) {
        // Moves this binding's observer from the previous item to the new one before the field is
        // replaced, so later notifications come from the new item only.
        updateRegistration(0, PaymentItem);
        this.mPaymentItem = PaymentItem;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setPaymentViewModel(SearchViewHolder PaymentViewModel) {
        // The view model is read when a tap arrives, so no view needs updating for it.
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
}
