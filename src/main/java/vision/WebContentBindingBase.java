package vision;

/**
 * Implementation of {@link ThrowableReporter} which prints the stack trace of a {@link Throwable}
 * and uses {@link Throwable#addSuppressed(Throwable)} for suppressed exceptions.
 */
public final class WebContentBindingBase extends ThrowableReporter {
  @Override
  public final void report(Throwable t) {
    t.printStackTrace();
  }

  @Override
  public final void suppress(Throwable t, Throwable s) {
    // Uses the platform's own suppression list instead of a side map.
    t.addSuppressed(s);
  }
}
