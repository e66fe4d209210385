/*
 * A map entry with a Comparable key, tied to the SortedEntryMap that owns it. Ordering uses the
 * key alone, while equals and hashCode use both key and value. setValue asks the owner to confirm
 * it is mutable first.
 */
package flag;

import java.util.Map;

import text.Strings;

public final class MapEntry implements Comparable, Map.Entry {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public MapEntry(SortedEntryMap owner, Map.Entry entry) {
        this(owner, (Comparable) entry.getKey(), entry.getValue());
    }

    @Override // java.lang.Object
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        int length = valueOf.length() + 1;
        // The total length is computed before concatenating, so key "a" with value "bc" passes 4
        // and yields "a=bc".
        return Strings.concat(valueOf2.length() + length, valueOf, "=", valueOf2);
    }

    public MapEntry(SortedEntryMap owner, Comparable comparable, Object obj) {
        this.owner = owner;
        this.key = comparable;
        this.value = obj;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // The argument must be another MapEntry and this key must be non-null; otherwise a cast or
        // null error is thrown.
        return this.key.compareTo(((MapEntry) obj).key);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object key2 = entry.getKey();
        // Any Map.Entry can match, not only MapEntry. A null key or value equals only another
        // null.
        if (comparable == null ? key2 != null : !comparable.equals(key2)) {
            return false;
        }
        Object obj2 = this.value;
        Object value2 = entry.getValue();
        if (obj2 == null) {
            if (value2 != null) {
                z = false;
            }
            return z;
        }
        return obj2.equals(value2);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Comparable comparable = this.key;
        int valueHash = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            valueHash = obj.hashCode();
        }
        // A null key or value counts as 0 in the XOR, so entries that are equal under equals hash
        // the same.
        return hashCode ^ valueHash;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // The owner check runs before the value is replaced, so a frozen owner rejects the change
        // before anything is altered. The old value is returned.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }
}
