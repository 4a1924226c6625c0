// Stand-in for arch core's SafeIterableMap.AscendingIterator (kind 0) / DescendingIterator (kind 1) (package-private).
package collect.linked;

import java.util.Iterator;

public final class EntryListIterator extends EntryRemovalListener implements Iterator {
    private final int kind;
    private LinkedEntry expectedEnd;
    private LinkedEntry next;

    public EntryListIterator(LinkedEntry start, LinkedEntry expectedEnd, int kind) {
        this.expectedEnd = expectedEnd;
        this.next = start;
        this.kind = kind;
    }

    private LinkedEntry forward(LinkedEntry entry) {
        return kind == 0 ? entry.next : entry.prev;
    }

    private LinkedEntry backward(LinkedEntry entry) {
        return kind == 0 ? entry.prev : entry.next;
    }

    private LinkedEntry nextNode() {
        if (next == expectedEnd || expectedEnd == null) {
            return null;
        }
        return forward(next);
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        LinkedEntry result = next;
        next = nextNode();
        return result;
    }

    @Override
    public void onEntryRemoved(LinkedEntry entry) {
        if (expectedEnd == null && next == null) {
            return;
        }
        if (expectedEnd == entry && entry == next) {
            next = null;
            expectedEnd = null;
        }
        if (expectedEnd == entry) {
            expectedEnd = backward(expectedEnd);
        }
        if (next == entry) {
            next = nextNode();
        }
    }
}
