// Stand-in for navigation's NavGraph internals (NavGraphImpl start destination).
package navigation;

public class DestinationGraph extends Destination {
    public static int DEFAULT_START_ID = 0;

    public Destination startDestination;
}
