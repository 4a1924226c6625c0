// Stand-in for Firebase's ComponentContainer (not on this app's class path): instances registered per type key.
package di;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import registry.TypeKey;

public final class Container {
    private final Map<TypeKey, Set> instances = new HashMap<>();

    public void add(TypeKey key, Object instance) {
        Set set = instances.get(key);
        if (set == null) {
            set = new HashSet();
            instances.put(key, set);
        }
        set.add(instance);
    }

    public Set getAll(TypeKey key) {
        Set set = instances.get(key);
        return set == null ? new HashSet() : new HashSet(set);
    }
}
