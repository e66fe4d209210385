package flag;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A ContentProvider loader which reads all of the flags from a particular authority into memory.
 */
public final class ConfigLoader {
  /**
   * The static cache of instances for this class.
   */
  public static final ConcurrentHashMap<Uri, ConfigLoader> LOADERS = new ConcurrentHashMap<>();

  /**
   * The columns in the flags table.
   */
  public static final String[] PROJECTION = {"key", "value"};

  /**
   * The resolver for this content provider.
   */
  public final ContentResolver resolver;

  /**
   * The content URI for this table.
   */
  public final Uri uri;

  /**
   * The content observer for this table.
   */
  public final ContentObserver observer;

  /**
   * The content observer lock.
   */
  public final Object listenerLock = new Object();

  /**
   * The cached copy of all flags read from the underlying ContentProvider.
   */
  public volatile Map<String, String> cachedValues;

  /**
   * The cache lock.
   */
  public final Object cacheLock = new Object();

  /** List of listeners */
  public final List<ConfigListener> listeners = new ArrayList<>();

  /**
   * The observer keeps a reference to this loader; it is only created here, not registered.
   */
  public ConfigLoader(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
    observer = new LoaderObserver(this);
  }

  /**
   * Loads the flag values from the database.
   *
   * @return values in the flags database, or null if the provider could not be read.
   */
  public final Map<String, String> loadValues() {
    // Returns null on failure rather than an empty map, so callers can tell a read error from a
    // provider with no flags.
    try {
      Map<String, String> values = new HashMap<>();
      Cursor cursor = resolver.query(uri, PROJECTION, null, null, null);
      // query may return null, such as when the provider is unavailable; that gives an empty map,
      // not null.
      if (cursor != null) {
        try {
          while (cursor.moveToNext()) {
            // Duplicate keys keep the last row read; a null value is stored as given.
            values.put(cursor.getString(0), cursor.getString(1));
          }
        } finally {
          cursor.close();
        }
      }

      return values;
    } catch (SecurityException | SQLiteException e) {
      Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using " + "default values");
      return null;
    }
  }
}
