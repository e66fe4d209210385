// Stand-in for the Facebook SDK's com.facebook.AccessToken. Only a login through Facebook's servers hands one out,
// so the stand-in never creates any; the type is here for the login result and the Graph request.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }
}
