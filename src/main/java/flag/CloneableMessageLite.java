/*
 * Combines ProtoMessageView with Cloneable and declares no members of its own.
 */
package flag;

public interface CloneableMessageLite extends ProtoMessageView, Cloneable {

}
