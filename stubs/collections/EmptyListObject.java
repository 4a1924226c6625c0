// Stand-in for Kotlin's internal EmptyList object, for the tree's copies in navigation.state.
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyListObject {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListObject() {
    }
}
