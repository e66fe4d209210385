/*
 * Signals unimplemented behavior as an Error carrying the given message.
 */
package core

public class NotImplementedException(message: String) : Error(message)
