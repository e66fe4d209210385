package vision;

/** A {@link MessageHolder} that can be cloned. */
public interface MutableMessageHolder extends MessageHolder, Cloneable {}
