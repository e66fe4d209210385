/*
 * Binds a trade-in rules screen: the inherited mViewModel, a SelectionState, supplies the title,
 * subtitle, note and terms shown in four text views of CartListBinding. setViewModel stores the
 * model, marks bit 1 and requests a rebind, and invalidateAll marks bit 2. executeBindings takes
 * and clears the bits under the lock and rewrites all four texts when either bit is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SelectionState;
import com.twobegypt.android.R;

public class TradeInRulesBinding extends CartListBinding {
   /**
    * Maps the rules list and submit view ids to slots 5 and 6 of the seven-slot array; slots 0 to
    * 4 are the root layout and the four bound text views.
    */
   public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
   public long pendingFlags;

   static {
      VIEW_ID_INDEX.put(R.id.rv_trade_in_rules, 5);
      VIEW_ID_INDEX.put(R.id.tv_submit_trade_in, 6);
   }

   public TradeInRulesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_INDEX));
   }

   private TradeInRulesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Views go to CartListBinding in its parameter order, not slot order, so both must change
      // together.
      super(bindingComponent, root, 0, (AppCompatCheckBox)bindings[3], (RecyclerView)bindings[5], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[2], (AppCompatButton)bindings[6], (AppCompatTextView)bindings[1]);
      this.pendingFlags = -1L;
      this.selectAllCheckBox.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.subtotalText.setTag(null);
      this.totalText.setTag(null);
      this.emptyText.setTag(null);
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

      SelectionState viewModel = this.mViewModel;
      String terms = null;
      long viewModelFlags = dirtyFlags & 3L;
      String subTitle;
      String note;
      String title;
      // A null model, or no dirty bit, leaves all four strings null; terms starts null above for
      // the same reason.
      if(viewModelFlags != 0L && viewModel != null) {
         title = viewModel.getTitle();
         subTitle = viewModel.getSub_title();
         note = viewModel.getNote();
         terms = viewModel.getTerms_and_conditions();
      } else {
         subTitle = null;
         note = null;
         title = null;
      }

      // For example, setViewModel(null) sets bit 1, 1 & 3 = 1, and the four views get null text.
      // The terms go on the checkbox, note on subtotalText, subtitle on totalText and title on
      // emptyText.
      if(viewModelFlags != 0L) {
         TextViewBindingAdapter.setText(this.selectAllCheckBox, terms);
         TextViewBindingAdapter.setText(this.subtotalText, note);
         TextViewBindingAdapter.setText(this.totalText, subTitle);
         TextViewBindingAdapter.setText(this.emptyText, title);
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
   public void setViewModel(SelectionState viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.pendingFlags |= 1L;
      }

      this.notifyPropertyChanged(18);
      this.requestRebind();
   }
}
