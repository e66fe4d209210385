// Stand-in for the Facebook SDK's com.facebook.AuthenticationToken (the OpenID token of a login result). Never
// created here: no Facebook login happens offline.
package com.facebook;

public final class AuthenticationToken {
    private AuthenticationToken() {
    }
}
