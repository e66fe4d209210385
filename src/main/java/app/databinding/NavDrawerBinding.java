/*
 * Binds the navigation drawer's header and menu: greeting, account line, login, logout, settings,
 * version text, two progress bars and the lists. Nearly all the work happens on a full rebind (bit
 * 32 from invalidateAll). That pass reads the sign-in state and current language, then applies the
 * matching texts, arrow drawable, visibilities and click listeners. A change to the observed
 * HomePageData sets bit 1, which only re-runs the menu-section visibility. Six ClickHandlers carry
 * source ids 1–6, which onClickCallback switches on.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DeviceUtils;
import app.model2.HomePageData;
import com.twobegypt.android.R;
import listeners.ClickHandler;
import view.TextBindingAdapter;

public class NavDrawerBinding extends ListScreenBinding2 implements ClickHandler.Listener {

    /**
     * These views are found by id rather than by binding tag; the three ids map to slots 19–21 of
     * the 22-slot array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.profile_image, 19);
        viewIdMap.put(R.id.nav_drawer_preferences_rv, 20);
        viewIdMap.put(R.id.nav_drawer_others_rv, 21);
    }


    public final View accountDivider;
    public final AppCompatTextView signInText;
    public final AppCompatTextView settingsText;
    public final AppCompatTextView loginText;
    public final View loginDivider;
    public final AppCompatTextView logoutText;
    public final AppCompatButton logoutButton;
    public final AppCompatTextView versionText;
    public final ProgressBar primaryProgress;
    public final ProgressBar secondaryProgress;
    public final AppCompatTextView greetingText;
    public final AppCompatTextView accountText;
    public final AppCompatTextView menuTitle;
    public final View menuDivider;
    public final AppCompatTextView accountBadge;

    /**
     * Source id 4, set on loginText.
     */
    public final View.OnClickListener loginClickListener;

    /**
     * Source id 1, set on the inherited imageView.
     */
    public final View.OnClickListener imageClickListener;

    /**
     * Source id 2, set on signInText.
     */
    public final View.OnClickListener signInClickListener;

    /**
     * Source id 5, set on logoutText.
     */
    public final View.OnClickListener logoutClickListener;

    /**
     * Source id 3, set on settingsText.
     */
    public final View.OnClickListener settingsClickListener;

    /**
     * Source id 6, set on logoutButton.
     */
    public final View.OnClickListener logoutButtonClickListener;


    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 32.
     */
    public long dirtyFlags = -1L;


    public NavDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots: 0–18 are found by binding tag and 19–21 through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    // The views are looked up once and handed over as an array.
    private NavDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed field, reported to onFieldChange as local
        // field id 0. The six views passed here become inherited fields, among them imageView,
        // primaryList and secondaryList.
        super(
                bindingComponent,
                root,
                1,
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[21],
                (RecyclerView) bindings[20],
                (AppCompatImageView) bindings[19]);
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagged views have their binding tags cleared as they are assigned; the id-mapped slots
        // 19–21 are not touched in this constructor.
        this.accountDivider = (View) bindings[10];
        this.accountDivider.setTag(null);
        this.signInText = (AppCompatTextView) bindings[12];
        this.signInText.setTag(null);
        this.settingsText = (AppCompatTextView) bindings[13];
        this.settingsText.setTag(null);
        this.loginText = (AppCompatTextView) bindings[14];
        this.loginText.setTag(null);
        this.loginDivider = (View) bindings[15];
        this.loginDivider.setTag(null);
        this.logoutText = (AppCompatTextView) bindings[16];
        this.logoutText.setTag(null);
        this.logoutButton = (AppCompatButton) bindings[17];
        this.logoutButton.setTag(null);
        this.versionText = (AppCompatTextView) bindings[18];
        this.versionText.setTag(null);
        this.primaryProgress = (ProgressBar) bindings[2];
        this.primaryProgress.setTag(null);
        this.secondaryProgress = (ProgressBar) bindings[3];
        this.secondaryProgress.setTag(null);
        this.greetingText = (AppCompatTextView) bindings[4];
        this.greetingText.setTag(null);
        this.accountText = (AppCompatTextView) bindings[5];
        this.accountText.setTag(null);
        this.menuTitle = (AppCompatTextView) bindings[6];
        this.menuTitle.setTag(null);
        this.menuDivider = (View) bindings[7];
        this.menuDivider.setTag(null);
        this.accountBadge = (AppCompatTextView) bindings[9];
        this.accountBadge.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        // Registers this binding on the root so data binding lookups on the root return it.
        root.setTag(R.id.dataBinding, this);
        this.loginClickListener = new ClickHandler(this, 4);
        this.imageClickListener = new ClickHandler(this, 1);
        this.signInClickListener = new ClickHandler(this, 2);
        this.logoutClickListener = new ClickHandler(this, 5);
        this.settingsClickListener = new ClickHandler(this, 3);
        this.logoutButtonClickListener = new ClickHandler(this, 6);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so bits set during the pass wait for
        // the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int listScreenBackgroundDrawableImage2Visibility = 0;
        int dataModelPreferenceVisibility2 = 0;
        // Bit 32 is set by invalidateAll and drives all one-time bindings.
        if ((dirtyFlags & 32) != 0) {
            if ((dirtyFlags & 32) != 0) {
                // These branch bits are ORed into the local copy only, recording which side of
                // each condition applies for this pass.
                dirtyFlags |= 33554432L;
            }
            if ((dirtyFlags & 32) != 0) {
                if (DeviceUtils.isSignedIn(getRoot().getContext())) {
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 2097152L;
                    dirtyFlags |= 8388608L;

                } else {
                    dirtyFlags |= 16384L;
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 1048576L;
                    dirtyFlags |= 4194304L;
                }

            }
            if ((dirtyFlags & 32) != 0) {
                if (LanguageChecks.isCurrentLanguage(getRoot(), "ar")) {
                    dirtyFlags |= 8192L;

                } else {
                    dirtyFlags |= 4096L;
                }

            }
            if ((dirtyFlags & 32) != 0) {
                // Both "ar" and "ar-EG" count here, while the check just above accepts only "ar".
                if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        }
        // Mask 34 combines bit 2 with the full-rebind bit.
        if ((dirtyFlags & 34) != 0) {
            // safeUnbox turns the null Boolean into false, so the visibility computed below comes
            // out as 8 (View.GONE) and secondaryProgress is hidden.
            boolean listScreenBackgroundDrawableImage2Boolean = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags & 34) != 0) {
                if (listScreenBackgroundDrawableImage2Boolean) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            listScreenBackgroundDrawableImage2Visibility = listScreenBackgroundDrawableImage2Boolean ? 0 : 8;
        }
        int listScreenBackgroundDrawableImage3Visibility = 0;
        // Mask 33 fires on a full rebind or a HomePageData change (bit 1); in both cases
        // menuTitle, menuDivider and secondaryList get visibility 8.
        if ((dirtyFlags & 33) != 0) {

            if ((dirtyFlags & 33) != 0) {
                dirtyFlags |= 1024L;
            }

            listScreenBackgroundDrawableImage3Visibility = 8;
        }
        // Mask 48 combines bit 16 with the full-rebind bit; again the null unboxes to false, and
        // primaryProgress gets 8.
        if ((dirtyFlags & 48) != 0) {
            boolean listScreenBackgroundDrawableImage2Boolean = ViewDataBinding.safeUnbox((Boolean) null);
            if ((dirtyFlags & 48) != 0) {
                if (listScreenBackgroundDrawableImage2Boolean) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            dataModelPreferenceVisibility2 = listScreenBackgroundDrawableImage2Boolean ? 0 : 8;
        }
        // Sign-in state and language are read only here, so after a login, logout or language
        // change these views keep their old state until invalidateAll sets bit 32 again.
        if ((dirtyFlags & 32) != 0) {


            this.imageView.setOnClickListener(this.imageClickListener);


            // The account divider, logout button, account badge and primary list show only when
            // signed in; the login text and its divider show only when signed out.
            this.accountDivider.setVisibility(DeviceUtils.isSignedIn(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.signInText.setOnClickListener(this.signInClickListener);


            this.settingsText.setOnClickListener(this.settingsClickListener);

            // Settings stays visible whether or not the user is signed in.
            this.settingsText.setVisibility(View.VISIBLE);
            this.loginText.setOnClickListener(this.loginClickListener);

            this.loginText.setVisibility(DeviceUtils.isSignedIn(getRoot().getContext()) ? View.GONE : View.VISIBLE);

            this.loginDivider.setVisibility(DeviceUtils.isSignedIn(getRoot().getContext()) ? View.GONE : View.VISIBLE);


            this.logoutText.setOnClickListener(this.logoutClickListener);


            this.logoutButton.setOnClickListener(this.logoutButtonClickListener);

            this.logoutButton.setVisibility(DeviceUtils.isSignedIn(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            // Formats the app_version string with a literal argument rather than a value read at
            // runtime.
            TextBindingAdapter.setText(this.versionText, this.versionText.getResources().getString(R.string.app_version, "4.10"));
            // When signed in this shows the hello string; when signed out, the sign_in string.
            TextBindingAdapter.setText(this.greetingText, DeviceUtils.isSignedIn(getRoot().getContext()) ? this.greetingText.getResources().getString(R.string.hello) : this.greetingText.getResources().getString(R.string.sign_in));

            Drawable accountTextViewRightDrawableLanguageChecksIsCurrentLanguageDOrViewAccountTextGetContextDContextAr = null;
            Drawable accountTextViewRightDrawableLanguageChecksIsCurrentLanguageDOrViewAccountTextGetContextDContextAr1 = null;
            String accountTextJavaLangStringResourcesGetStringSign_in = null;
            // This is the same test as the 512/256 branch above. Under "ar" or "ar-EG",
            // accountText gets ic_left_arrow_grey_wrapper, and every other language gets
            // ic_right_arrow_grey_wrapper, matching ProfileTextBinding under the same test.
            if (LanguageChecks.isCurrentLanguage(getRoot(), "ar") || LanguageChecks.isCurrentLanguage(getRoot(), "ar-EG")) {

                accountTextViewRightDrawableLanguageChecksIsCurrentLanguageDOrViewAccountTextGetContextDContextAr1 = AppCompatResources.getDrawable(this.accountText.getContext(), R.drawable.ic_left_arrow_grey_wrapper);


                accountTextViewRightDrawableLanguageChecksIsCurrentLanguageDOrViewAccountTextGetContextDContextAr = accountTextViewRightDrawableLanguageChecksIsCurrentLanguageDOrViewAccountTextGetContextDContextAr1;


            } else {

                accountTextViewRightDrawableLanguageChecksIsCurrentLanguageDOrViewAccountTextGetContextDContextAr1 = AppCompatResources.getDrawable(this.accountText.getContext(), R.drawable.ic_right_arrow_grey_wrapper);


                accountTextViewRightDrawableLanguageChecksIsCurrentLanguageDOrViewAccountTextGetContextDContextAr = accountTextViewRightDrawableLanguageChecksIsCurrentLanguageDOrViewAccountTextGetContextDContextAr1;

            }

            TextBindingAdapter.setDrawable(this.accountText, accountTextViewRightDrawableLanguageChecksIsCurrentLanguageDOrViewAccountTextGetContextDContextAr);

            // When signed in this shows the user name from DeviceUtils; when signed out, the
            // to_your_account string.
            if (DeviceUtils.isSignedIn(getRoot().getContext()))
                accountTextJavaLangStringResourcesGetStringSign_in = DeviceUtils.getUserName(getRoot().getContext());
            else
                accountTextJavaLangStringResourcesGetStringSign_in =
                        this.accountText.getResources().getString(R.string.to_your_account);
            TextBindingAdapter.setText(this.accountText, accountTextJavaLangStringResourcesGetStringSign_in);


            this.accountBadge.setVisibility(DeviceUtils.isSignedIn(getRoot().getContext()) ? View.VISIBLE : View.GONE);
            this.primaryList.setVisibility(DeviceUtils.isSignedIn(getRoot().getContext()) ? View.VISIBLE : View.GONE);
        }
        // These blocks apply the values computed above only when their own mask matched, so a pass
        // with only bit 1 set changes the menu section and nothing else.
        if ((dirtyFlags & 48) != 0) {
            this.primaryProgress.setVisibility(dataModelPreferenceVisibility2);
        }
        if ((dirtyFlags & 34) != 0) {
            this.secondaryProgress.setVisibility(listScreenBackgroundDrawableImage2Visibility);
        }
        if ((dirtyFlags & 33) != 0) {
            this.menuTitle.setVisibility(listScreenBackgroundDrawableImage3Visibility);
            this.menuDivider.setVisibility(listScreenBackgroundDrawableImage3Visibility);
            this.secondaryList.setVisibility(listScreenBackgroundDrawableImage3Visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains set.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than ORing them in; every mask that executeBindings
            // tests includes bit 32, so the full pass covers any bits that were dropped.
            this.dirtyFlags = 32L;
        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataModel((HomePageData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataModel(HomePageData DataModel, int fieldId) {
        // Field id 0 means the whole HomePageData changed: this sets bit 1 and returns true so the
        // base class schedules a rebind. Any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 0x1L);

            }


            return true;
        }

        return false;

    }


    @Override
    public final void onClickCallback(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                break;
            }
        }
    }

}
