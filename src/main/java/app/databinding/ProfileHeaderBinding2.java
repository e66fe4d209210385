/*
 * Abstract binding for a profile header with five variables (a Context, an email, a name, a
 * PointTypeitem profile and a verified flag) and seven stored views: the profile image and six
 * text views. Subclasses implement the setters. The getters return the m-fields directly, so they
 * give null until those fields are assigned.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.brilario.PointTypeitem;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    public Context mContext;
    public String mEmail;
    public String mName;
    public PointTypeitem mProfile;
    public Boolean mVerified;
    public final AppCompatImageView profileImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView infoText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView actionText;

    /**
     * Of the twelve view arguments only seven are kept; the layout, the fragment container and the
     * three label views go to no field.
     */
    public ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, AppCompatImageView profileImage, FragmentContainerView container, AppCompatTextView firstLabel, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView secondLabel, AppCompatTextView detailText, AppCompatTextView thirdLabel, AppCompatTextView infoText, AppCompatTextView statusText, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.actionText = actionText;

    }


    public abstract void setEmail(String Variable);


    public abstract void setName(String Variable);


    public abstract void setContext(Context Variable);


    public abstract void setProfile(PointTypeitem Variable);


    public abstract void setVerified(Boolean Variable);

    /**
     * Returns the bound Context variable from mContext, not the context of the root view.
     */
    public Context getContext() {
        return mContext;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getName() {
        return mName;
    }

    public PointTypeitem getProfile() {
        return mProfile;
    }

    public Boolean getVerified() {
        return mVerified;
    }

}
