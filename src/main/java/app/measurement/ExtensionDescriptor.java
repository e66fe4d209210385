/*
 * Empty generic type pairing a Message2 containing type with a value type.
 */
package app.measurement;

public final class ExtensionDescriptor<ContainingType extends Message2, Type> {}
