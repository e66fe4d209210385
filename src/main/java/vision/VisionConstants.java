package vision;

import java.util.logging.Logger;

/** Constants for the Vision SDK. */
public final class VisionConstants {

  public static final int NONE;

  static {
    NONE = 0;
    Logger.getLogger(VisionConstants.class.getName());
  }
}
