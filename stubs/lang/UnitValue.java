// Stand-in for Kotlin's Unit, for the tree's copies in navigation.state.
package lang;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
