package vision;

import android.content.SharedPreferences;

import arraymap.ArrayBackedMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Cache for {@code SharedPreferences}. */
public final class PrefsCache implements CatalogBinding {

  /**
   * Shared map from key to cache; clearInstances unregisters each listener before emptying it.
   */
  public static final Map<String, PrefsCache> instances = new ArrayBackedMap<>();

  public final SharedPreferences prefs;
  public final SharedPreferences.OnSharedPreferenceChangeListener changeListener =
      new PrefsChangeListener(this);

  /** Lock to protect the volatile cachedValues field. Used for double-checked locking. */
  public final Object lock = new Object();

  public final List<ReviewListViewModel> listeners = new ArrayList<>();

  public PrefsCache(SharedPreferences prefs) {
    this.prefs = prefs;
    // Registration happens in the constructor, so each instance stays registered until
    // clearInstances runs.
    prefs.registerOnSharedPreferenceChangeListener(changeListener);
  }

  public static synchronized void clearInstances() {
    for (PrefsCache instance : instances.values()) {
      instance.prefs.unregisterOnSharedPreferenceChangeListener(instance.changeListener);
    }
    instances.clear();
  }

  // Starts as null and is set to the value from .getAll() on the first read. Whenever there
  // is a change it is set back to null again.
  public volatile Map<String, ?> cachedValues;

  @Override
  public final Object getValue(String key) {
    Map<String, ?> values = cachedValues;
    if (values == null) {
      // Double-checked locking on the same lock the change listener holds when it clears the
      // field, so a clear cannot be lost mid-fetch.
      synchronized (lock) {
        values = cachedValues;
        if (values == null) {
          // Prefetch all values into a Map.
          values = prefs.getAll();
          cachedValues = values;
        }
      }
    }
    // A key absent from the prefs yields null.
    return (values != null) ? values.get(key) : null;
  }
}
