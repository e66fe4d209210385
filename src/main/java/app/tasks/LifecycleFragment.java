/*
 * Host that stores lifecycle callbacks under string tags, looks them up by tag and type, and
 * exposes its activity and result-based activity launching.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    <T extends LifecycleCallback> T getCallback(String tag, Class<T> callbackType);

    void addCallback(String tag, LifecycleCallback callback);

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
