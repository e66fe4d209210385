/*
 * Binds a profile header from five variables: verified, email, name, profile and context. Each
 * setter stores its value, raises one dirty bit and requests a rebind; executeBindings later reads
 * all five once and updates only the views whose bits are set. The verified flag shows or hides a
 * progress bar. The profile supplies total points and the first expiring points with their date,
 * and together with the context it supplies a money text. Bit 0x20 is part of every mask, so
 * invalidateAll makes every update run.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.brilario.FirstPointsToExpire;
import app.brilario.PointTypeitem;
import androidx.databinding.DataBindingComponent;
import com.twobegypt.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoyaltyHostBinding extends ProfileHeaderBinding2  {

    /**
     * Slots 8 to 13 are found by id. mapBindings fills slots 1 to 7 from the layout itself, so it
     * needs 14 entries including the root.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * The progress bar in slot 7, whose visibility follows the verified flag.
     */
    public final ProgressBar mboundView2;

    /**
     * Bit 0x1 is verified, 0x2 email, 0x4 name, 0x8 profile, 0x10 context and 0x20 full refresh.
     * Starting at -1 sets them all.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.constraintLayout, 8);
        VIEW_INDEXES.put(R.id.iv_back, 9);
        VIEW_INDEXES.put(R.id.tv_hello, 10);
        VIEW_INDEXES.put(R.id.tv_points, 11);
        VIEW_INDEXES.put(R.id.tv_data_expire, 12);
        VIEW_INDEXES.put(R.id.nav_loyalty_host_fragment, 13);
    }

    public LoyaltyHostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_INDEXES));
    }

    private LoyaltyHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.fragment.app.FragmentContainerView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[7];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.infoText.setTag(null);
        this.statusText.setTag(null);
        this.actionText.setTag(null);
        // With this tag set, a binding lookup on the root returns this instance.
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone is enough, because every mask in executeBindings
            // includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each setter follows the same pattern: store the value, OR its own bit into dirtyFlags under
     * the lock, notify observers with the property's id, then request a rebind. Setting the name,
     * for example, leaves flags with 0x4 set.
     */
    @Override
    public void setVerified(Boolean Verified) {
        this.mVerified = Verified;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
    @Override
    public void setEmail(String Email) {
        this.mEmail = Email;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
    @Override
    public void setProfile(PointTypeitem Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs while the views
        // are being updated raises its bit again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean verified = this.mVerified;
        java.lang.String email = this.mEmail;
        java.lang.String name = this.mName;
        app.brilario.PointTypeitem profile = this.mProfile;
        android.content.Context context = this.mContext;

        int verifiedViewGONEViewVISIBLE = 0;
        java.lang.String profileFirstPointsToExpireFormattedDate = null;
        java.lang.String profileTotalPointsText = null;
        java.lang.String profilepointsMoneycontext = null;
        FirstPointsToExpire profileFirstPointsToExpire = null;
        Integer profileTotalPoints = null;
        Integer firstExpiryPoints = null;
        java.lang.String firstExpiryPointsText = null;

        // Mask 0x21 means the verified bit or a full refresh. safeUnbox turns a null verified into
        // false, so the bar becomes GONE; a verified value of true makes it VISIBLE and adds 0x80
        // to the local copy of the flags.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean verifiedValue = ViewDataBinding.safeUnbox(verified);
            if ((dirtyFlags & 0x21L) != 0) {
                if(verifiedValue) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            verifiedViewGONEViewVISIBLE = verifiedValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x38 covers profile, context or full refresh. The inner block, masked by 0x28, runs
        // only when the profile or a full refresh is involved, because the points texts do not
        // read the context. For example, setContext alone gives 0x10, so only pointsMoney is
        // recomputed and only infoText is written.
        if ((dirtyFlags & 0x38L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if(profile != null) {
                    profileFirstPointsToExpire = profile.getFirstPointsToExpire();
                    profileTotalPoints = profile.getTotalPoints();
                }

                // Every step is null-guarded. A null profile or a missing expiry entry leaves the
                // matching texts null, and the views are then cleared.
                if (profileFirstPointsToExpire != null) {
                    firstExpiryPoints = profileFirstPointsToExpire.getFirstExpiryPoints();
                    profileFirstPointsToExpireFormattedDate = profileFirstPointsToExpire.formattedDate();
                }
                if (profileTotalPoints != null) {
                    // Integer.toString is used, so 1250 points show as "1250", with no grouping.
                    profileTotalPointsText = profileTotalPoints.toString();
                }
                if (firstExpiryPoints != null) {
                    firstExpiryPointsText = firstExpiryPoints.toString();
                }
            }
            if(profile != null) {
                // The context passed here may still be null if setContext has not run; only the
                // profile is checked.
                profilepointsMoneycontext = profile.pointsMoney(context);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView2.setVisibility(verifiedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // These three texts depend only on the profile, so mask 0x28 is enough.
            TextViewBindingAdapter.setText(this.titleText, firstExpiryPointsText);
            TextViewBindingAdapter.setText(this.subtitleText, profileFirstPointsToExpireFormattedDate);
            TextViewBindingAdapter.setText(this.statusText, profileTotalPointsText);
        }
        // Each remaining view is written only when its own bit or 0x20 is set: 0x24 for the name
        // and 0x22 for the email. Setting the name therefore leaves actionText untouched.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, name);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, profilepointsMoneycontext);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, email);
        }
    }
}
