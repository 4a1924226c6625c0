// Stand-in for Kotlin's Ref.BooleanRef, for the tree's copies in navigation.state.
package runtime;

public final class BoolHolder {
    public boolean value;
}
