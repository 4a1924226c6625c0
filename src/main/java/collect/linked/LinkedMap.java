/*
 * Insertion-ordered map kept as a doubly linked list of LinkedEntry nodes, with linear lookup and
 * removal by key. Each iterator it hands out is kept in a weak map. Before an entry is unlinked,
 * every live iterator is notified, so it can move off the removed node. equals, hashCode and
 * toString all walk the entries in order.
 */
package collect.linked;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {

    /**
     * Used as a weak set of live iterators, with the values unused. An iterator drops out once
     * nothing else references it, so abandoned iterators receive no further notifications.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    /**
     * Counts entries. removeEntry() decrements it only when a key is actually found.
     */
    public int size = 0;
    public LinkedEntry head;
    public LinkedEntry tail;

    /**
     * Linear scan from head that returns the first entry whose key equals obj, or null. It takes
     * O(size) time.
     */
    public LinkedEntry findEntry(Object obj) {
        LinkedEntry linkedEntry = this.head;
        while (linkedEntry != null && !linkedEntry.key.equals(obj)) {
            linkedEntry = linkedEntry.next;
        }
        return linkedEntry;
    }

    /**
     * Returns the removed value, or null when the key is absent. An absent key changes nothing,
     * including size.
     */
    public Object removeEntry(Object obj) {
        LinkedEntry findEntry = findEntry(obj);
        if (findEntry == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        // Listeners are notified before relinking while the removed entry's prev and next are
        // still set, because EntryIterator steps back through prev.
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((EntryRemovalListener) it.next()).onEntryRemoved(findEntry);
            }
        }
        // Unlinks in both directions. Removing the head or the tail moves head or tail to the
        // neighbour. For a single entry, both become null.
        LinkedEntry linkedEntry = findEntry.prev;
        if (linkedEntry != null) {
            linkedEntry.next = findEntry.next;
        } else {
            this.head = findEntry.next;
        }
        LinkedEntry linkedEntry2 = findEntry.next;
        if (linkedEntry2 != null) {
            linkedEntry2.prev = linkedEntry;
        } else {
            this.tail = linkedEntry;
        }
        // The removed node's links are cleared only after every listener has used them.
        findEntry.next = null;
        findEntry.prev = null;
        return findEntry.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedMap)) {
            return false;
        }
        LinkedMap linkedMap = (LinkedMap) obj;
        // Unequal sizes end the comparison early. Otherwise entries are compared pairwise in
        // order, so the same pairs in a different order are not equal.
        if (this.size != linkedMap.size) {
            return false;
        }
        Iterator iterator = iterator();
        Iterator it = linkedMap.iterator();
        while (iterator.hasNext() && it.hasNext()) {
            Object next = iterator.next();
            Object next2 = it.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        return !iterator.hasNext() && !it.hasNext();
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            // Adds the entry hashes, so the result does not depend on order, unlike equals().
            // Integer overflow wraps silently.
            i += ((Map.Entry) iterator.next()).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        EntryListIterator entryIterator = new EntryListIterator(this.head, this.tail, 0);
        // Each call, including those made internally by equals, hashCode and toString, registers
        // the new iterator for removal notices until it is garbage-collected.
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            sb.append(((Map.Entry) iterator.next()).toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
