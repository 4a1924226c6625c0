// Stand-in for navigation's NavDestination internals (NavDestinationImpl id, parent), for the tree's copies in navigation.state.
package nav;

public class Destination {
    public static final class Info {
        public int id;
    }

    public final Info info = new Info();
    public Object parent;
}
