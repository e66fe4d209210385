// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi (play-services-auth).
// Google sign-in runs in the Google Play services app, which is not here: no one answers the sign-in intent, every
// result read back is "cancelled" without an account, and signing out has nothing to undo.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    /** The action of Google Play services' sign-in screen. */
    static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public GoogleSignInApi() {
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(SIGN_IN_ACTION);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(null, new Status(CommonStatusCodes.CANCELED));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(CommonStatusCodes.SUCCESS));
    }
}
