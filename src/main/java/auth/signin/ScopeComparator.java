package auth.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Comparator for Scope objects
 */
public final class ScopeComparator implements Comparator {
    /**
     * Shared stateless instance; comparing anything other than Scope objects throws
     * ClassCastException.
     */
    public static final Comparator COMPARATOR = new ScopeComparator();

    @Override
    public final int compare(Object o, Object o2) {
        Scope scope = (Scope) o;
        Scope scope2 = (Scope) o2;
        // reads the account creator; the value itself is unused
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // Orders scopes by their b field alone, so two scopes with equal b compare as equal.
        return scope.b.compareTo(scope2.b);
    }
}
