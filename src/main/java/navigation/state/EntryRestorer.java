/*
 * Callback run for each back stack entry to restore. It raises a shared flag, takes the entries
 * from the shared cursor up to and including this entry, and passes that slice to the controller's
 * navigateTo with the saved Bundle. Because the cursor is shared with the caller, successive calls
 * consume consecutive ranges.
 */
package navigation.state;

import android.os.Bundle;

import collections.EmptyListObject;

import functions.UnaryFunction;

import java.util.ArrayList;
import java.util.List;

import lang.UnitValue;

import nav.BackStackEntry;

import runtime.BoolHolder;
import runtime.IntHolder;

public final class EntryRestorer implements UnaryFunction {
    public final BoolHolder flag;
    public final ArrayList entries;
    public final IntHolder cursor;
    public final NavigationController restorer;
    public final Bundle savedState;

    public EntryRestorer(BoolHolder flag, ArrayList entries, IntHolder cursor, NavigationController restorer, Bundle savedState) {
        this.flag = flag;
        this.entries = entries;
        this.cursor = cursor;
        this.restorer = restorer;
        this.savedState = savedState;
    }

    @Override
    public final Object invoke(Object obj) {
        BackStackEntry entry = (BackStackEntry) obj;
        this.flag.value = true;
        int indexOf = this.entries.indexOf(entry);
        List list = EmptyListObject.INSTANCE;
        if (indexOf != -1) {
            IntHolder position = this.cursor;
            int from = position.value;
            // Example: with the cursor at 2 and the entry at index 4, this gives subList(2, 5),
            // which is entries 2 to 4, and the cursor moves to 5. An entry not found in the list
            // passes an empty list and leaves the cursor unchanged.
            int to = indexOf + 1;
            list = this.entries.subList(from, to);
            position.value = to;
        }
        this.restorer.navigateTo(entry.destination, this.savedState, entry, list);
        return UnitValue.INSTANCE;
    }
}
