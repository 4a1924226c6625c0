// Stand-in for material's BottomSheetBehavior window-insets callback (an anonymous class).
package sheet;

public final class SheetInsetsCallback {
    public final Object behavior;
    public final boolean handleGestureInsets;

    public SheetInsetsCallback(Object behavior, boolean handleGestureInsets) {
        this.behavior = behavior;
        this.handleGestureInsets = handleGestureInsets;
    }
}
