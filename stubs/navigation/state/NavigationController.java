// Stand-in for navigation's NavControllerImpl private back-stack members, for the tree's copies in navigation.state.
package navigation.state;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import collections.ListDeque;
import nav.BackStackEntry;
import nav.Destination;

/**
 * Destination and args go unused; no navigator runs, unlike NavController.
 */
public final class NavigationController {
    public final Map<Integer, String> savedStateIds = new HashMap<>();
    public final List<BackStackEntry> backStack = new ArrayList<>();

    public void navigateTo(Destination destination, Bundle args, BackStackEntry entry, List restored) {
        for (Object o : restored) {
            BackStackEntry restoredEntry = (BackStackEntry) o;
            if (!backStack.contains(restoredEntry)) {
                backStack.add(restoredEntry);
            }
        }
        if (!backStack.contains(entry)) {
            backStack.add(entry);
        }
    }

    public void popEntry(BackStackEntry entry, boolean saveState, ListDeque savedStates) {
        backStack.remove(entry);
        if (saveState) {
            savedStates.addFirst(entry);
            savedStateIds.put(entry.destination.info.id, String.valueOf(entry.destination.info.id));
        }
    }
}
