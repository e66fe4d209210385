/*
 * Thread-local holder whose per-thread initial value depends on the kind fixed at construction:
 * Boolean false, a Cipher for AES/ECB/NOPADDING or AES/GCM/NoPadding, a 1024-char buffer, or a
 * UTF-8 decoder.
 */
package app.tasks;

import com.google.android.gms.internal.firebase_auth_api.u3_2;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class ScratchLocal extends ThreadLocal {
    // Creates the per-thread value selected by kind.
    @Override
    public final Object initialValue() {
        // Kinds 0 to 3 pick fixed values; any other kind, negatives included, gets the UTF-8
        // decoder.
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                // A GeneralSecurityException is rethrown unchecked, so it surfaces from the first
                // get() on each thread.
                try {
                    return (Cipher) u3_2.e.a("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 2:
                try {
                    return (Cipher) u3_2.e.a("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 3:
                return new char[1024];
            default:
                return Charset.forName("UTF-8").newDecoder();
        }
    }

    public final int kind;

    public ScratchLocal(int kind) {
        super();
        this.kind = kind;
    }
}
