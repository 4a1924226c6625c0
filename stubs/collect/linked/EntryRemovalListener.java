// Stand-in for arch core's SafeIterableMap.SupportRemove (package-private).
package collect.linked;

public abstract class EntryRemovalListener {
    public abstract void onEntryRemoved(LinkedEntry entry);
}
