package vision;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * {@code Throwable} weak references, held in a reference queue to keep track of unreferenced
 * exceptions. Two references are equal when they refer to the same {@code Throwable}.
 */
public final class WeakThrowableRef extends WeakReference<Throwable> {

  public final int identityHash;

  public WeakThrowableRef(Throwable r, ReferenceQueue<Throwable> q) {
    super(r, q);
    // The null check comes after super, but the hash needs a referent, so null still fails here.
    Objects.requireNonNull(r, "The referent cannot be null");
    identityHash = System.identityHashCode(r);
  }

  @Override
  public final boolean equals(Object obj) {
    if ((obj == null) || (obj.getClass() != WeakThrowableRef.class)) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    WeakThrowableRef ref = (WeakThrowableRef) obj;
    // After collection get() is null on both sides, so two cleared refs with equal hashes compare
    // equal; the hash stays fixed.
    return (identityHash == ref.identityHash) && (get() == ref.get());
  }

  @Override
  public final int hashCode() {
    // Fixed at construction, so the hash holds after the referent is collected.
    return identityHash;
  }
}
