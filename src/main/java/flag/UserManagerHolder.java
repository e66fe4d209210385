package flag;

import android.os.Build;
import android.os.UserManager;

/**
 * Holds a single UserManager instance that can be used by all users.
 */
public class UserManagerHolder {
  /**
   * Fixed when the class loads; true only below API level N (24).
   */
  public static volatile boolean isPreNougat = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
  /**
   * Volatile so a value set on one thread is seen by others; null until something assigns it.
   */
  public static volatile UserManager userManager;
}
