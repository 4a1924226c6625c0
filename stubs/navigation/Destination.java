// Stand-in for navigation's NavDestination internals (NavDestinationImpl id and parent).
package navigation;

public class Destination {
    public static int DEFAULT_ID = 0;

    public static final class Identity {
        public int id;
    }

    public final Identity identity = new Identity();
    public DestinationGraph parent;
}
