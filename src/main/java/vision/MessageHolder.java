package vision;

/**
 * Exposes a default instance of type {@link com.google.android.gms.internal.vision.s0_2} and
 * whether the message is initialized.
 */
public interface MessageHolder {
  /**
   * True once the message is initialized.
   */
  boolean isInitialized();

  com.google.android.gms.internal.vision.s0_2 getDefaultInstance();
}
