package vision;

/** Basic implementation of {@link FlagSupplier}. */
public final class DefaultFlagSupplier implements FlagSupplier {
  /**
   * Shared instance, used as the default supplier for flags.
   */
  public static final FlagSupplier INSTANCE = new DefaultFlagSupplier();
}
