package vision;

/** {@link IntMatcher} that matches values for which a lookup returns a result. */
public final class KnownValueMatcher implements IntMatcher {
  public static final IntMatcher INSTANCE = new KnownValueMatcher();

  @Override
  public final boolean matches(int ordinal) {
    // Matches when the lookup for the ordinal is non-null.
    return com.google.android.gms.internal.vision.c0_2.a(ordinal) != null;
  }
}
