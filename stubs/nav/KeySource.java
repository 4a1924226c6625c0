// Stand-in for navigation's NavDeepLink argument names (Kotlin-internal), for the tree's copies in navigation.state.
package nav;

import java.util.ArrayList;
import java.util.List;

public final class KeySource {
    private final List<String> names = new ArrayList<>();

    public KeySource(List<String> names) {
        this.names.addAll(names);
    }

    public List<String> keys() {
        return names;
    }
}
