/*
 * Empty generic interface over two type parameters that declares no methods.
 */
package app.functional;

public interface  ThrowingBiMarker<T1, T2> {
}
