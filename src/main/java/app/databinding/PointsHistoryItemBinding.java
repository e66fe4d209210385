/*
 * Binds one points-history card to a PointsItem and a label string. Each setter records which
 * input changed as a bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits under the lock and updates only the views tied to them. The item's opened flag
 * picks the expand or close icon and decides whether two of the text views are shown, while the
 * label feeds one text view under its own mask.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.twobegypt.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import app.gift.model.PointsItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PointsHistoryItemBinding extends BaseItemBinding {
  /**
   * The transaction-id view has no binding tag, so it is mapped here by id to index 6 of the array
   * that mapBindings fills.
   */
  public static final SparseIntArray
      sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_points_history_id, 6);
  }

  /**
   * Bit 0x4 marks the label as changed, 0x8 the view model, and 0x10 a full refresh. The field
   * starts at -1 (every bit set), and the constructor's invalidateAll narrows it to 0x10. Both
   * update masks in executeBindings include 0x10, so the first pass fills every view.
   */
  public long mDirtyFlags = -1L;
  public final AppCompatImageView expandIcon;

  public PointsHistoryItemBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private PointsHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.cardView.setTag(null);
    this.expandIcon = (AppCompatImageView) bindings[5];
    this.expandIcon.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    // Storing the binding on the root under R.id.dataBinding lets data binding find this instance
    // again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags under the lock means a setter that runs during this pass
    // marks its bit for the next pass instead of having it erased.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String label = mLabel;
    PointsItem viewModel = mViewModel;
    String stringValueOfPointsTransactionId = null;
    Drawable expandIconDrawable = null;
    int viewModelOpenedVisibility = 0;
    String viewModelFormattedDate;
    String viewModelActionName;

    // 0x18 is a view-model change or a full refresh. A null model leaves the texts empty and
    // counts as not opened.
    if ((dirtyFlags & 0x18L) != 0) {
      Integer viewModelPointsTransactionId;
      boolean viewModelOpened;
      if (viewModel != null) {
        viewModelPointsTransactionId = viewModel.getPointsTransactionId();
        viewModelFormattedDate = viewModel.formattedDate();
        viewModelActionName = viewModel.getActionName();
        viewModelOpened = viewModel.getOpened();
      } else {
        viewModelPointsTransactionId = null;
        viewModelFormattedDate = null;
        viewModelActionName = null;
        viewModelOpened = false;
      }
      if ((dirtyFlags & 0x18L) != 0) {
        if(viewModelOpened) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
      }
      if (viewModelPointsTransactionId != null) {
        stringValueOfPointsTransactionId = viewModelPointsTransactionId.toString();
      }
      // details are hidden (GONE) while the item is collapsed
      if (!viewModelOpened) {
        viewModelOpenedVisibility = 8;
      }
      // The icon follows the same flag: an opened item gets ic_loyalty_expand_icon, and a closed
      // one gets ic_loyalty_close_icon.
      expandIconDrawable = AppCompatResources.getDrawable(this.expandIcon.getContext(), viewModelOpened ?
          R.drawable.ic_loyalty_expand_icon : R.drawable.ic_loyalty_close_icon);
    } else {
      viewModelFormattedDate = null;
      viewModelActionName = null;
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.expandIcon.setImageDrawable(expandIconDrawable);
        TextViewBindingAdapter.setText(this.firstText, viewModelFormattedDate);
        this.firstText.setVisibility(viewModelOpenedVisibility);
        TextViewBindingAdapter.setText(this.secondText, stringValueOfPointsTransactionId);
        // thirdText shares the opened-state visibility with firstText, although its text comes
        // from the label under a separate mask.
        this.thirdText.setVisibility(viewModelOpenedVisibility);
        TextViewBindingAdapter.setText(this.fourthText, viewModelActionName);
    }
    // 0x14 is a label change or a full refresh, so a change to the label alone leaves the
    // view-model views untouched.
    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.thirdText, label);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentIndex) {
    // The local field count passed to super is 0, so no field change ever triggers a rebind here.
    return false;
  }
  @Override
  public void setViewModel(PointsItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }
  @Override
  public void setLabel(String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(63);
    requestRebind();
  }
}
