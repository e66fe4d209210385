/*
 * Plays one of two roles fixed by its constructor. Built with an install activity, it receives
 * install events and failures, records the latest event on the activity and reports a failure
 * there at most once, guarded by done under the activity's lock. Built with a key, its get reads a
 * Gservices boolean through a shared cache, with done as the default. get holds the
 * GservicesHelper class lock only while it ensures the cache and takes its token, then checks the
 * cache, falls back to the content resolver and writes the outcome back under that token.
 */
package flag;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.google.ar.core.InstallActivity;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;
import com.google.ar.core.t_2;

import java.util.HashMap;

public class InstallCallback implements InstallListener {
    // Holds either the install activity or, for a Gservices lookup, the key.
    public final Object target;
    // Completion flag for install events; the default value for a Gservices lookup.
    public boolean done;

    public InstallCallback(String key) {
        this.target = key;
        this.done = false;
    }

    public InstallCallback(InstallActivity activity) {
        this.target = activity;
        this.done = false;
    }

    public void onInstallEvent(t_2 event) {
        synchronized (this.target) {
            if (this.done) {
                return;
            }

            ((InstallActivity) this.target).lastEvent = event;
            // Ordinal 0 leaves the callback active; every other event completes it.
            switch (event.ordinal()) {
                case 0:
                    return;
                case 1:
                    ((InstallActivity) this.target).finishWithFailure(new UnavailableUserDeclinedInstallationException());
                    break;
                case 2:
                    if (!((InstallActivity) this.target).waitingForCompletion) {
                        ((InstallActivity) this.target).closeInstaller();
                    }
                    ((InstallActivity) this.target).finishWithFailure(null);
                    break;
                default:
                    break;
            }

            // Ordinals 1, 2 and any unlisted ordinal all end here, so later events and failures
            // return early.
            this.done = true;
        }
    }

    public void onFailure(Exception error) {
        synchronized (this.target) {
            if (this.done) {
                return;
            }

            // Setting done before reporting means a re-entrant call on the same thread, which Java
            // monitors permit, also returns early.
            this.done = true;
            ((InstallActivity) this.target).lastEvent = t_2.CANCELLED;
            if (error instanceof UnavailableException) {
                ((InstallActivity) this.target).finishWithFailure(error);
            } else {
                ((InstallActivity) this.target).finishWithFailure(error);
            };
        }
    }

    @Override
    public Object get() {
        // This path needs the key constructor; on an instance built with an activity this cast
        // throws ClassCastException.
        String key = (String) this.target;
        boolean value = this.done;
        ContentResolver contentResolver = FlagBase.context.getContentResolver();
        Uri contentUri = GservicesHelper.CONTENT_URI;
        Object cacheToken;
        synchronized (GservicesHelper.class) {
            GservicesHelper.ensureCache(contentResolver);
            cacheToken = GservicesHelper.cacheToken;
        }
        HashMap booleanCache = GservicesHelper.booleanCache;
        Boolean cached = GservicesHelper.getCachedValue(booleanCache, key, value);
        if (cached != null) {
            value = cached;
        } else {
            String raw = GservicesHelper.getString(contentResolver, key);
            // A null or empty string, or one matching neither pattern, leaves value at the default
            // and cached null, and that null is still stored. For example, raw "maybe" with done
            // false returns false.
            if (raw != null && !raw.equals("")) {
                if (GservicesHelper.TRUE_PATTERN.matcher(raw).matches()) {
                    value = true;
                    cached = Boolean.TRUE;
                } else if (GservicesHelper.FALSE_PATTERN.matcher(raw).matches()) {
                    value = false;
                    cached = Boolean.FALSE;
                } else {
                    Log.w("Gservices", "attempt to read gservices key " + key + " (value \"" + raw + "\") as boolean");
                }
            }
            GservicesHelper.putCachedValue(cacheToken, booleanCache, key, cached);
        }
        return value;
    }
}
