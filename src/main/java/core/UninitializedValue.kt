/*
 * Marks a lazy value that has not been computed yet and is compared by identity.
 */
package core

internal object UninitializedValue
