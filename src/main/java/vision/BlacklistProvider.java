package vision;

/** Provides the LabelDetector blacklist. */
public interface BlacklistProvider {
  /** Returns an instance of the blacklist in the implemented way. */
  com.google.android.gms.vision.a_2 getBlacklist();
}
