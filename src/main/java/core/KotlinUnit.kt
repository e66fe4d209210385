/*
 * Provides a singleton object whose text form is the fixed kotlin.Unit string.
 */
package core

public object KotlinUnit {

    override fun toString(): String {
        return "kotlin.Unit"
    }
}
