/*
 * A LinkedHashMap that rejects every change once mutable is false, and whose equality and hashing
 * compare byte array values by content.
 */
package flag;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FrozenMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * The shared empty instance is frozen in the static block, so put, putAll, remove and clear on
     * it throw.
     */
    public static final FrozenMap EMPTY;
    public boolean mutable;

    static {
        FrozenMap empty = new FrozenMap();
        EMPTY = empty;
        empty.mutable = false;
    }

    /**
     * Each mutator calls this before touching the entries, so a frozen map is left unchanged when
     * the call throws.
     */
    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.AbstractMap, java.lang.Object, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    /**
     * Two maps are equal when they have the same size, every key here is present there, and every
     * value matches. Byte array pairs are compared with Arrays.equals, and other values with
     * equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this != map) {
                if (size() == map.size()) {
                    boolean equal = true;
                    Iterator<Map.Entry<K, V>> it = entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry<K, V> entry = it.next();
                        if (!map.containsKey(entry.getKey())) {
                            equal = false;
                            break;
                        }
                        Object value = entry.getValue();
                        Object obj2 = map.get(entry.getKey());
                        if (value instanceof byte[] && obj2 instanceof byte[]) {
                            if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                                equal = false;
                                break;
                            }
                        } else if (!value.equals(obj2)) {
                            equal = false;
                            break;
                        }
                    }
                    if (equal) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A byte array hash starts at the length and folds in each signed byte as hash*31+b. For {1,
     * 2}: 2, then 63, then 1955. A result of 0 becomes 1.
     */
    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            Charset charset = TextEncoding.CHARSET;
            int length = bArr.length;
            int hash = length;
            for (int i2 = 0; i2 < 0 + length; i2++) {
                hash = (hash * 31) + bArr[i2];
            }
            return hash == 0 ? 1 : hash;
        } else if (obj instanceof CheckoutFragment2) {
            throw new UnsupportedOperationException();
        } else {
            return obj.hashCode();
        }
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            // Entries are summed as key hash XOR value hash, so iteration order has no effect,
            // which matches equals.
            hash += hashOf(entry.getValue()) ^ hashOf(entry.getKey());
        }
        return hash;
    }

    @Override
    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    @Override
    public final V put(K key, V value) {
        checkMutable();
        Charset charset = TextEncoding.CHARSET;
        // Both key and value must be non-null; either null throws NullPointerException after the
        // mutability check.
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // Every key and value is checked before super.putAll, so one null rejects the whole map
        // before any entry is copied.
        for (K key : map.keySet()) {
            Charset charset = TextEncoding.CHARSET;
            Objects.requireNonNull(key);
            Objects.requireNonNull(map.get(key));
        }
        super.putAll(map);
    }

    public FrozenMap() {
        this.mutable = true;
    }

    /**
     * The copy starts out mutable, whatever the state of the source map.
     */
    public FrozenMap(Map<K, V> map) {
        super(map);
        this.mutable = true;
    }
}
