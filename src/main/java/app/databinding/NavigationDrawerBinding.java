/*
 * Binds a navigation drawer built from fifteen clickable views, a RecyclerView, tabs and a
 * ViewPager, all driven by one AccountViewModel. Only a full rebind (bit 0x4) does any work. That
 * pass picks mirrored drawables and the language switch label from the current language, then
 * attaches one OnClickListener per view. Each click lands in _internalCallbackOnClick with a
 * source id and reads the AccountViewModel at that moment, so a later setTabs takes effect without
 * any view update. The language switch rewrites the stored language settings and then refreshes
 * the context.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanlalia.lanlalia.activities.CorporateSolutionsActivity;
import com.twobegypt.android.R;

import app.dashboard.BeforeLoginFragment;
import app.helpers.DeviceUtils;
import app.helpers.CheckoutUtils;
import com.twobegypt.android.generated.callback.OnClickListener;
import tabs.AccountViewModel;

public class NavigationDrawerBinding extends TabsBinding implements OnClickListener.Listener {

    /**
     * Slots 16 to 18 are views found by id; slots 1 to 15 are reached through view tags that the
     * constructor clears.
     */
    public static final SparseIntArray idToViewMap;

    static {
        idToViewMap = new SparseIntArray();
        idToViewMap.put(R.id.nav_drawer_others_rv, 16);
        idToViewMap.put(R.id.tabs, 17);
        idToViewMap.put(R.id.view_pager, 18);
    }

    public final AppCompatButton loginButton;
    public final android.widget.LinearLayout signupLayout;
    public final TextView signupText;
    public final ImageView facebookIcon;
    public final ImageView twitterIcon;
    public final ImageView googleIcon;
    public final ImageView appleIcon;
    public final AppCompatButton registerButton;
    public final androidx.appcompat.widget.AppCompatTextView languageText;
    public final LinearLayout homeLayout;
    public final LinearLayout catalogLayout;
    public final LinearLayout termsLayout;
    public final LinearLayout logoutLayout;
    public final LinearLayout supportLayout;
    public final LinearLayout servicesLayout;

    /**
     * Pending-work bits: 0x2 for tabs and 0x4 for a full rebind. The value starts as -1 until
     * invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1;


    public final View.OnClickListener onSignupTabClick;
    public final View.OnClickListener onLoginClick;
    public final View.OnClickListener onGoogleClick;
    public final View.OnClickListener onTwitterClick;
    public final View.OnClickListener onFacebookClick;
    public final View.OnClickListener onAppleClick;
    public final View.OnClickListener onRegisterClick;
    public final View.OnClickListener onLanguageClick;
    public final View.OnClickListener onHomeClick;
    public final View.OnClickListener onSupportClick;
    public final View.OnClickListener onCatalogClick;
    public final View.OnClickListener onServicesClick;
    public final View.OnClickListener onTermsClick;
    public final View.OnClickListener onLogoutClick;
    public final View.OnClickListener onLoginTabClick;

    public NavigationDrawerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 binding slots, indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, idToViewMap));
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView, TabLayout and ViewPager go to the superclass; slot 0 is the root
        // LinearLayout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[16], (TabLayout) bindings[17],
                (ViewPager) bindings[18]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.loginButton = (AppCompatButton) bindings[1];
        this.loginButton.setTag(null);

        this.signupLayout = (LinearLayout) bindings[10];
        this.signupLayout.setTag(null);
        this.signupText = (TextView) bindings[11];
        this.signupText.setTag(null);
        this.facebookIcon = (ImageView) bindings[12];
        this.facebookIcon.setTag(null);
        this.twitterIcon = (ImageView) bindings[13];
        this.twitterIcon.setTag(null);
        this.googleIcon = (ImageView) bindings[14];
        this.googleIcon.setTag(null);
        this.appleIcon = (ImageView) bindings[15];
        this.appleIcon.setTag(null);
        this.registerButton = (AppCompatButton) bindings[2];
        this.registerButton.setTag(null);
        this.languageText = (AppCompatTextView) bindings[3];
        this.languageText.setTag(null);
        this.homeLayout = (LinearLayout) bindings[4];
        this.homeLayout.setTag(null);
        this.catalogLayout = (LinearLayout) bindings[5];
        this.catalogLayout.setTag(null);
        this.servicesLayout = (LinearLayout) bindings[6];
        this.servicesLayout.setTag(null);
        this.supportLayout = (LinearLayout) bindings[7];
        this.supportLayout.setTag(null);
        this.termsLayout = (LinearLayout) bindings[8];
        this.termsLayout.setTag(null);
        this.logoutLayout = (LinearLayout) bindings[9];
        this.logoutLayout.setTag(null);


        root.setTag(R.id.dataBinding, this);
        // listeners
        this.onSignupTabClick = new OnClickListener(this, 1);
        this.onLoginClick = new OnClickListener(this, 10);
        this.onGoogleClick = new OnClickListener(this, 12);
        this.onTwitterClick = new OnClickListener(this, 13);
        this.onFacebookClick = new OnClickListener(this, 14);
        this.onAppleClick = new OnClickListener(this, 15);
        this.onRegisterClick = new OnClickListener(this, 2);
        this.onLanguageClick = new OnClickListener(this, 3);
        this.onHomeClick = new OnClickListener(this, 4);
        this.onSupportClick = new OnClickListener(this, 5);
        this.onCatalogClick = new OnClickListener(this, 6);
        this.onServicesClick = new OnClickListener(this, 7);
        this.onTermsClick = new OnClickListener(this, 8);
        this.onLogoutClick = new OnClickListener(this, 9);
        this.onLoginTabClick = new OnClickListener(this, 11);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 and drops any other pending bits, because the full pass covers
            // everything.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void setTabs(@Nullable AccountViewModel Tabs) {
        this.mTabs = Tabs;
        synchronized (this) {
            // Bit 0x2 is not read by executeBindings; the callbacks read mTabs when a click
            // happens, so storing the value is enough.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x4 bit leads to any view update in this method.
        long dirtyFlagsAndInvalidate = dirtyFlags & 0x4L;
        if (dirtyFlagsAndInvalidate != 0) {
            if (dirtyFlagsAndInvalidate != 0) {
                dirtyFlags |= LanguageChecks.isCurrentLanguage(getRoot(), "ar") ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x4L) != 0) {
                if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                    dirtyFlags |= 0x10L | 0x40L | 0x400L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x200L;
                }
            }
        }

        // Runs only on a full rebind, so the language-dependent backgrounds and label are chosen
        // again only after invalidateAll or with a new binding.
        if ((dirtyFlags & 0x4L) != 0) {
            // Arabic layouts use mirrored button backgrounds
            int loginButtonBackground;
            if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                loginButtonBackground = R.drawable.login_ar;
            } else {
                loginButtonBackground = R.drawable.login;
            }
            // AppCompatResources loads the drawable through the button's own context, so that
            // context's theme and resources apply.
            this.loginButton.setBackground(
                    AppCompatResources.getDrawable(this.loginButton.getContext(), loginButtonBackground));
            // Source ids by view: loginButton 1, signupLayout 10, signupText 11, facebookIcon 12,
            // twitterIcon 13, googleIcon 14, appleIcon 15.
            this.loginButton.setOnClickListener(this.onSignupTabClick);
            this.signupLayout.setOnClickListener(this.onLoginClick);
            this.signupText.setOnClickListener(this.onLoginTabClick);
            this.facebookIcon.setOnClickListener(this.onGoogleClick);
            this.twitterIcon.setOnClickListener(this.onTwitterClick);
            this.googleIcon.setOnClickListener(this.onFacebookClick);
            this.appleIcon.setOnClickListener(this.onAppleClick);

            int registerButtonBackground;
            if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                registerButtonBackground = R.drawable.register_ar;
            } else {
                registerButtonBackground = R.drawable.register;
            }
            this.registerButton.setBackground(
                    AppCompatResources.getDrawable(this.registerButton.getContext(), registerButtonBackground));
            this.registerButton.setOnClickListener(this.onRegisterClick);
            this.languageText.setOnClickListener(this.onLanguageClick);

            // the language switch offers the language that is not active
            int languageTextString;
            // Both Arabic codes count as Arabic here, so the label offers English; any other
            // language offers Arabic.
            if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                languageTextString = R.string.english;
            } else {
                languageTextString = R.string.arabic;
            }
            TextViewBindingAdapter.setText(this.languageText,
                    this.languageText.getResources().getString(languageTextString));

            // Source ids by view: homeLayout 4, catalogLayout 5, servicesLayout 6, supportLayout
            // 7, termsLayout 8, logoutLayout 9.
            this.homeLayout.setOnClickListener(this.onHomeClick);
            this.catalogLayout.setOnClickListener(this.onSupportClick);
            this.servicesLayout.setOnClickListener(this.onCatalogClick);

            this.supportLayout.setOnClickListener(this.onServicesClick);

            this.termsLayout.setOnClickListener(this.onTermsClick);

            this.logoutLayout.setOnClickListener(this.onLogoutClick);

        }
    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every case reads mTabs once into a local and does nothing when it is null; ids outside 1
        // to 15 fall to default and are ignored.
        switch (sourceId) {
            case 1: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.openScreen(114);
                }
                break;
            }
            case 2: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.openScreen(113);
                }
                break;
            }
            case 3: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    // Casts the view model's fragment to BeforeLoginFragment, so any other type
                    // throws ClassCastException, and requireContext throws if the fragment is not
                    // attached.
                    Context context = ((BeforeLoginFragment) tabs.getFragment()).requireContext();
                    // The stored language from CheckoutUtils decides which way to switch, not the
                    // layout check in executeBindings; both "ar" and "ar-EG" switch to English.
                    if ("ar".equals(CheckoutUtils.Companion.getLanguage(context))
                            || "ar-EG".equals(CheckoutUtils.Companion.getLanguage(context))) {
                        // Arabic is active: switch to English
                        CheckoutUtils.Companion.setLanguageId(context, "1");
                        CheckoutUtils.Companion.setLanguage(context, "en");
                        CheckoutUtils.Companion.setLanguageName(context, "English");
                    } else {
                        // switch to Arabic
                        CheckoutUtils.Companion.setLanguageId(context, "0");
                        CheckoutUtils.Companion.setLanguage(context, "ar");
                        CheckoutUtils.Companion.setLanguageName(context,
                                "\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629");
                    }
                    // Each branch writes the id, code and name together before this call, so all
                    // three stored values name the same language.
                    DeviceUtils.refresh(context);
                }
                break;
            }
            case 4: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    // Ids 4 and 11 both call onSectionClick.
                    tabs.onSectionClick();
                }
                break;
            }
            case 5: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    // Opens CorporateSolutionsActivity with a title taken from the fragment's
                    // resources and URL extras for the English and Arabic pages.
                    Intent intent = new Intent(((BeforeLoginFragment) tabs.getFragment()).requireContext(),
                            CorporateSolutionsActivity.class);
                    intent.putExtra("catalogTitle",
                            ((BeforeLoginFragment) tabs.getFragment()).getString(R.string.terms_and_conditions));
                    intent.putExtra("page_url_en", "https://shop.example/en/terms-and-conditions");
                    intent.putExtra("page_url_ar", "https://shop.example/ar/terms-and-conditions");
                    ((BeforeLoginFragment) tabs.getFragment()).startActivity(intent);
                }
                break;
            }
            case 6: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.openScreen(107);
                }
                break;
            }
            case 7: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.openScreen(108);
                }
                break;
            }
            case 8: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.openScreen(115);
                }
                break;
            }
            case 9: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.openScreen(116);
                }
                break;
            }
            case 10: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.openScreen(109);
                }
                break;
            }
            case 11: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.onSectionClick();
                }
                break;
            }
            case 12: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    // Ids 12 to 15 pass their own index 1 to 4 to onIconClick; for example, id 12,
                    // set on facebookIcon, passes 1.
                    tabs.onIconClick(1);
                }
                break;
            }
            case 13: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.onIconClick(2);
                }
                break;
            }
            case 14: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.onIconClick(3);
                }
                break;
            }
            case 15: {
                AccountViewModel tabs = this.mTabs;
                if (tabs != null) {
                    tabs.onIconClick(4);
                }
                break;
            }
            default:
                break;
        }
    }

}
