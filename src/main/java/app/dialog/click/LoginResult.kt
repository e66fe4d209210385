/*
 * Holds the outcome of a Facebook login: the access token, an optional authentication token, and
 * which permissions were just granted or denied.
 */
package app.dialog.click

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken?,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
