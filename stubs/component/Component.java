// Stand-in for an unidentified library component that R8 merged into SwitchingCallback (kind 2).
package component;

import android.app.Activity;

public final class Component {
    public final Activity activity;

    public Component(Activity activity) {
        this.activity = activity;
    }
}
