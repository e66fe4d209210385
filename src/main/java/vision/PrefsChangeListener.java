/*
 * On any preference change, clears the owning PrefsCache's snapshot, bumps Flag.invalidationCount,
 * then notifies each listener.
 */
package vision;

import android.content.SharedPreferences;

/** Invalidates cache and signals listeners upon any changes to {@code SharedPreferences}. */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final PrefsCache owner;

  public PrefsChangeListener(PrefsCache owner) {
    this.owner = owner;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    PrefsCache proxy = this.owner;
    // This is the lock getValue loads under, and clearing comes before listeners run, so a
    // listener's read triggers a fresh getAll.
    synchronized (proxy.lock) {
      // Invalidate the cache.
      proxy.cachedValues = null;

      Flag.invalidationCount.incrementAndGet();
    }

    synchronized (proxy) {
      for (ReviewListViewModel listener : proxy.listeners) {
        listener.onPreferencesChanged();
      }
    }
  }
}
