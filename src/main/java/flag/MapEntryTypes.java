/*
 * Declares only the type parameters K and V, with no members.
 */
package flag;

public final class MapEntryTypes<K, V> {

}
