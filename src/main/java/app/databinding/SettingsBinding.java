/*
 * Holds a notification settings layout with three switches and a button container, plus a
 * listener, a title and a settings state as variables. Subclasses implement the setters. The
 * getters only return the public fields, which nothing here assigns, so they stay null until
 * something sets them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ProductHolder;
import app.model2.NotificationSettings;

public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat addButtonLayout;
    @NonNull
    public final SwitchCompat push;

    @NonNull
    public final SwitchCompat email;
    @NonNull
    public final SwitchCompat sms;

    public ProductHolder mListener;
    public String mTitle;
    public NotificationSettings mState;

    /**
     * The switch parameters arrive in the order sms, push, email and share one type, so swapped
     * arguments would still compile.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat sms, SwitchCompat push, SwitchCompat email, LinearLayoutCompat addButtonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButtonLayout = addButtonLayout;
        this.push = push;

        this.email = email;
        this.sms = sms;
    }

    public abstract void setListener(@Nullable ProductHolder Listener);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setState(@Nullable NotificationSettings State);

    public ProductHolder getListener() {
        return mListener;
    }

    public String getTitle() {
        return mTitle;
    }

    public NotificationSettings getState() {
        return mState;
    }
}
