// Stand-in for Kotlin's ArrayDeque, for the tree's copies in navigation.state.
package collections;

import java.util.ArrayDeque;

public final class ListDeque extends ArrayDeque {
}
