/*
 * Binds a filter row: the String held in the inherited mImageUrl is shown as the text of
 * filterLabel. setImageUrl stores the value, marks bit 1 dirty and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock and writes the text when bit 1 or
 * the full-rebind bit 2 is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class FilterLabelBinding extends ProductImageBinding {
   /**
    * Maps the clear_filter_iv view id to slot 2 of the three-slot bindings array; slots 0 and 1
    * hold the LinearLayout and the label.
    */
   public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
   public final TextView filterLabel;
   public long pendingFlags;

   static {
      VIEW_ID_INDEX.put(R.id.clear_filter_iv, 2);
   }

   public FilterLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_INDEX));
   }

   private FilterLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[2]);
      // All bits are set here, but invalidateAll() at the end of the constructor replaces them
      // with 2.
      this.pendingFlags = -1L;
      ((LinearLayout)bindings[0]).setTag(null);
      this.filterLabel = (TextView)bindings[1];
      this.filterLabel.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      String imageUrl = this.mImageUrl;
      if((dirtyFlags & 3L) != 0L) {
         // Mask 3 covers both bits. After invalidateAll() the flags are 2 and 2 & 3 = 2; after
         // setImageUrl() they include 1. Either path updates the text.
         TextViewBindingAdapter.setText(this.filterLabel, imageUrl);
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
         this.pendingFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setImageUrl(String imageUrl) {
      this.mImageUrl = imageUrl;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyPropertyChanged(53);
      this.requestRebind();
   }
}
