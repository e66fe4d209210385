/*
 * Binds a login panel with login and register buttons and a progress bar. The bar's visibility
 * follows a Boolean held in the inherited mHint field, and the button clicks read an
 * AccountViewModel from the inherited mOptions field. The constructor creates two ClickHandler
 * listeners with source ids. executeBindings attaches them on full invalidation and updates the
 * bar's visibility when bit 0 or the all-views bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.AccountViewModel;
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment;
import com.twobegypt.android.R;
import listeners.ClickHandler;

public class SocialLoginBinding3 extends ViewHolderBinding
    implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container takes slot 5 and the divider slot 4; both go to the superclass.
        sViewsWithIds.put(R.ViewIds.social_login_container, 5);
        sViewsWithIds.put(R.ViewIds.social_login_divider, 4);
    }
    // views
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final AppCompatButton registerButton;
    @NonNull
    public final ProgressBar progressBar;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback28;
    @Nullable
    public final View.OnClickListener mCallback27;

    public SocialLoginBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 login button, 2 register button, 3 progress bar, 4 divider, 5
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SocialLoginBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[5]
            , (RelativeLayout) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.loginButton = (AppCompatButton) bindings[1];
        this.loginButton.setTag(null);
        this.registerButton = (AppCompatButton) bindings[2];
        this.registerButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // listeners
            mCallback28 = new ClickHandler(this, 2);
            mCallback27 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) alone triggers the listener step and, through the 0x5 mask, the
                // progress step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mHint must be null or a Boolean, since the cast fails on any other type.
        java.lang.Boolean loading = (java.lang.Boolean) mHint;

        int loadingViewVISIBLEViewGONE0 = 0;

        // safeUnbox maps null to false, so a null mHint gives View.GONE and TRUE gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                boolean loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x5L) != 0) {
                if(loadingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE0 = ((loadingJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.loginButton.setOnClickListener(mCallback27);
            this.registerButton.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId tells which button fired: 1 for login, 2 for register.
        switch(sourceId) {
            case 1: {
                // mOptions must be null or an AccountViewModel for the cast to succeed; a null
                // value makes the click do nothing.
                AccountViewModel callbackViewModel = (AccountViewModel) mOptions;
                // callbackViewModel != null
                boolean callbackViewModelJavaLangObjectNull = false;



                callbackViewModelJavaLangObjectNull = (callbackViewModel) != (null);
                if (callbackViewModelJavaLangObjectNull) {

                    new LoginBottomSheetFragment();

                }
                break;
            }
            // The register button calls onRegister on the view model when one is present.
            case 2: {
                AccountViewModel callbackViewModel = (AccountViewModel) mOptions;
                // callbackViewModel != null
                boolean callbackViewModelJavaLangObjectNull = false;



                callbackViewModelJavaLangObjectNull = (callbackViewModel) != (null);
                if (callbackViewModelJavaLangObjectNull) {


                    callbackViewModel.onRegister();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 2 (0x4L): null
    flag mapping end*/
}
