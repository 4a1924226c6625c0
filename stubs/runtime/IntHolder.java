// Stand-in for Kotlin's Ref.IntRef, for the tree's copies in navigation.state.
package runtime;

public final class IntHolder {
    public int value;
}
