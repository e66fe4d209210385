package vision;

/** Entry returned by {@link TypeAdapterRegistry}. */
public interface MessageBuilder {
  /**
   * Builds without checking that required fields are set.
   */
  com.google.android.gms.internal.vision.s0_2 buildPartial();

  boolean isBuilt();

  int getCount();
}
