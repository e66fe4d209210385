/*
 * Self-comparable type that reports a number, mutability and initialization state, and offers a
 * default instance, a builder and two merge operations.
 */
package codec;

public interface EnumLite<T extends EnumLite<T>> extends Comparable<T> {
    public int getNumber();

    com.google.android.gms.internal.firebase_ml_naturallanguage.l2_2 getDefaultInstance();

    public boolean isMutable();

    Mergeable merge(Mergeable left, Mergeable right);

    public com.google.android.gms.internal.firebase_ml_naturallanguage.k2_2 newBuilder();

    public boolean isInitialized();

    MessageLite mergeFrom(MessageLite that, com.google.android.gms.internal.firebase_ml_naturallanguage.y1_2 otherExtensionRegistry);
}
