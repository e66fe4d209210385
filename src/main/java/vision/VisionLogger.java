package vision;

import android.util.Log;

/** Default implementation for a logger object for the Vision SDK. */
public final class VisionLogger {
  public static final VisionLogger DEFAULT = new VisionLogger("VisionKit");

  /**
   * Defaults to VERBOSE; nothing here changes it.
   */
  public int level = Log.VERBOSE;

  /**
   * Instantiates a new logger generator
   *
   * @param logTag should be less than 23 characters because Android logs have a size limit of 23
   *     characters for the tag
   */
  public VisionLogger(String logTag) {
    // Tags of 23 characters or more throw, so only 22 or fewer are accepted.
    if (logTag.length() >= 23) {
      throw new IllegalArgumentException(
          "Android Logging mandates tags be less than" + " 23 characters.");
    }
  }
}
