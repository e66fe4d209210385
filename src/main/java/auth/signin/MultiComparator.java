/*
 * Orders objects by one of two rules fixed by kind at construction; elements of the wrong type for
 * the chosen rule fail with ClassCastException.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

import util.ObjectUtils;

import java.util.Comparator;

/**
 * Compares scopes when kind is 0, otherwise nullable strings.
 */
public class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o, Object o2) {
        switch (kind) {
            case 0:
                {
                    Scope scope = (Scope) o;
                    Scope scope2 = (Scope) o2;
                    // Scopes are ordered by calling compareTo on their b fields.
                    return scope.b.compareTo(scope2.b);
                }
            default:
                {
                    String str = (String) o;
                    String str2 = (String) o2;
                    // An equal pair gives 0. Otherwise null sorts before any string, and non-null
                    // strings use natural order, so "a" against "b" gives -1.
                    return ObjectUtils.equal(str, str2) ? 0 : str == null ? -1 : str2 == null ? 1 : str.compareTo(str2);
                }
        }
    }
}
