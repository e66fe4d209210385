package vision;

import java.util.List;
import java.util.Objects;

import suppression.ThrowableListMap;

/**
 * Implementation of {@link ThrowableReporter} which keeps suppressed exceptions in a map and
 * prints them after the stack trace of the reported {@link Throwable}.
 */
public final class FragmentContextResolver extends ThrowableReporter {
  // This map holds the suppressed exceptions of each throwable.
  public final ThrowableListMap suppressedMap = new ThrowableListMap(2);

  @Override
  public final void report(Throwable t) {
    t.printStackTrace();
    final List<Throwable> pair = suppressedMap.getList(t, false);
    if (pair == null) {
      return;
    }
    // The list is locked while printed, so additions must take the same monitor.
    synchronized (pair) {
      for (Throwable s : pair) {
        System.err.print("Suppressed: ");
        s.printStackTrace();
      }
    }
  }

  @Override
  public final void suppress(Throwable t, Throwable s) {
    // Mirrors Throwable.addSuppressed: suppressing a throwable into itself is rejected.
    if (s == t) {
      throw new IllegalArgumentException(
          "Self suppression is not allowed.", s); // Same message as Java 7
    }
    // Checked after the self test, so a null s with a null t fails on self suppression first.
    Objects.requireNonNull(s, "The suppressed exception cannot be null.");

    // true creates the list if absent; report passes false so it never adds entries.
    List<Throwable> oldExceptions = suppressedMap.getList(t, true);
    oldExceptions.add(s);
  }
}
