/*
 * Routes view clicks from several screens to navigation. Each constructor stores its screen in
 * target and its role number in type. Each handler casts target to the one screen class it needs,
 * then starts an activity, shows a bottom sheet, or dismisses a dialog. Most handlers serve the
 * BeforeLoginFragment role: openScreen maps click codes to sheets, chat or activities, and
 * openContactUs, openCmsPage, openStores, onIconClick and onSectionClick start activities from
 * that fragment. openAddAddress serves the HostFragmentView role and showSignUpSheet the
 * LoginAndSignUpActivity role.
 */
package tabs;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.lanlalia.lanlalia.activities.AddEditAddressActivity;
import com.lanlalia.lanlalia.activities.CatalogActivity;
import com.lanlalia.lanlalia.activities.CmsPageActivity;
import com.lanlalia.lanlalia.activities.ContactUsActivity;
import com.lanlalia.lanlalia.activities.FahemActivity;
import com.lanlalia.lanlalia.activities.LoginAndSignUpActivity;
import com.lanlalia.lanlalia.activities.OrderDetailsActivity;
import com.lanlalia.lanlalia.activities.PrivacyActivity;
import com.lanlalia.lanlalia.activities.StoresActivity;
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment;
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.SignUpBottomSheetFragment;
import com.twobegypt.android.R;

import app.dashboard.BeforeLoginFragment;
import app.dashboard.HomeFragment;

import app.ui.fragments.CurrencyBottomSheet;
import app.ui.fragments.HostFragmentView;
import app.ui.fragments.InvoicesFragment;
import app.ui.fragments.LanguageBottomSheetFragment;
import app.ui.fragments.OrderFragment;
import app.ui.fragments.SettingsBottomSheetFragment;

import app.checkout.CustomerAddresses;

import app.search.SearchLayout;

import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.chat.PreChatFormFieldStatus;
import zendesk.messaging.MessagingActivity;

/**
 * The app's click handler bound into the screens' layouts (the account tab, the home page, the
 * catalog and search screens...); its SDK roles are split off into libraryversion.AccountViewModelSdk.
 * One class with many roles. type records the role and target holds that role's object, cast on
 * every use. A method reached with a target of another class throws ClassCastException.
 */
public class AccountViewModel {

    /**
     * Set by every constructor, but only dismissFragment branches on it.
     */
    public int type;

    /**
     * The screen given to the constructor; every handler casts it to the class its role expects.
     */
    public Object target;

    /** The target, under the names the order screens' bindings read (set by their constructors). */
    public Object owner, fragment;

    public AccountViewModel(InvoicesFragment target) {
        type = 28;
        // Rejects a null target before anything is stored; the error message names
        // mFragmentContext.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "mFragmentContext");
        this.target = target;
        // Only the InvoicesFragment, OrderFragment, OrderDetailsActivity, HostFragmentView and
        // HomeFragment constructors fill owner and fragment; the other roles leave them null.
        owner = fragment = target;
    }

    public AccountViewModel(SearchLayout target) {
        type = 25;
        this.target = target;
    }

    public AccountViewModel(CurrencyBottomSheet target) {
        type = 22;
        this.target = target;
    }

    public AccountViewModel(LoginAndSignUpActivity target) {
        type = 26;
        this.target = target;
    }

    public AccountViewModel(OrderFragment target) {
        type = 29;
        this.target = target;
        owner = fragment = target;
    }

    /**
     * Overloads are picked at compile time, so this role applies only when the argument's static
     * type matches none of the more specific constructors.
     */
    public AccountViewModel(Fragment target) {
        type = 21;
        this.target = target;
    }

    public AccountViewModel(OrderDetailsActivity target) {
        type = 27;
        this.target = target;
        owner = fragment = target;
    }

    public AccountViewModel(HostFragmentView target) {
        type = 23;
        this.target = target;
        owner = fragment = target;
    }

    public AccountViewModel(HomeFragment target) {
        type = 24;
        this.target = target;
        owner = fragment = target;
    }

    /** The screen of the catalog role (type 20), as the catalog's binding reads it. */
    public Object getActivity() {
        return target;
    }

    public AccountViewModel(CatalogActivity target) {
        type = 20;
        this.target = target;
    }

    public AccountViewModel(BeforeLoginFragment target) {
        type = 19;
        this.target = target;
    }

    /**
     * The parameter is a click code and hides the type field; it is not the role. Codes 106–109,
     * 111 and 113–116 are handled, and any other code does nothing. Every branch casts target to
     * BeforeLoginFragment.
     */
    public void openScreen(int type) {

        switch (type) {

            case 106:
                LanguageBottomSheetFragment languageSheet = new LanguageBottomSheetFragment();
                // Shown through the fragment's child fragment manager, so the sheet is tied to
                // that fragment's lifecycle.
                languageSheet.
                        show(((BeforeLoginFragment) target).
                                getChildFragmentManager(), LanguageBottomSheetFragment.class.getSimpleName());
                break;

            case 107:
                SettingsBottomSheetFragment settingsSheet = new SettingsBottomSheetFragment();
                settingsSheet.show(((BeforeLoginFragment)target).
                        getChildFragmentManager(), SettingsBottomSheetFragment.class.getSimpleName());
                break;

            case 108:

                // The pre-chat form requires name and email and leaves phone optional; this
                // configuration is passed to show below.
                ChatConfiguration chatConfiguration = ChatConfiguration.
                        builder()
                        .withPreChatFormEnabled(true)
                        .withNameFieldStatus(PreChatFormFieldStatus.REQUIRED)
                        .withEmailFieldStatus(PreChatFormFieldStatus.REQUIRED)
                        .withPhoneFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                        .build();
                MessagingActivity
                        .builder()
                        .withEngines(ChatEngine.engine())
                        .withEngines(ChatEngine.engine())
                        .withBotLabelString(((BeforeLoginFragment)target).getString(R.string.support))
                        .show(((BeforeLoginFragment)target).requireContext(), chatConfiguration);
                break;

            case 109:
                openContactUs();
                break;

            case 111:
                openCmsPage();
                break;

            case 113:
                SignUpBottomSheetFragment signUpSheet = new SignUpBottomSheetFragment();
                signUpSheet.show(((BeforeLoginFragment) target).getChildFragmentManager(), "LoginBottomSheetFragment");
                break;

            case 114:

                LoginBottomSheetFragment loginSheet = new LoginBottomSheetFragment();
                loginSheet.show(((BeforeLoginFragment) target).getChildFragmentManager(), "SignUpBottomSheetFragment");
                break;

            case 115:
                openStores();
                break;

            case 116:
                Intent intent = new Intent(((BeforeLoginFragment) target).getContext(), FahemActivity.class);
                ((BeforeLoginFragment) target).startActivity(intent);
                break;
        }
    }

    public void openContactUs() {
        Intent intent = new Intent(((BeforeLoginFragment) target).getContext(), ContactUsActivity.class);
        ((BeforeLoginFragment) target).startActivity(intent);
    }

    public void openCmsPage() {
        Intent intent = new Intent(((BeforeLoginFragment) target).getContext(), CmsPageActivity.class);
        ((BeforeLoginFragment) target).startActivity(intent);
    }

    public void openStores() {
        Intent intent = new Intent(((BeforeLoginFragment)target).getContext(), StoresActivity.class);
        ((BeforeLoginFragment) target).startActivity(intent);
    }



    public void openAddAddress(String id) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "addressId");
        // Rejects a null id first. The intent then carries the id and the current address count,
        // and it is started for result with request code 1008, so the result returns to that
        // fragment under that code.
        Intent intent = new Intent(((HostFragmentView) target).getContext(), AddEditAddressActivity.class);
        intent.putExtra("addressId", id);
        CustomerAddresses customerAddress = ((HostFragmentView) target).getViewModel().customerAddresses;
        // Throws when the view model has no customer address list loaded, before any activity
        // starts.
        kotlin.jvm.internal.Intrinsics.checkNotNull(customerAddress);
        intent.putExtra("addressCount", customerAddress.getAddressCount());
        ((HostFragmentView) target).startActivityForResult(intent, 1008);
    }
    public void showSignUpSheet() {
        SignUpBottomSheetFragment fragment = new SignUpBottomSheetFragment();
        fragment.show(((LoginAndSignUpActivity) target).getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Ids 1 to 4 each select one fixed page and any other id selects the default page. The URL
     * goes into an ACTION_VIEW intent, so the system picks the app that opens it.
     */
    public void onIconClick(int id) {
        String url;
        switch (id) {
            case 1:
                url = "https://www.facebook.com/examplestore/";
                break;
            case 2:
                url = "https://twitter.com/ExampleStore";
                break;
            case 3:
                url = "https://www.linkedin.com/company/example-store/about/";
                break;
            case 4:
                url = "https://www.instagram.com/examplestore/";
                break;
            default:
                url = "http://www.example.com";
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        ((BeforeLoginFragment) target).startActivity(browserIntent);
    }

    public void onSectionClick() {
        // requireContext throws IllegalStateException when the fragment is not attached, where the
        // getContext calls in the other handlers would pass null instead.
        Intent intent = new Intent(((BeforeLoginFragment)target).requireContext(), PrivacyActivity.class);
        ((BeforeLoginFragment)target).startActivity(intent);
    }

    /**
     * Only role 22 is dismissed as a CurrencyBottomSheet; every other role casts target to
     * OrderFragment.
     */
    public void dismissFragment() {
        switch (type) {
            case 22:
                ((CurrencyBottomSheet) target).dismiss();
                break;
            default:
                ((OrderFragment) target).dismiss();
                break;
        }
    }

    /** The fragment the handler was made for (the account tab before login). */
    public Fragment getFragment() {
        // Throws ClassCastException when target is not a Fragment.
        return (Fragment) target;
    }

    /** The screen the handler was made for (the home page...). */
    public Object getOwner() {
        // Returns target under any role, the same object getActivity returns.
        return target;
    }
}
