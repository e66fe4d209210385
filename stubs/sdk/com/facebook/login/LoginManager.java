// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. A Facebook login needs the Facebook app or
// Facebook's web login, neither of which is here: every login attempt ends cancelled (onCancel on the main thread),
// never with a made-up success. The login result type is the project's own copy of the SDK's LoginResult
// (app.dialog.click.LoginResult).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

import app.dialog.click.LoginResult;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored, while the SDK registers the callback with it so that
        // the login's activity result reaches the callback.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        endCancelled();
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        endCancelled();
    }

    // Posted, as the real result comes back later through the activity result, after registerCallback.
    private void endCancelled() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCancel();
        });
    }
}
