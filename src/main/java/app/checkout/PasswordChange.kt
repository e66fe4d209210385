/*
 * Serializable holder for a new password and its confirmation.
 */
package app.checkout

import java.io.Serializable

class PasswordChange : Serializable {
    var newPassword = String()
    var confirmNewPassword = String()
}
