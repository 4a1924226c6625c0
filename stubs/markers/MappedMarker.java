// Stand-in for Kotlin's KMutableIterator marker interface, for the tree's copies in navigation.state.
package markers;

public interface MappedMarker {
}
