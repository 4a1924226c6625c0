// Stand-in for core's WindowInsetsCompat.Impl (package-private): insets by type mask.
package insets;

import android.view.WindowInsets;

import geometry.EdgeInsets;

/**
 * Needs API 30, unlike core's impl.
 */
public final class InsetsImpl {
    private final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public EdgeInsets getInsets(int typeMask) {
        android.graphics.Insets i = insets.getInsets(typeMask);
        return new EdgeInsets(i.left, i.top, i.right, i.bottom);
    }
}
