// Stand-in for material's internal ViewUtils helpers as the tree's copies call them (parseTintMode, isLayoutRtl).
package graphics;

import android.graphics.PorterDuff;
import android.view.View;

public final class PorterDuffModes {
    private PorterDuffModes() {
    }

    public static PorterDuff.Mode parseMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
