// Stand-in for core's OnApplyWindowInsetsListener over the WindowInsetsWrapper stand-in.
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
