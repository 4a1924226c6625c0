/*
 * Predicate over string keys that returns true when the key is absent from the store's keys()
 * collection. The kind value picks a switch branch, and both branches run the same test, calling
 * keys() afresh each time.
 */
package navigation.state;

import functions.UnaryFunction;

import nav.KeySource;

public final class KeyNotInStoreFilter implements UnaryFunction {
    public final KeySource store;
    public final int kind;

    public KeyNotInStoreFilter(KeySource store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String key = (String) obj;
        boolean z = false;
        switch (i) {
            case 0:
                if (this.store.keys().contains(key)) {
                    z = true;
                }
                return !z;
            default:
                if (this.store.keys().contains(key)) {
                    z = true;
                }
                return !z;
        }
    }
}
