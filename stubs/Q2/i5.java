// Stand-in for navigation-ui's NavigationUI.matchDestination (Kotlin-internal) over the r0.v_2 stand-in.
package Q2;

import r0.v_2;

public final class i5 {
    private i5() {
    }

    public static boolean b(int destId, v_2 destination) {
        for (v_2 d = destination; d != null; d = d.parent) {
            if (d.id == destId) {
                return true;
            }
        }
        return false;
    }
}
