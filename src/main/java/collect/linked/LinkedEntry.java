/*
 * Immutable key/value node of LinkedMap's doubly linked list. It follows the Map.Entry contract:
 * equality by key and value, hash as key hash XOR value hash, and "key=value" text.
 */
package collect.linked;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {

    public final Object key;
    public final Object value;
    /**
     * next and prev are changed only by the owning map, which clears both when the entry is
     * unlinked.
     */
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntry)) {
            return false;
        }
        LinkedEntry linkedEntry = (LinkedEntry) obj;
        // Both key and value are compared with equals() on this entry's own objects, so entries
        // with equal contents match even when they are different nodes.
        return this.key.equals(linkedEntry.key) && this.value.equals(linkedEntry.value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // The same formula Map.Entry specifies, so a sum of these matches other maps' hash codes
        // for the same contents.
        return this.value.hashCode() ^ this.key.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        // Entries cannot be modified, so a value change has to go through the map.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
