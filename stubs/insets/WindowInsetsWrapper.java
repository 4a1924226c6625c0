// Stand-in for core's WindowInsetsCompat with its private impl field, as the merged insets listener reads it.
package insets;

import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public final InsetsImpl impl;
    private final WindowInsets insets;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int getSystemBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }
}
