// Stand-in for navigation's NavGraphImpl (its nodes are Kotlin-internal), for the tree's copies in navigation.state.
package navigation.state;

import sparse.SparseList;

public final class DestinationGraph {
    public final Object nodes = new SparseList();
}
