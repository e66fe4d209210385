/*
 * Binds an invoice search screen whose only bound value is the inherited mLoading flag, which
 * decides whether the progress bar is shown. setLoading stores the flag, marks bit 1 and requests
 * a rebind, and invalidateAll marks bit 2. executeBindings takes and clears the bits under the
 * lock and sets the progress bar's visibility when either bit is set. The other views are looked
 * up through VIEW_ID_INDEX and handed to FormBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

public class InvoiceSearchBinding extends FormBinding {
   /**
    * Maps eight view ids to slots 2 through 9 of the ten-slot bindings array; slot 0 is the root
    * ConstraintLayout and slot 1 the progress bar.
    */
   public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
   public long pendingFlags;
   public final ProgressBar progressBar;

   static {
      VIEW_ID_INDEX.put(R.id.profile_image, 2);
      VIEW_ID_INDEX.put(R.id.edit_inov_number, 3);
      VIEW_ID_INDEX.put(R.id.btn_search, 4);
      VIEW_ID_INDEX.put(R.id.layer_accpeted, 5);
      VIEW_ID_INDEX.put(R.id.accept_status, 6);
      VIEW_ID_INDEX.put(R.id.accept_note, 7);
      VIEW_ID_INDEX.put(R.id.layer_error, 8);
      VIEW_ID_INDEX.put(R.id.error, 9);
   }

   public InvoiceSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_INDEX));
   }

   private InvoiceSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed to FormBinding in that constructor's parameter order, not in slot order,
      // so both lists must change together.
      super(bindingComponent, root, 0, (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[6], (AppCompatButton)bindings[4], (EditText)bindings[3], (AppCompatTextView)bindings[9], (LinearLayout)bindings[5], (LinearLayout)bindings[8], (AppCompatImageView)bindings[2]);
      this.pendingFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.progressBar = (ProgressBar)bindings[1];
      this.progressBar.setTag(null);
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

      Boolean loading = this.mLoading;
      int visibility = 0;
      long loadingFlags = dirtyFlags & 3L;
      if(loadingFlags != 0L) {
         // safeUnbox turns a null mLoading into false, so an unset flag hides the bar.
         boolean isLoading = ViewDataBinding.safeUnbox(loading);
         if(loadingFlags != 0L) {
            dirtyFlags |= isLoading ? 8L : 4L;
         }

         if(!isLoading) {
            // 8 is View.GONE, and a true flag leaves visibility at 0, View.VISIBLE. For example,
            // setLoading(true) gives flags 1, 1 & 3 = 1, and the bar is shown.
            visibility = 8;
         }
      }

      if((dirtyFlags & 3L) != 0L) {
         this.progressBar.setVisibility(visibility);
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
   public void setLoading(Boolean loading) {
      this.mLoading = loading;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyPropertyChanged(38);
      this.requestRebind();
   }
}
