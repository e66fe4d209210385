/*
 * Binds one currency choice to a row with two texts and a check icon. The icon is visible only
 * when the item's code equals the currencyCode stored in the configurationPreference shared
 * preferences. Tapping a row whose code differs from the stored one saves the new label and code,
 * clears the data-loaded flag and launches the splash screen. Tapping the current currency does
 * nothing. Setters mark dirty bits and request a rebind, and executeBindings refreshes views only
 * for the bits it finds.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.helpers.CheckoutUtils;
import app.model2.CodeLabel;
import com.lanlalia.lanlalia.activities.SplashScreenActivity;
import com.twobegypt.android.R;
import handlers.ActionHandler;
import listeners.ClickHandler;

public class CurrencyItemBinding extends BannerItemBinding implements ClickHandler.BaseInterface {

  // views
    public final AppCompatTextView currencyLabelText;

    public final AppCompatTextView currencyCodeText;

    public final AppCompatImageView selectedIcon;

  // OnClickListener
  public final View.OnClickListener clickListener;

  public CurrencyItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings runs before the private constructor, so its array can supply the container to
    // the superclass call, which must come first.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  /**
   * Slots are 0 for the container, 1 and 2 for the two texts, and 3 for the check icon.
   */
  private CurrencyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observed local fields, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0]);
        this.container.setTag(null);
        this.currencyLabelText = (AppCompatTextView) bindings[1];
        this.currencyLabelText.setTag(null);
        this.currencyCodeText = (AppCompatTextView) bindings[2];
        this.currencyCodeText.setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[3];
        this.selectedIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);

    clickListener = new ClickHandler(this, 1);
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
            // 4 is bit 0x4, which mask 0x6 includes, so a full rebind refreshes the texts and icon
            // and attaches the click listener.
            mDirtyFlags = 4;
    }
        requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void onClick(int source, View view) {
    ActionHandler owner = this.owner;
    CodeLabel bannerItem = this.bannerItem;

    if (owner != null) {
        // a newly chosen currency is stored and the app restarts from the splash screen
        Context context = view.getContext();
        // areEqual is null-safe, so a missing stored code simply differs from any non-null item
        // code.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(CheckoutUtils.Companion.getCurrencyCode(context), bannerItem.getCode())) {
            CheckoutUtils.Companion.setCurrencyLabel(view.getContext(), bannerItem.getLabel());
            CheckoutUtils.Companion.setCurrencyCode(view.getContext(), bannerItem.getCode());
            CheckoutUtils.Companion.setDataLoaded(view.getContext(), false);
            Intent intent = new Intent(view.getContext(), SplashScreenActivity.class);
            view.getContext().startActivity(intent);
        }
    }
  }

    @Override
    public void setOwner(ActionHandler owner) {
        this.owner = owner;
        synchronized(this) {
            // The owner is read only when the row is clicked, so bit 0x1 triggers a rebind that
            // updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void setBannerItem(CodeLabel BannerItem) {
        this.bannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CodeLabel bannerItem = this.bannerItem;
    java.lang.String bannerItemLabel = null;
    java.lang.String bannerItemCode = null;
    boolean bannerItemCodeEqualsCheckoutUtil = false;
    int bannerItemCodeJavaLangObjectNullBannerIView1 = 0;

    // This block runs for a new banner item (0x2) or a full rebind (0x4); a change of owner alone
    // skips it.
    if ((dirtyFlags & 0x6L) != 0) {
        if (bannerItem != null) {
            bannerItemLabel = bannerItem.getLabel();
            bannerItemCode = bannerItem.getCode();
        }

        // the check mark is shown only for the currency stored in the preferences
        if (bannerItemCode != null) {
            Context context = getRoot().getContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("configurationPreference", 0);
            java.lang.String checkoutUtilGetCurrencyCode = sharedPreferences.getString("currencyCode", "");
            // Example: with "USD" stored, an item coded "USD" matches and its icon keeps
            // visibility 0, which is View.VISIBLE. An item coded "EUR", or a null item, does not
            // match and gets GONE.
            bannerItemCodeEqualsCheckoutUtil = bannerItemCode.equals(checkoutUtilGetCurrencyCode);
        }

        if(bannerItemCodeEqualsCheckoutUtil) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
        // GONE removes the icon from the layout, unlike INVISIBLE, so unselected rows take no
        // space for it.
        if (!bannerItemCodeEqualsCheckoutUtil) {
            bannerItemCodeJavaLangObjectNullBannerIView1 = View.GONE;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The listener never changes, so it is attached only on a full rebind.
        this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.currencyLabelText, bannerItemCode);
        TextViewBindingAdapter.setText(this.currencyCodeText, bannerItemLabel);
            this.selectedIcon.setVisibility(bannerItemCodeJavaLangObjectNullBannerIView1);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
