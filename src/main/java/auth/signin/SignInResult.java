/*
 * Pairs a GoogleSignInAccount with the Status of the sign-in call. getStatus exposes that Status
 * through StatusResult. Both fields are public and can be reassigned after construction.
 */
package auth.signin;

import api.StatusResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInResult implements StatusResult{
    public GoogleSignInAccount account;
    public Status status;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
