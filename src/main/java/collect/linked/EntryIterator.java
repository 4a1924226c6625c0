/*
 * Cursor over a LinkedMap's entries that copes with removal of the entry it stands on. pending
 * means "before the first element". The cursor then walks the next links. When the map reports
 * that the current entry was removed, the cursor steps back to its predecessor, so the following
 * next() yields the removed entry's successor.
 */
package collect.linked;

import java.util.Iterator;

public final class EntryIterator extends EntryRemovalListener implements Iterator {

    public final LinkedMap map;
    public LinkedEntry current;
    public boolean pending;

    public EntryIterator(LinkedMap linkedMap) {
        this.map = linkedMap;
        this.pending = true;
    }

    @Override
    public final boolean hasNext() {
        if (this.pending) {
            // Before the first call to next(), the only question is whether the map has a head at
            // all.
            return this.map.head != null;
        }
        LinkedEntry linkedEntry = this.current;
        // Past the start, there is more only when the current entry has a successor. A null
        // current means the end was reached.
        return (linkedEntry == null || linkedEntry.next == null) ? false : true;
    }

    @Override
    public final Object next() {
        // The first call returns the head. Later calls follow next, and return null at the end
        // instead of throwing.
        if (this.pending) {
            this.pending = false;
            this.current = this.map.head;
        } else {
            LinkedEntry linkedEntry = this.current;
            this.current = linkedEntry != null ? linkedEntry.next : null;
        }
        return this.current;
    }

    @Override
    public final void onEntryRemoved(LinkedEntry linkedEntry) {
        // Only removal of the entry currently held matters, because other entries are reached
        // through live links.
        LinkedEntry linkedEntry2 = this.current;
        if (linkedEntry == linkedEntry2) {
            // The removing map calls this before it clears the entry's links, so prev is still
            // valid here. Example: with A, B, C and current B, removing B sets current to A. The
            // map then links A to C, and next() returns C.
            LinkedEntry linkedEntry3 = linkedEntry2.prev;
            this.current = linkedEntry3;
            // When the head was removed, there is no predecessor, so the cursor goes back to
            // pending and next() starts from the new head.
            this.pending = linkedEntry3 == null;
        }
    }
}
