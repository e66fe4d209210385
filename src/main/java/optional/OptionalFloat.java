/*
 * Holds a Float that may be absent and turns it into an h_2 message. A null value yields h_2.p();
 * otherwise a builder from h_2.o() receives the float through h_2.n and is built. equals and
 * hashCode look only at value, so EMPTY equals any instance holding null. The p_2 constructor
 * argument is not stored.
 */
package optional;

import com.google.android.gms.internal.firebase_ml_naturallanguage.h_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.w1_2;

import java.util.Arrays;

import la.p_2;

import n6.f_2;

public class OptionalFloat {
    public static final OptionalFloat EMPTY = new OptionalFloat(null, null);

    public final Float value;

    public OptionalFloat(Float value, p_2 marker) {
        this.value = value;
    }

    public final h_2 toProto() {
        if (this.value == null) {
            return h_2.p();
        }
        w1_2.a_2 builder = h_2.o();
        float floatValue = value;
        // When the builder's c flag is set, i() runs and the flag is cleared before the float is
        // written into builder.b.
        if (builder.c)  {
            builder.i();
            builder.c = false;
        }
        h_2.n((h_2) builder.b, floatValue);
        return (h_2) builder.k();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionalFloat)) {
            return false;
        }
        return f_2.a(((OptionalFloat) other).value, value);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array lets a null value hash without a NullPointerException.
        return Arrays.hashCode(new Object[]{value});
    }
}
