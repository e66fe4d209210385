/*
 * Exposes the LabelDetector blacklist flag: the static initializer defines it once under the
 * vision.sdk package with the "vision.sdk:" prefix, and getBlacklist reads it on each call.
 */
package vision;

import com.google.android.gms.internal.vision.zzhc;

import app.measurement.FlagFactory;

public final class FlagBlacklistProvider implements BlacklistProvider {
  public static final Flag<com.google.android.gms.vision.a_2> blacklistFlag;

  static {
    FlagFactory storedBufferflags =
        new FlagFactory(FlagUris.forPackage("com.google.android.gms.vision.sdk"), 1)
            .withPrefix("vision.sdk:");
    // If building the default blacklist throws zzhc, class initialization fails with an
    // AssertionError, so the class cannot be used at all.
    try {
      com.google.android.gms.vision.a_2 defaultBlacklist =
          com.google.android.gms.vision.a_2.q(new byte[0]);
      FlagSupplier supplier = DefaultFlagSupplier.INSTANCE;
      Object flagLock = Flag.lock;
      blacklistFlag =
          new RatingFormItem(
              storedBufferflags,
              "LabelDetector__blacklist",
              defaultBlacklist,
              supplier);
    } catch (zzhc e) {
      throw new AssertionError("Could not parse proto flag \"LabelDetector__blacklist\"", e);
    }
  }

  @Override
  public final com.google.android.gms.vision.a_2 getBlacklist() {
    return blacklistFlag.get();
  }
}
