/*
 * Binds an order summary header above an invoice list. The inherited mItems model supplies the
 * order number, date, status label and state, and a progress bar is shown or hidden. setItems
 * registers the model for change events, marks bit 1 and requests a rebind, and onFieldChange
 * marks the same bit when the registered model reports a change. executeBindings takes and clears
 * the dirty bits under the lock and updates only the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ItemListModel2;
import app.helpers.BindingAdapters;
import com.twobegypt.android.R;

public class OrderInvoicesBinding extends RecyclerBinding {
   public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
   public long pendingFlags;
   public final AppCompatTextView orderNumberLabel;
   public final AppCompatTextView orderDateLabel;
   public final AppCompatTextView orderStateLabel;
   public final ProgressBar progressBar;

   static {
      // Only the RecyclerView is looked up by id, into slot 5 of six; slots 0 to 4 are the root
      // layout, the three labels and the progress bar.
      VIEW_ID_INDEX.put(R.id.order_invoices_rv, 5);
   }

   public OrderInvoicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_INDEX));
   }

   private OrderInvoicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 reserves the single observable slot, slot 0, in which setItems
      // registers the model.
      super(bindingComponent, root, 1, (RecyclerView)bindings[5]);
      this.pendingFlags = -1L;
      ((RelativeLayout)bindings[0]).setTag(null);
      this.orderNumberLabel = (AppCompatTextView)bindings[1];
      this.orderNumberLabel.setTag(null);
      this.orderDateLabel = (AppCompatTextView)bindings[2];
      this.orderDateLabel.setTag(null);
      this.orderStateLabel = (AppCompatTextView)bindings[3];
      this.orderStateLabel.setTag(null);
      this.progressBar = (ProgressBar)bindings[4];
      this.progressBar.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Bit 1 means items changed, and bit 4 is set by invalidateAll() for a full rebind. Mask 5 covers the
      // text views and mask 6 covers the progress bar. After invalidateAll() sets 4, 4 & 5 = 4 and 4 & 6 = 4,
      // so both run.
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      ItemListModel2 items = this.mItems;
      String orderNumber = null;
      long progressFlags = dirtyFlags & 6L;
      int progressVisibility;
      if(progressFlags != 0L) {
         // safeUnbox of a null Boolean is false, so this branch always yields visibility 8
         // (View.GONE) and the bar is hidden on every full rebind.
         boolean showProgress = ViewDataBinding.safeUnbox((Boolean) null);
         if(progressFlags != 0L) {
            dirtyFlags |= showProgress ? 16L : 8L;
         }

         if(!showProgress) {
            progressVisibility = 8;
         } else {
            progressVisibility = 0;
         }
      } else {
         progressVisibility = 0;
      }

      long itemsFlags = 5L & dirtyFlags;
      String orderDate;
      String statusLabel;
      String state;
      // For example, setItems() alone sets bit 1, so 1 & 5 = 1 refreshes the labels while 1 & 6 =
      // 0 leaves the progress bar untouched.
      if(itemsFlags != 0L) {
         if(items != null) {
            state = items.getState();
            orderDate = items.getOrderDate();
            statusLabel = items.getStatusLabel();
            orderNumber = items.getIncrementId();
         } else {
            state = null;
            orderDate = null;
            statusLabel = null;
         }

         // Formatting runs even when items is null, which passes a null order number into the
         // order_x string.
         orderNumber = this.orderNumberLabel.getResources().getString(R.string.order_x, orderNumber);
      } else {
         state = null;
         orderDate = null;
         statusLabel = null;
      }

      if(itemsFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberLabel, orderNumber);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDateLabel, orderDate);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStateLabel, statusLabel);
         // setOrderState receives the raw state and runs after the status text has been set on the
         // same label.
         BindingAdapters.setOrderState(this.orderStateLabel, state);
      }

      if((dirtyFlags & 6L) != 0L) {
         this.progressBar.setVisibility(progressVisibility);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.pendingFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.pendingFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0 exists, so change events from any other id return false.
      if(localFieldId != 0) {
         return false;
      }

      ItemListModel2 changedItems = (ItemListModel2)object;
      // Only fieldId 0 marks bit 1; any other field id on the model returns false.
      if(fieldId == 0) {
         synchronized(this) {
            this.pendingFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public void setItems(ItemListModel2 items) {
      // Registers the model as local field 0 so its change events reach onFieldChange().
      this.updateRegistration(0, items);
      this.mItems = items;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyPropertyChanged(18);
      this.requestRebind();
   }
}
