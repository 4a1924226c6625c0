// Stand-in for navigation's NavGraph.Companion.findStartDestination over the Destination stand-in.
package util;

import navigation.Destination;
import navigation.DestinationGraph;

public final class GraphStart {
    private GraphStart() {
    }

    /**
     * A graph without a start returns itself here, whereas navigation's version throws.
     */
    public static Destination findStartDestination(DestinationGraph graph) {
        Destination start = graph;
        while (start instanceof DestinationGraph && ((DestinationGraph) start).startDestination != null) {
            start = ((DestinationGraph) start).startDestination;
        }
        return start;
    }
}
