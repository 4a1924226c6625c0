// Stand-in for material's ViewUtils helpers under the name the tree's copies call them (parseTintMode, isLayoutRtl):
// hands on to material's public ViewUtils.
package graphics;

import android.graphics.PorterDuff;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class PorterDuffModes {
    private PorterDuffModes() {
    }

    public static PorterDuff.Mode parseMode(int value, PorterDuff.Mode defaultMode) {
        return ViewUtils.parseTintMode(value, defaultMode);
    }

    public static boolean isLayoutRtl(View view) {
        return ViewUtils.isLayoutRtl(view);
    }
}
