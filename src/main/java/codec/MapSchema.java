/*
 * Map-field operations over MutableMap values: viewing one as a Map, merging two, freezing one and
 * sizing one. mergeMap copies a frozen target before writing into it, so a frozen map is never
 * changed in place. toImmutable freezes by clearing the mutable flag.
 */
package codec;

import mapping.EntryMetadata;

import java.util.Iterator;
import java.util.Map;

public final class MapSchema implements CategoryDetailBindingBase {
    @Override
    public final Map<?, ?> asMap(Object map) {
        return (MutableMap) map;
    }

    @Override
    public final Object mergeMap(Object target, Object source) {
        MutableMap merged = (MutableMap) target;
        MutableMap incoming = (MutableMap) source;
        // An empty source returns the target unchanged, even when it is frozen.
        if (!incoming.isEmpty()) {
            // A frozen target is swapped for a fresh empty map or a copy of itself, so callers
            // must keep the returned map, not the argument.
            if (!merged.mutable) {
                if (merged.isEmpty()) {
                    merged = new MutableMap();
                } else {
                    merged = new MutableMap(merged);
                }
            }
            merged.ensureMutable();
            if (!incoming.isEmpty()) {
                merged.putAll(incoming);
            }
        }
        return merged;
    }

    @Override
    public final EntryMetadata getMetadata(Object metadata) {
        MapEntryMetadata mapEntryMetadata = (MapEntryMetadata) metadata;
        throw new NoSuchMethodError();
    }

    @Override
    public final int getSerializedSize(int fieldNumber, Object map, Object metadata) {
        MutableMap mapData = (MutableMap) map;
        MapEntryMetadata mapEntryMetadata = (MapEntryMetadata) metadata;
        // An empty map adds zero bytes whatever the field number.
        if (mapData.isEmpty()) {
            return 0;
        }
        Iterator it = mapData.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }

    @Override
    public final Object toImmutable(Object map) {
        ((MutableMap) map).mutable = false;
        return map;
    }
}
