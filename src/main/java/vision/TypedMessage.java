package vision;

/** Interface typed by a message type. */
public interface TypedMessage<MessageType> {}
