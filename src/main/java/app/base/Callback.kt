/*
 * Declares a generic callback whose accept method takes one nullable value of any type.
 */
package app.base

interface Callback<T> {
	fun accept(value: Any?)
}
