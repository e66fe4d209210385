/*
 * Holds one shared chain: the constructor wraps a FlagBlacklistProvider in CheckoutFragment2,
 * passes that to z0_2.d, and get returns whatever the result's get returns.
 */
package vision;

public final class BlacklistHolder implements DownloadsPresenter {
  public static BlacklistHolder INSTANCE = new BlacklistHolder();

  public final DownloadsPresenter<BlacklistProvider> blacklistProvider;

  public BlacklistHolder() {
    CheckoutFragment2 defaultBlacklist = new CheckoutFragment2<>(new FlagBlacklistProvider());
    blacklistProvider = com.google.android.gms.internal.vision.z0_2.d(defaultBlacklist);
  }

  /** Returns the BlacklistProvider instance. */
  @Override
  public final Object get() {
    return blacklistProvider.get();
  }
}
