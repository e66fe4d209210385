/*
 * Decides whether a class is a message type and supplies its MessageInfo.
 */
package flag;

public interface MessageInfoFactory {

  boolean isMessageType(Class<?> clazz);

  MessageInfo getMessageInfo(Class<?> clazz);
}
