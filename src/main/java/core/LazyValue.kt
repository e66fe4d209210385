package core

/**
 * Represents a value with lazy initialization.
 */
public interface LazyValue<out T> {
    /**
     * Depending on the implementation, the first read may compute the value.
     */
    public val value: T
}
