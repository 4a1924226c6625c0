// Stand-in for Firebase's components Lazy (not on this app's class path): computes its value once, on first get().
package registry;

import java.util.function.Supplier;

public final class LazyRef {
    private Supplier<?> supplier;
    private Object value;

    public LazyRef(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
