// Stand-in for navigation's NavBackStackEntry as the tree's copies in navigation.state use it.
package nav;

public final class BackStackEntry {
    public final Destination destination;

    public BackStackEntry(Destination destination) {
        this.destination = destination;
    }
}
