/*
 * Binds one address option to a row. The row's border and check icon follow the option's selected
 * state, and its text shows the option's value parsed as HTML. A tap hands the option to the
 * hosting payment or shipping fragment and then pops the back stack. Setters and property
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those
 * bits under the lock and updates only the views whose bits are set. The option is also observed,
 * so changes to its own properties reach onFieldChange without setViewState being called again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.fragments.PaymentInfoFragment;
import app.ui.fragments.ShippingInfoFragment;
import cart2.OptionItem;
import com.twobegypt.android.R;
import listeners.ClickHandler;
import tabs.AccountViewModel;

public class AddressItemBinding extends PresenterStateBinding implements ClickHandler.BaseInterface {

  // views
  public final LinearLayoutCompat addressLayout;

    public final AppCompatTextView addressText;

    public final AppCompatImageView selectedIcon;

  // OnClickListener
  public final View.OnClickListener clickListener;

  /**
   * setViewState registers this as observed local field 0, so onFieldChange receives its property
   * changes.
   */
  private OptionItem viewState;
  /**
   * It is read only when the row is clicked, so replacing it sets bit 0x2 but no view depends on
   * that bit.
   */
  private AccountViewModel presenter;

  @Override
    public void setPosition(Integer position) {}

  public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
    // The count of 1 reserves the single observed slot, which setViewState fills with the
    // OptionItem.
    super(bindingComponent, root, 1);
    // Three slots are filled from the layout: the row layout at index 0, the text at 1 and the
    // icon at 2.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.addressLayout = (LinearLayoutCompat) bindings[0];
        this.addressLayout.setTag(null);
        this.addressText = (AppCompatTextView) bindings[1];
        this.addressText.setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[2];
        this.selectedIcon.setTag(null);
    // Storing the binding on the root under R.id.dataBinding lets the library find this binding
    // again from the view.
    root.setTag(R.id.dataBinding, this);

    clickListener = new ClickHandler(this, 1);
    // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
    // click listener.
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
            // 32 is bit 0x20, which every mask in executeBindings includes, so a full rebind
            // refreshes the background, icon, text and click listener.
            mDirtyFlags = 32;
    }
        requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the viewState, exists; any other id is reported as unhandled.
    switch (localFieldId) {
        case 0 :
            return onChangeViewState((OptionItem) object, fieldId);
    }
    return false;
  }
  /**
   * Each property id gets its own dirty bit. Id 0 sets 0x1, the same bit as a new object. Id 52
   * sets 0x8, which only refreshes the selection views. Id 70 sets 0x10, which only refreshes the
   * text. Returning true makes the library schedule a rebind, and other ids are ignored.
   */
  private boolean onChangeViewState(OptionItem ViewState, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 52) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 70) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
        return false;
  }

  @Override
  public final void onClick(int source, View view) {
    AccountViewModel presenter = this.presenter;
    OptionItem viewState = this.viewState;

    // Without a presenter the tap is ignored. With one, the back stack is popped even when the
    // target is neither fragment type.
    if (presenter != null) {
        // pass the chosen address to the hosting fragment, then pop the back stack
        Fragment fragment = (Fragment) presenter.target;
        if (fragment instanceof PaymentInfoFragment) {
            ((PaymentInfoFragment) fragment).setBillingShippingAddress(viewState);
        } else if (fragment instanceof ShippingInfoFragment) {
            ((ShippingInfoFragment) fragment).setBillingShippingAddress(viewState);
        }
        // presenter.target must be a Fragment attached to an activity, or the cast or
        // requireActivity throws.
        Fragment hostFragment = (Fragment) presenter.target;
        hostFragment.requireActivity().getSupportFragmentManager().popBackStack();
    }
  }

    @Override
    public void setViewState(OptionItem ViewState) {
        // Re-registering local field 0 moves the property listener from the old option to the new
        // one, so a replaced option no longer marks this row dirty.
        this.updateRegistration(0, ViewState);
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setPresenter(AccountViewModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives during binding
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OptionItem viewState = this.viewState;
    Drawable viewStateSelectedColor = null;
    boolean viewStateIsSelected = false;
    String viewStateValue = null;
    int viewStateBooleanViewVISIBLEViewINVISIBLE = 0;

    // Example: a property-52 change leaves only 0x8 set. That matches 0x29 but not 0x31, so the
    // border and icon are refreshed and the text is not parsed again.
    if ((dirtyFlags & 0x39L) != 0) {
        if ((dirtyFlags & 0x29L) != 0) {
            // A null viewState counts as not selected, which gives the gray-border background and
            // an invisible icon that still keeps its space.
            if (viewState != null) {
                viewStateIsSelected = viewState.isSelected();
            }
            if(viewStateIsSelected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            viewStateSelectedColor = AppCompatResources.getDrawable(this.addressLayout.getContext(), viewStateIsSelected ? R.drawable.shape_rect_white_bg_black_border_1_dp : R.drawable.shape_rectangular_white_bg_gray_border_1dp);
            viewStateBooleanViewVISIBLEViewINVISIBLE = (viewStateIsSelected) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0 && viewState != null) {
            viewStateValue = viewState.getValue();
        }
    }

    if ((dirtyFlags & 0x29L) != 0) {
        this.addressLayout.setBackground(viewStateSelectedColor);
            this.selectedIcon.setVisibility(viewStateBooleanViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // The listener object never changes, so only the full-rebind bit attaches it.
        this.addressLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // the address value is HTML formatted
        TextView textView = this.addressText;
        // A null value leaves the previous text in place instead of clearing it.
        if (viewStateValue != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                textView.setText(Html.fromHtml(viewStateValue, 0));
            } else {
                textView.setText(Html.fromHtml(viewStateValue));
            }
        }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
