/*
 * Walks the destinations in the owner's sparse node list in position order, and lets the caller
 * detach and delete the one last returned. The cursor starts before the first slot, and the
 * removable flag makes remove() valid only after a successful next().
 */
package navigation.state;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

import nav.Destination;

import sparse.SparseHelpers;
import sparse.SparseList;

public final class BackStackIterator implements Iterator, MappedMarker {
    public final DestinationGraph owner;
    /**
     * Position of the element last returned. It starts at -1, so hasNext compares index + 1
     * against size and the first next() reads slot 0.
     */
    public int index;
    public boolean removable;

    public BackStackIterator(DestinationGraph owner) {
        this.owner = owner;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < ((SparseList) this.owner.nodes).size();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.removable = true;
            int i = this.index + 1;
            this.index = i;
            SparseList nodes = (SparseList) this.owner.nodes;
            return (Destination) nodes.valueAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.removable) {
            SparseList nodes = (SparseList) this.owner.nodes;
            ((Destination) nodes.valueAt(this.index)).parent = null;
            int i = this.index;
            Object current = nodes.values[i];
            Object deleted = SparseHelpers.DELETED;
            if (current != deleted) {
                // mark the slot as deleted
                nodes.values[i] = deleted;
                nodes.garbage = true;
            }
            // Stepping back one makes the next next() read this same position again. Clearing
            // removable makes a second remove() throw until next() is called.
            this.index--;
            this.removable = false;
            return;
        }
        throw new IllegalStateException("You must call next() before you can remove an element");
    }
}
