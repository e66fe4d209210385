// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions
// (play-services-auth): what a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

/**
 * Carries only whether email is requested; the real options also hold scopes, ID-token and account
 * settings.
 */
public class GoogleSignInOptions implements Api.ApiOptions.HasOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    private final boolean requestEmail;

    private GoogleSignInOptions(boolean requestEmail) {
        this.requestEmail = requestEmail;
    }

    public static final class Builder {
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail);
        }
    }
}
