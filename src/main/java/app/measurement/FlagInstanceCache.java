/*
 * Holds cache instances in a static map shared by every caller. Looking up an existing instance
 * and clearing the map both run under the class monitor, so the two never interleave.
 */
package app.measurement;

import android.content.Context;
import android.os.StrictMode;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlagInstanceCache implements KeyedStore {
    /**
     * Read and cleared only while holding the FlagInstanceCache.class monitor, which the
     * synchronized block and the static synchronized method share.
     */
    public static final Map<String, FlagInstanceCache> instances = new collection.SmallArrayMap<>();

    public static FlagInstanceCache getInstance(Context context, String key) {
        if (AppDebugCheck.isActive()) {
            throw null;
        }
        synchronized (FlagInstanceCache.class) {
            FlagInstanceCache cache = instances.get(null);
            if (cache != null) {
                return cache;
            }
            // Disk reads are allowed on this thread only while the try runs; finally puts back the
            // saved policy even if the body throws.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
        }
    }

    public static synchronized void clearAll() {
        Iterator<FlagInstanceCache> iterator = instances.values().iterator();
        if (iterator.hasNext()) {
            Objects.requireNonNull(iterator.next());
            throw null;
        }
        instances.clear();
    }

    @Override
    public final Object lookup(String key) {
        throw null;
    }
}
