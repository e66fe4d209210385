/*
 * Builds a bracketed scope prefix once in the constructor and prepends it to every message passed
 * through format; warnings and errors go to android.util.Log under the tag.
 */
package log;

import android.util.Log;

import java.util.Locale;

import com.google.android.gms.common.internal.GmsLogger;

/** Logs with a scope prefix on each message. */
public class TaggedLogger {

  public final String messagePrefix;
  public final String tag;
  public final int minLevel;

  public TaggedLogger(String tag, String... scopes) {
    if (scopes.length == 0) {
      messagePrefix = "";
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append('[');
      for (String scope : scopes) {
        // The builder holds only '[' until a scope adds text, so commas fall between scopes: ("a",
        // "b") gives "[a,b] ", but ("", "b") gives "[b] ".
        if (builder.length() > 1) builder.append(",");
        builder.append(scope);
      }
      builder.append(']').append(' ');
      messagePrefix = builder.toString();
    }

    this.tag = tag;
    new GmsLogger(tag, null);
    int minLevel = Log.VERBOSE;
    // Counts up from VERBOSE (2) to the first loggable level: if the tag is loggable from INFO (4)
    // up, minLevel is 4; if no level passes, it ends at 8.
    while (minLevel <= Log.ASSERT && !Log.isLoggable(this.tag, minLevel)) {
      minLevel++;
    }
    this.minLevel = minLevel;
  }

  public void logWarning(String format, Object... args) {
    Log.w(tag, format(format, args));
  }

  public void logError(String format, Object... args) {
    Log.e(tag, format(format, args));
  }

  public void logDebug(String format, Object... args) {
    if (minLevel <= Log.DEBUG) {
      format(format, args);
    }
  }

  public void logVerbose(String format, Object... args) {
    if (minLevel <= Log.VERBOSE) {
      format(format, args);
    }
  }

  /**
   * Prefixes the supplied message with the scope prefix set during instantiation of this logger.
   */
  public String format(String message, Object... args) {
    // With null or no args the message skips String.format, so a '%' in it stays as is.
    if (args != null && args.length > 0) {
      message = String.format(Locale.US, message, args);
    }
    return messagePrefix.concat(message);
  }
}
