package vision;

/** A {@link com.google.android.gms.internal.vision.s0_2} that can be cloned. */
public interface MutableMessage extends com.google.android.gms.internal.vision.s0_2, Cloneable {

  /**
   * Returns a copy of this message.
   */
  MutableMessage copy();
}
