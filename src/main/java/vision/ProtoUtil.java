/*
 * mergeMessages merges obj2 into a builder taken from obj1 and returns the built result; two
 * helpers fold primitives into int hashes.
 */
package vision;

import com.google.android.gms.internal.vision.zzhc;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

/** Static helpers for protobuf messages. */
public final class ProtoUtil {

  public static Object mergeMessages(Object obj1, Object obj2) {
    MutableMessageHolder holder = ((com.google.android.gms.internal.vision.s0_2) obj1).b();
    com.google.android.gms.internal.vision.s0_2 other =
        (com.google.android.gms.internal.vision.s0_2) obj2;
    BaseMessageBuilder baseBuilder = (BaseMessageBuilder) holder;
    Objects.requireNonNull(baseBuilder);
    com.google.android.gms.internal.vision.q0_2.a_2 builder =
        (com.google.android.gms.internal.vision.q0_2.a_2) baseBuilder;
    // obj2 must be an instance of the class of builder.a; otherwise IllegalArgumentException is
    // thrown before g is called.
    if (!builder.a.getClass().isInstance(other)) {
      throw new IllegalArgumentException(
          "mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    builder.g((com.google.android.gms.internal.vision.q0_2) (BaseMessage) other);
    return builder.j();
  }

  public static final int hashLong(long j) {
    // XOR folds the high 32 bits into the low 32: 0x100000002 gives 1 ^ 2 = 3, the same as
    // Long.hashCode.
    return (int) (j ^ (j >>> 32L));
  }

  public static final int hashBoolean(boolean b) {
    // These are the constants Boolean.hashCode returns for true and false.
    return b ? 1231 : 1237;
  }

  public static final Charset UTF_8 = Charset.forName("UTF-8");
  public static final byte[] EMPTY_BYTES = new byte[0];

  static {
    Charset.forName("ISO-8859-1");
    ByteBuffer.wrap(EMPTY_BYTES);
    // Bounds check on the empty buffer; it never fails.
    int length = EMPTY_BYTES.length;
    if (length < 0) {
      throw new IllegalArgumentException(zzhc.b());
    }
    if (0 + length > Integer.MAX_VALUE) {
      throw new IllegalArgumentException(zzhc.a());
    }
  }
}
