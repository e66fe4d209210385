/*
 * Holds two h_2 schemas: liteSchema, always built from i_2, and fullSchema, found by class name at
 * class load.
 */
package flag;

import com.google.android.gms.internal.clearcut.h_2;
import com.google.android.gms.internal.clearcut.i_2;

public final class ExtensionSchemas {
    public static final h_2<?> liteSchema = new i_2();
    public static final h_2<?> fullSchema = loadSchemaForFullRuntime();

    private static h_2<?> loadSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            // Any failure to find or construct the class yields null, so fullSchema can be null.
            return (h_2<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            return null;
        }
    }
}
