/*
 * Declares an enabled check and an o_2 metadata getter for implementing types.
 */
package flag;

public interface ProtoMessageView {

  boolean isEnabled();

  com.google.android.gms.internal.clearcut.o_2 getMetadata();

}
