/*
 * Callback that sets both shared flags to true for each back stack entry it receives, then asks
 * the controller to pop that entry. It passes along the saveState choice and the options deque
 * fixed at construction. The flags are holders shared with the caller, so afterwards the caller
 * can tell that the callback ran at least once.
 */
package navigation.state;

import collections.ListDeque;

import functions.UnaryFunction;

import lang.UnitValue;

import nav.BackStackEntry;

import runtime.BoolHolder;

public final class RestoreAllEntriesAction implements UnaryFunction {
    public final BoolHolder initialFlag;
    public final BoolHolder secondFlag;
    public final NavigationController restorer;
    public final boolean saveState;
    public final ListDeque options;

    public RestoreAllEntriesAction(BoolHolder initialFlag, BoolHolder secondFlag, NavigationController restorer, boolean saveState, ListDeque options) {
        this.initialFlag = initialFlag;
        this.secondFlag = secondFlag;
        this.restorer = restorer;
        this.saveState = saveState;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        BackStackEntry restoredEntry = (BackStackEntry) obj;
        this.initialFlag.value = true;
        this.secondFlag.value = true;
        this.restorer.popEntry(restoredEntry, this.saveState, this.options);
        return UnitValue.INSTANCE;
    }
}
