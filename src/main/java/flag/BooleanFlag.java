/*
 * Turns a raw string or a SharedPreferences entry into a boolean flag value. When the input is not
 * a valid boolean it logs an error and gives null.
 */
package flag;

import android.content.SharedPreferences;
import android.util.Log;

public final class BooleanFlag
    extends FlagBase{

  public BooleanFlag(FlagConfig flagConfig, String name, Boolean defaultValue) {
    super(flagConfig, name, defaultValue, null);
  }

  @Override
  public final Object parseValue(String rawValue) {
    // The true pattern is tried before the false one; text matching neither returns null instead
    // of the default.
    if (GservicesHelper.TRUE_PATTERN.matcher(rawValue).matches()) {
      return true;
    }
    if (GservicesHelper.FALSE_PATTERN.matcher(rawValue).matches()) {
      return false;
    }
    String name = this.name;
    String description = rawValue;
    Log.e("PhenotypeFlag", new StringBuilder(text.LengthHelper.lengthPlus(name, 28) + String.valueOf(description).length()).append("Invalid boolean value for ").append(name).append(": ").append(description).toString());
    return null;
  }

  @Override
  public final Object readFromPreferences(SharedPreferences prefs) {
    try {
      // The false default applies only to an absent key; a non-boolean entry throws
      // ClassCastException, which is logged below and turned into null.
      return prefs.getBoolean(this.name, false);
    } catch (ClassCastException e) {
      String name = String.valueOf(this.name);
      Log.e("PhenotypeFlag", name.length() != 0 ? "Invalid boolean value in SharedPreferences for ".concat(name) : new String("Invalid boolean value in SharedPreferences for "), e);
      return null;
    }
  }
}
