/*
 * Abstract base that keeps the Wrapper given to its constructor as a public Java field.
 */
package app.base

abstract class ObservableHolder(@JvmField val source: Wrapper<*>)
