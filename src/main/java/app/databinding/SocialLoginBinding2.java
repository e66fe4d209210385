/*
 * Binds login and signup buttons and a loading bar. A login click opens a login bottom sheet, a
 * signup click asks the view model to show the signup sheet, and the visible flag drives the
 * loading bar. The setters set bits in mDirtyFlags (0x1 visible, 0x2 item, 0x4 full rebind) and
 * request a rebind. executeBindings clears them, shows or hides the bar for 0x1 or 0x4, and
 * attaches the listeners only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.lanlalia.lanlalia.fragments.nav_bar_fragment.LoginBottomSheetFragment;
import com.twobegypt.android.R;
import com.lanlalia.lanlalia.activities.LoginAndSignUpActivity;
import com.twobegypt.android.generated.callback.OnClickListener;
import tabs.AccountViewModel;

public class SocialLoginBinding2 extends PanelBinding implements OnClickListener.Listener {
    /**
     * Maps two layout view ids to binding slots 4 and 5, so mapBindings fills those slots even
     * though no expression binds them; the superclass receives both views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.social_login_divider, 4);
        sViewsWithIds.put(R.id.social_login_container, 5);
    }
    public final androidx.appcompat.widget.AppCompatButton loginButton;
    public final androidx.appcompat.widget.AppCompatButton signupButton;
    public final ProgressBar loadingBar;
    public final android.view.View.OnClickListener loginClickListener;
    public final android.view.View.OnClickListener signupClickListener;

    public SocialLoginBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots are used: 0 for the root, 1 for login, 2 for signup, 3 for the loading bar,
        // and 4 and 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SocialLoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.loginButton = ((androidx.appcompat.widget.AppCompatButton) bindings[1]);
        this.loginButton.setTag(null);
        this.signupButton = ((androidx.appcompat.widget.AppCompatButton) bindings[2]);
        this.signupButton.setTag(null);
        this.loadingBar = ((ProgressBar) bindings[3]);
        this.loadingBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.loginClickListener = new OnClickListener(this, 1);
        this.signupClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View v) {
        switch (callbackId) {
            // The view model's owner is cast to LoginAndSignUpActivity, so an owner of any other
            // type throws ClassCastException. The sheet's fragment tag is its class's simple name,
            // and a null item makes the click do nothing.
            case 1: {
                AccountViewModel viewModelRef = item;
                if (viewModelRef != null) {
                    // the login sheet opens over the page
                    new LoginBottomSheetFragment().show(((LoginAndSignUpActivity) viewModelRef.getOwner()).getSupportFragmentManager(),
                            LoginBottomSheetFragment.class.getSimpleName());
                }
                break;
            }
            case 2: {
                AccountViewModel viewModelRef = item;
                if (viewModelRef != null) {
                    viewModelRef.showSignUpSheet();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = this.visible;

        int isVisibleViewVISIBLEViewGONE = 0;
        boolean isVisible1 = false;

        // 0x5 is the visible bit 0x1 plus the full-rebind bit 0x4. A null Boolean unboxes to
        // false, so the bar is GONE unless visible is true.
        if ((dirtyFlags & 0x5L) != 0) {
                isVisible1 = ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x5L) != 0) {
                if(isVisible1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                isVisibleViewVISIBLEViewGONE = (isVisible1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // The listeners depend on no bound value, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.signupButton.setOnClickListener(this.signupClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.loadingBar.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * 0x4 alone is enough, because both update blocks test masks that contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * executeBindings never tests bit 0x2, because the item is read only when a button is clicked.
     */
    @Override
    public void setItem(AccountViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * The constructor passes a local field count of 0, so nothing is observed and no field change
     * applies.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
