// Stand-in for navigation's NavDestination.Companion.getHierarchy over the Destination stand-in.
package util;

import java.util.ArrayList;
import java.util.List;

import navigation.Destination;

public final class DestinationHierarchy {
    private DestinationHierarchy() {
    }

    /**
     * Builds an eager list, whereas navigation's getHierarchy gives a lazy Sequence.
     */
    public static List<Destination> of(Destination destination) {
        List<Destination> hierarchy = new ArrayList<>();
        for (Destination d = destination; d != null; d = d.parent) {
            hierarchy.add(d);
        }
        return hierarchy;
    }
}
