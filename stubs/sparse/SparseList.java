// Stand-in for collection's SparseArrayCompat with its values/garbage internals (synthetic), for the tree's copies.
package sparse;

public final class SparseList {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public boolean garbage;
    private int size;

    private void gc() {
        int o = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != SparseHelpers.DELETED) {
                keys[o] = keys[i];
                values[o] = values[i];
                o++;
            }
        }
        for (int i = o; i < size; i++) {
            values[i] = null;
        }
        size = o;
        garbage = false;
    }

    /**
     * Appends unsorted after a linear scan, whereas SparseArrayCompat keeps keys sorted, so
     * valueAt order here is insertion order.
     */
    public void put(int key, Object value) {
        if (garbage) {
            gc();
        }
        for (int i = 0; i < size; i++) {
            if (keys[i] == key) {
                values[i] = value;
                return;
            }
        }
        if (size == keys.length) {
            keys = java.util.Arrays.copyOf(keys, size * 2);
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
    }

    public int size() {
        if (garbage) {
            gc();
        }
        return size;
    }

    public Object valueAt(int index) {
        if (garbage) {
            gc();
        }
        return values[index];
    }
}
