/*
 * Attaches one helper per activity's lifecycle fragment, under the tag
 * "ConnectionlessLifecycleHelper", and collects API keys in it. ensureRegistered reuses the tagged
 * helper or creates one, adds the key, then hands the helper to the manager's b. f and h hand it
 * over again only while keys remain, with h also setting started, and i clears started and
 * detaches the helper from the manager. Stop and failure events become messages on the manager's
 * handler.
 */
package app.tasks;

import android.app.Activity;
import android.os.Handler;

import collection.CompactSet;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.c_2;
import common.ActivityWrapper;
import common.ConnectionResult;

import java.util.Objects;

public class ConnectionlessLifecycleHelper extends LifecycleCallbackBase {
    public final CompactSet<ApiKey<?>> pendingResults = new CompactSet<>(0);
    public final c_2 apiManager;

    public ConnectionlessLifecycleHelper(LifecycleFragment fragment, c_2 apiManager) {
        super(fragment, ActivityWrapper.instance);
        this.apiManager = apiManager;
        // Registering under the same tag lets ensureRegistered find this helper on later calls
        // instead of creating another.
        fragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void ensureRegistered(Activity activity, c_2 apiManager, ApiKey<?> apiKey) {
        LifecycleFragment fragment = LifecycleCallback.c(new ActivityHolder(activity));
        ConnectionlessLifecycleHelper helper = fragment.getCallback("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (helper == null) {
            helper = new ConnectionlessLifecycleHelper(fragment, apiManager);
        }

        helper.pendingResults.add(apiKey);
        apiManager.b(helper);
    }

    @Override
    public void f() {
        if (!this.pendingResults.isEmpty()) {
            this.apiManager.b(this);
        }
    }

    @Override
    public void h() {
        this.started = true;
        if (!this.pendingResults.isEmpty()) {
            this.apiManager.b(this);
        }

    }

    @Override
    public void i() {
        this.started = false;
        c_2 manager = this.apiManager;
        Objects.requireNonNull(manager);
        // The check and clear run under the manager's static lock, so they cannot interleave with
        // other blocks synchronized on that lock.
        Object lock = c_2.o;
        synchronized(lock) {
            // The manager is detached only when it holds this helper, so another helper stored
            // there is left untouched.
            if (manager.h == this) {
                manager.h = null;
                manager.i.clear();
            }

        }
    }

    @Override
    public final void onStop() {
        Handler handler = this.apiManager.k;
        handler.sendMessage(handler.obtainMessage(3));
    }

    @Override
    public final void onFailure(ConnectionResult result, int code) {
        c_2 manager = this.apiManager;
        // Message 5 carries the code as arg1 and the result as obj, and is sent only when the
        // manager's c returns false.
        if (!manager.c(result, code)) {
            Handler handler = manager.k;
            handler.sendMessage(handler.obtainMessage(5, code, 0, result));
        }

    }
}
