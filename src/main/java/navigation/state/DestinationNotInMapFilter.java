/*
 * Predicate over destinations that returns true when the controller's savedStateIds has no entry
 * for the destination's info id, and false when it does. The kind value picks a switch branch, and
 * both branches run this same test, so the result does not depend on kind.
 */
package navigation.state;

import functions.UnaryFunction;

import nav.Destination;

public final class DestinationNotInMapFilter implements UnaryFunction {
    public final NavigationController state;
    public final int kind;

    public DestinationNotInMapFilter(NavigationController state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Destination destination = (Destination) obj;
        boolean z = false;
        switch (i) {
            case 0:
                if (this.state.savedStateIds.containsKey(destination.info.id)) {
                    z = true;
                }
                return !z;
            default:
                if (this.state.savedStateIds.containsKey(destination.info.id)) {
                    z = true;
                }
                return !z;
        }
    }
}
