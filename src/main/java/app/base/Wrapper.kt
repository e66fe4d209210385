/*
 * Declares an empty generic interface with one type parameter, E.
 */
package app.base

interface Wrapper<E>
