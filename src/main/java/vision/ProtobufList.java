package vision;

import java.util.List;
import java.util.RandomAccess;

/** Random-access {@code List<T>} that can be made immutable. */
public interface ProtobufList<T> extends List<T>, RandomAccess {
  boolean isModifiable();

  /**
   * After this call, isModifiable reports false.
   */
  void makeImmutable();

  ProtobufList<T> mutableCopyWithCapacity(int i);
}
