/*
 * Declares getDefaultMessage, its single method, which returns a Message2.
 */
package app.measurement;

public interface MessageSupplier {
    Message2 getDefaultMessage();
}
