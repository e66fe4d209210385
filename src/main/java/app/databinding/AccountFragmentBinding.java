/*
 * Binds the account screen layout: it finds its views, wires every tappable row and icon to a
 * numbered click listener, and fills in backgrounds, labels and progress visibility. Three setters
 * store the handler and two Boolean flags, set a dirty bit and ask for a rebind. executeBindings
 * later copies and clears those bits under the object lock and updates only the views tied to
 * them. Every click comes back through _internalCallbackOnClick with its listener number. That
 * method reads the current handler and forwards a menu code or a link slot, or starts a screen
 * itself. While no handler is set, every tap does nothing.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MenuActionHandler;
import app.helpers.DeviceUtils;
import app.helpers.LocaleHelper;
import app.ui.fragments.FullImageDialog;

import com.lanlalia.lanlalia.activities.CorporateSolutionsActivity;
import com.lanlalia.lanlalia.activities.PrivacyActivity;
import com.twobegypt.android.R;

import kotlin.jvm.internal.Intrinsics;
import com.twobegypt.android.generated.callback.OnClickListener;
import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * Implements OnClickListener.Listener so that one callback serves all 21 listeners built in the
 * constructor, which are told apart by the number each one carries.
 */
public class AccountFragmentBinding extends FilterSheetBinding2 implements
        OnClickListener.Listener {

  /**
   * Maps the ids of two views to fixed slots in the 28-slot bindings array: profile_image goes to
   * slot 26 and nav_drawer_others_rv to slot 27. The other views fill slots 0 to 25.
   */
  public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

  static {
    VIEW_ID_INDEX.put(R.id.profile_image, 26);
    VIEW_ID_INDEX.put(R.id.nav_drawer_others_rv, 27);
  }

  public final LinearLayout profileRow;
  public final AppCompatTextView languageLabel;
  public final LinearLayout ordersRow;
  public final LinearLayout wishlistRow;
  public final ProgressBar progressPrimary;
  public final LinearLayout logoutRow;
  public final LinearLayout helpRow;
  public final LinearLayout privacyRow;
  public final LinearLayout termsRow;
  public final LinearLayout supportRow;
  public final LinearLayout rateRow;
  public final LinearLayout shareRow;
  public final ImageView editProfileButton;
  public final ImageView settingsButton;
  public final ImageView inviteButton;
  public final ImageView corporateButton;
  public final ProgressBar progressSecondary;
  public final AppCompatTextView nameLabel;
  public final AppCompatTextView emailLabel;
  public final LinearLayout cardOne;
  public final LinearLayout cardTwo;
  public final View.OnClickListener helpRowListener;
  public final View.OnClickListener inviteButtonListener;
  public final View.OnClickListener languageLabelListener;
  public final View.OnClickListener applyButtonListener;
  public final View.OnClickListener supportRowListener;
  public final View.OnClickListener filterCardListener;
  public final View.OnClickListener ordersRowListener;
  public final View.OnClickListener corporateButtonListener;
  public final View.OnClickListener rateRowListener;
  public final View.OnClickListener resetButtonListener;
  public final View.OnClickListener sortIconListener;
  public final View.OnClickListener wishlistRowListener;
  public final View.OnClickListener editProfileButtonListener;
  public final View.OnClickListener cardOneListener;
  public final View.OnClickListener shareRowListener;
  public final View.OnClickListener privacyRowListener;
  public final View.OnClickListener logoutRowListener;
  public final View.OnClickListener profileRowListener;
  public final View.OnClickListener settingsButtonListener;
  public final View.OnClickListener cardTwoListener;
  public final View.OnClickListener termsRowListener;
  /**
   * Pending-update bits: 0x1 for mFilterEnabled, 0x2 for mSortEnabled, 0x4 for the handler and 0x8
   * for a full refresh. The field starts with every bit set, but the constructor's invalidateAll
   * replaces that with 0x8.
   */
  public long mDirtyFlags = -1L;

  public AccountFragmentBinding(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the inflated view tree and returns 28 slots, which the private constructor
    // casts and stores; the slot count must match the highest index used plus one.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 28, null, VIEW_ID_INDEX));
  }

  private AccountFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Seven slots go to the parent type as its fields. Each cast throws ClassCastException if the
    // layout puts a different view type in that slot.
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0],
        (AppCompatButton) bindings[6], (AppCompatButton) bindings[7], (AppCompatImageView) bindings[2],
        (RecyclerView) bindings[27], (AppCompatImageView) bindings[26], (CardView) bindings[1]);
    // Clearing each view's tag removes the marker left on it by the layout, so the tag is free for
    // other use.
    this.rootLayout.setTag(null);
    this.applyButton.setTag(null);
    this.resetButton.setTag(null);
    this.sortIcon.setTag(null);
    this.languageLabel = (AppCompatTextView) bindings[11];
    this.languageLabel.setTag(null);
    this.logoutRow = (LinearLayout) bindings[15];
    this.logoutRow.setTag(null);
    this.helpRow = (LinearLayout) bindings[16];
    this.helpRow.setTag(null);
    this.nameLabel = (AppCompatTextView) bindings[4];
    this.nameLabel.setTag(null);
    this.emailLabel = (AppCompatTextView) bindings[5];
    this.emailLabel.setTag(null);
    this.corporateButton = (ImageView) bindings[25];
    this.corporateButton.setTag(null);
    this.cardOne = (LinearLayout) bindings[8];
    this.cardOne.setTag(null);
    this.cardTwo = (LinearLayout) bindings[9];
    this.cardTwo.setTag(null);
    this.editProfileButton = (ImageView) bindings[22];
    this.editProfileButton.setTag(null);
    this.inviteButton = (ImageView) bindings[24];
    this.inviteButton.setTag(null);
    this.ordersRow = (LinearLayout) bindings[12];
    this.ordersRow.setTag(null);
    this.wishlistRow = (LinearLayout) bindings[13];
    this.wishlistRow.setTag(null);
    this.profileRow = (LinearLayout) bindings[10];
    this.profileRow.setTag(null);
    this.progressPrimary = (ProgressBar) bindings[14];
    this.progressPrimary.setTag(null);
    this.progressSecondary = (ProgressBar) bindings[3];
    this.progressSecondary.setTag(null);
    this.privacyRow = (LinearLayout) bindings[17];
    this.privacyRow.setTag(null);
    this.rateRow = (LinearLayout) bindings[20];
    this.rateRow.setTag(null);
    this.settingsButton = (ImageView) bindings[23];
    this.settingsButton.setTag(null);
    this.shareRow = (LinearLayout) bindings[21];
    this.shareRow.setTag(null);
    this.supportRow = (LinearLayout) bindings[19];
    this.supportRow.setTag(null);
    this.termsRow = (LinearLayout) bindings[18];
    this.termsRow.setTag(null);
    this.filterCard.setTag(null);

    // Storing this binding on the root under R.id.dataBinding lets the data binding library find
    // the binding again from the view.
    root.setTag(R.id.dataBinding, this);
    // The number passed here is the case that _internalCallbackOnClick switches on. A number and
    // its case must change together, or the tap runs another row's action.
    this.helpRowListener = new OnClickListener(this, 12);
    this.inviteButtonListener = new OnClickListener(this, 20);
    this.languageLabelListener = new OnClickListener(this, 8);
    this.applyButtonListener = new OnClickListener(this, 3);
    this.supportRowListener = new OnClickListener(this, 15);
    this.filterCardListener = new OnClickListener(this, 1);
    this.ordersRowListener = new OnClickListener(this, 9);
    this.corporateButtonListener = new OnClickListener(this, 21);
    this.rateRowListener = new OnClickListener(this, 16);
    this.resetButtonListener = new OnClickListener(this, 4);
    this.sortIconListener = new OnClickListener(this, 2);
    this.wishlistRowListener = new OnClickListener(this, 10);
    this.editProfileButtonListener = new OnClickListener(this, 18);
    this.cardOneListener = new OnClickListener(this, 5);
    this.shareRowListener = new OnClickListener(this, 17);
    this.privacyRowListener = new OnClickListener(this, 13);
    this.logoutRowListener = new OnClickListener(this, 11);
    this.profileRowListener = new OnClickListener(this, 7);
    this.settingsButtonListener = new OnClickListener(this, 19);
    this.cardTwoListener = new OnClickListener(this, 6);
    this.termsRowListener = new OnClickListener(this, 14);
    // Requests a full refresh, so the first executeBindings sets the backgrounds, the texts and
    // all the click listeners.
    invalidateAll();
  }

  @Override
  public void setFilterEnabled(Boolean filterEnabled) {
    this.mSortEnabled = filterEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells property observers that this property id changed, then schedules executeBindings.
    notifyPropertyChanged(40);
    requestRebind();
  }

  @Override
  public void setSortEnabled(Boolean sortEnabled) {
    this.mFilterEnabled = sortEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

  @Override
  public void setFilterState(MenuActionHandler filterState) {
    this.mFilterState = filterState;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    switch (sourceId) {
      case 12: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Help row, listener 12: forwards menu code 115 to the handler, which decides what the
          // code does.
          filterState.onMenuItemSelected(115);
        }
        break;
      }
      case 20: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Invite button, listener 20: asks the handler to open link slot 3.
          filterState.openSocialLink(3);
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Toggle between Arabic and English, then restart
          Context context = filterState.getFragment().requireContext();
          Intrinsics.checkNotNullExpressionValue(context, "mFragmentContext.requireContext()");
          // Either Arabic code counts as Arabic and leads to English with id "1". For example, a
          // stored "ar-EG" fails the first test, passes the second and takes this branch.
          if (Intrinsics.areEqual(DeviceUtils.CheckoutUtils.getLanguage(context), "ar") || Intrinsics.areEqual(
              DeviceUtils.CheckoutUtils.getLanguage(filterState.getFragment().requireContext()),
              "ar-EG")) {
            Context context1 = filterState.getFragment().requireContext();
            Intrinsics.checkNotNullExpressionValue(context1, "mFragmentContext.requireContext()");
            // In each branch the id, the code and the display name are all saved before
            // restartToSplash, which is the last step.
            DeviceUtils.CheckoutUtils.setLanguageId(context1, "1");
            Context context2 = filterState.getFragment().requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "mFragmentContext.requireContext()");
            DeviceUtils.CheckoutUtils.setLanguage(context2, "en");
            Context context3 = filterState.getFragment().requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "mFragmentContext.requireContext()");
            DeviceUtils.CheckoutUtils.setLanguageName(context3, "English");
            Context context4 = filterState.getFragment().requireContext();
            Intrinsics.checkNotNullExpressionValue(context4, "mFragmentContext.requireContext()");
            LocaleHelper.restartToSplash(context4);
          } else {
            // Any code other than the two Arabic ones switches the app to Arabic with id "0" and
            // the Arabic display name.
            Context context1 = filterState.getFragment().requireContext();
            Intrinsics.checkNotNullExpressionValue(context1, "mFragmentContext.requireContext()");
            DeviceUtils.CheckoutUtils.setLanguageId(context1, "0");
            Context context2 = filterState.getFragment().requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "mFragmentContext.requireContext()");
            DeviceUtils.CheckoutUtils.setLanguage(context2, "ar");
            Context context3 = filterState.getFragment().requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "mFragmentContext.requireContext()");
            DeviceUtils.CheckoutUtils.setLanguageName(context3, "اللغة العربية");
            Context context4 = filterState.getFragment().requireContext();
            Intrinsics.checkNotNullExpressionValue(context4, "mFragmentContext.requireContext()");
            LocaleHelper.restartToSplash(context4);
          }

        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Apply button, listener 3: forwards code 101. Its background is the orders drawable
          // chosen in executeBindings.
          filterState.onMenuItemSelected(101);
        }
        break;
      }
      case 15: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Support row, listener 15: forwards code 108.
          filterState.onMenuItemSelected(108);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Filter card, listener 1, shows the saved profile image. It reads customerImageUrl from
          // the private customerPreference file, with an empty string when the key is missing.
          Context context = filterState.getFragment().requireContext();
          Intrinsics.checkNotNullExpressionValue(context, "mFragmentContext.requireContext()");
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter("customerPreference", "preferenceFile");
          SharedPreferences sharedPreferences = context.getSharedPreferences("customerPreference",
              Context.MODE_PRIVATE);
          Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");
          String string = sharedPreferences.getString("customerImageUrl", "");
          Intrinsics.checkNotNull(string);
          // isBlank is true for an empty or whitespace-only value, so a missing image shows
          // nothing. Otherwise the preference is read a second time and passed to the dialog.
          if (!StringsKt.isBlank(string)) {

            Context context1 = filterState.getFragment().requireContext();
            Intrinsics.checkNotNullExpressionValue(context1, "mFragmentContext.requireContext()");
            Intrinsics.checkNotNullParameter(context1, "context");
            Intrinsics.checkNotNullParameter(context1, "context");
            Intrinsics.checkNotNullParameter("customerPreference", "preferenceFile");
            SharedPreferences sharedPreferences1 = context1.getSharedPreferences(
                "customerPreference", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences1, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");
            String string1 = sharedPreferences1.getString("customerImageUrl", "");
            Intrinsics.checkNotNull(string1);
            FullImageDialog fullImageDialog = new FullImageDialog();
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", string1);
            fullImageDialog.setArguments(bundle);
            // The dialog is shown through the fragment's child manager and tagged with its simple
            // class name.
            fullImageDialog.show(filterState.getFragment().getChildFragmentManager(),
                FullImageDialog.class.getSimpleName());
          }
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Orders row, listener 9: forwards code 107.
          filterState.onMenuItemSelected(107);
        }
        break;
      }
      case 21: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Corporate button, listener 21: asks the handler to open link slot 4.
          filterState.openSocialLink(4);
        }
        break;
      }
      case 16: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Rate row, listener 16: forwards code 109.
          filterState.onMenuItemSelected(109);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Reset button, listener 4: forwards code 102. Its background is the wishlist drawable
          // chosen in executeBindings.
          filterState.onMenuItemSelected(102);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Sort icon, listener 2, starts an image pick only when the loggedIn preference is true.
          // A missing key counts as false, and the tap is then ignored.
          Context context = filterState.getFragment().requireContext();
          Intrinsics.checkNotNullExpressionValue(context, "mFragmentContext.requireContext()");
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter("customerPreference", "preferenceFile");
          SharedPreferences sharedPreferences = context.getSharedPreferences("customerPreference",
              Context.MODE_PRIVATE);
          Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026erenceFile, MODE_PRIVATE)");
          if (sharedPreferences.getBoolean("loggedIn", false)) {
            // The fragment's pick flag is raised before requestImagePermissions runs, so it is
            // already set when the permission flow starts.
            filterState.getFragment().setImagePickRequested(true);
            filterState.requestImagePermissions();
          }
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Wishlist row, listener 10: forwards code 202.
          filterState.onMenuItemSelected(202);
        }
        break;
      }
      case 18: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Edit profile button, listener 18: asks the handler to open link slot 1.
          filterState.openSocialLink(1);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Card one, listener 5: forwards code 103.
          filterState.onMenuItemSelected(103);
        }
        break;
      }
      case 17: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Share row, listener 17: forwards code 110.
          filterState.onMenuItemSelected(110);
        }
        break;
      }
      case 13: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Privacy row, listener 13: starts PrivacyActivity directly from the fragment, with no
          // menu code involved.
          filterState.getFragment().startActivity(
              new Intent(filterState.getFragment().requireContext(), PrivacyActivity.class));
        }
        break;
      }
      case 11: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Logout row, listener 11: forwards code 116.
          filterState.onMenuItemSelected(116);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Profile row, listener 7: forwards code 104.
          filterState.onMenuItemSelected(104);
        }
        break;
      }
      case 19: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Settings button, listener 19: asks the handler to open link slot 2.
          filterState.openSocialLink(2);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // Card two, listener 6: forwards code 112.
          filterState.onMenuItemSelected(112);
        }
        break;
      }
      case 14: {
        // localize variables for thread safety
        // filterState
        MenuActionHandler filterState = this.mFilterState;
        // filterState != null
        boolean filterStateJavaLangObjectNull = false;

        filterStateJavaLangObjectNull = (filterState) != (null);
        if (filterStateJavaLangObjectNull) {
          // This cannot throw, because the null check just above has passed.
          Objects.requireNonNull(filterState);
          Intent intent = new Intent(filterState.getFragment().requireContext(),
              CorporateSolutionsActivity.class);
          // Terms row, listener 14, opens CorporateSolutionsActivity with a localized title plus
          // an English and an Arabic page address as extras.
          intent.putExtra("catalogTitle",
              filterState.getFragment().getString(R.string.terms_and_conditions));
          intent.putExtra("page_url_en", "https://shop.example/en/terms-and-conditions");
          intent.putExtra("page_url_ar", "https://shop.example/ar/terms-and-conditions");
          filterState.getFragment().startActivity(intent);
        }
        break;
      }
    }
  }

  /**
   * @return true if the binding has pending updates.
   */
  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit counts as pending, including bits from setters whose rebind has not run yet.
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
      // Assigns 0x8 rather than OR-ing it in. The 0x9 and 0xa masks both include 0x8, so a full
      // refresh also redoes both progress bars and pending bits 0x1 and 0x2 lose nothing.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // No observable fields are watched, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the flags in one locked step. A setter that runs during the updates
      // below sets a fresh bit and requests another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each Boolean is read once into a local, so the decision and the view update in this pass use
    // the same value.
    Boolean filterEnabled = this.mFilterEnabled;
    Boolean sortEnabled = this.mSortEnabled;
    boolean androidxDatabindingViewDataBindingSafeUnboxFilterEnabled = false;
    int androidxDatabindingViewDataBindingSafeUnboxFilterEnabledViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxSortEnabled = false;
    int androidxDatabindingViewDataBindingSafeUnboxSortEnabledViewVISIBLEViewGONE = 0;

    // Runs on bit 0x1 or on a full refresh, and safeUnbox turns null into false. For example,
    // setSortEnabled(null) leaves mFilterEnabled null, which gives false and then GONE for
    // progressPrimary.
    if ((dirtyFlags & 0x9L) != 0) {
      androidxDatabindingViewDataBindingSafeUnboxFilterEnabled = safeUnbox(filterEnabled);
      if ((dirtyFlags & 0x9L) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxFilterEnabled) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
      androidxDatabindingViewDataBindingSafeUnboxFilterEnabledViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxFilterEnabled) ? (View.VISIBLE)
          : (View.GONE);
    }
    // Runs on bit 0x2 or on a full refresh. For example, setFilterEnabled(true) sets mSortEnabled,
    // which gives VISIBLE for progressSecondary.
    if ((dirtyFlags & 0xaL) != 0) {
      androidxDatabindingViewDataBindingSafeUnboxSortEnabled = safeUnbox(sortEnabled);
      if ((dirtyFlags & 0xaL) != 0) {
        if (androidxDatabindingViewDataBindingSafeUnboxSortEnabled) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      androidxDatabindingViewDataBindingSafeUnboxSortEnabledViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxSortEnabled) ? (View.VISIBLE)
          : (View.GONE);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      if ((dirtyFlags & 0x8L) != 0) {
        if (LanguageChecks.isCurrentLanguage(getRoot(), "ar")) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x8L) != 0) {
        if (LanguageChecks.isCurrentLanguage(getRoot(), "ar")
            || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
          dirtyFlags |= 0x20L | 0x200L | 0x8000L;
        } else {
          dirtyFlags |= 0x10L | 0x100L | 0x4000L;
        }
      }
    }
    // Only a full refresh reaches this block. Backgrounds, the language label, the name, the email
    // and all listeners are set after invalidateAll and not on setter calls, so a changed customer
    // name shows only after the next invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
      Drawable ordersBackground;
      // "ar" and "ar-EG" both select the _ar drawable variants for the two buttons; every other
      // language gets the plain ones.
      if (LanguageChecks.isCurrentLanguage(getRoot(), "ar")
          || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
        ordersBackground = AppCompatResources.getDrawable(this.applyButton.getContext(),
            R.drawable.orders_ar);
      } else {
        ordersBackground = AppCompatResources.getDrawable(this.applyButton.getContext(),
            R.drawable.orders);
      }
      this.applyButton.setBackground(ordersBackground);
      // Each listener is attached once per full refresh and stays on the view through later
      // partial passes, which leave this block skipped.
      this.applyButton.setOnClickListener(this.applyButtonListener);
      Drawable wishlistBackground;
      if (LanguageChecks.isCurrentLanguage(getRoot(), "ar")
          || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
        wishlistBackground = AppCompatResources.getDrawable(this.resetButton.getContext(),
            R.drawable.wishlist_ar);
      } else {
        wishlistBackground = AppCompatResources.getDrawable(this.resetButton.getContext(),
            R.drawable.wishlist);
      }
      this.resetButton.setBackground(wishlistBackground);
      this.resetButton.setOnClickListener(this.resetButtonListener);
      this.sortIcon.setOnClickListener(this.sortIconListener);
      this.profileRow.setOnClickListener(this.profileRowListener);
      this.languageLabel.setOnClickListener(this.languageLabelListener);
      // The label offers the language that is not currently active
      String languageText;
      if (LanguageChecks.isCurrentLanguage(getRoot(), "ar")
          || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
        languageText = this.languageLabel.getResources().getString(R.string.english);
      } else {
        languageText = this.languageLabel.getResources().getString(R.string.arabic);
      }
      TextViewBindingAdapter.setText(this.languageLabel, languageText);
      this.ordersRow.setOnClickListener(this.ordersRowListener);
      this.wishlistRow.setOnClickListener(this.wishlistRowListener);
      this.logoutRow.setOnClickListener(this.logoutRowListener);
      this.helpRow.setOnClickListener(this.helpRowListener);
      this.privacyRow.setOnClickListener(this.privacyRowListener);
      this.termsRow.setOnClickListener(this.termsRowListener);
      this.supportRow.setOnClickListener(this.supportRowListener);
      this.rateRow.setOnClickListener(this.rateRowListener);
      this.shareRow.setOnClickListener(this.shareRowListener);
      this.editProfileButton.setOnClickListener(this.editProfileButtonListener);
      this.settingsButton.setOnClickListener(this.settingsButtonListener);
      this.inviteButton.setOnClickListener(this.inviteButtonListener);
      this.corporateButton.setOnClickListener(this.corporateButtonListener);
      // Name and email are read from DeviceUtils through the root's context at bind time, not
      // observed.
      TextViewBindingAdapter.setText(this.nameLabel,
          DeviceUtils.getCustomerName(getRoot().getContext()));
      TextViewBindingAdapter.setText(this.emailLabel,
          DeviceUtils.getCustomerEmail(getRoot().getContext()));
      this.cardOne.setOnClickListener(this.cardOneListener);
      this.cardTwo.setOnClickListener(this.cardTwoListener);
      this.filterCard.setOnClickListener(this.filterCardListener);
    }
    // Uses the same masks as the computations above, so a visibility is applied only in a pass
    // that computed it, never the default 0.
    if ((dirtyFlags & 0x9L) != 0) {
      this.progressPrimary.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFilterEnabledViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.progressSecondary.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSortEnabledViewVISIBLEViewGONE);
    }
  }
}
