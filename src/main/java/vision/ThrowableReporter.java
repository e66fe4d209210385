package vision;

/**
 * Provides {@code Throwable} reporting and suppression APIs. This is similar to the
 * addSuppressed(Throwable) API added in Java 7.
 */
public abstract class ThrowableReporter {
  /** Adds the provided exception as a suppressed exception. */
  public abstract void suppress(Throwable t, Throwable suppressed);

  /** Reports the exception and any suppressed exceptions which occurred. */
  public abstract void report(Throwable t);
}
