// Stand-in for an unidentified library component factory that R8 merged into SwitchingCallback (kind 2).
package component;

import android.app.Activity;

public final class ComponentFactory {
    private final Activity activity;

    public ComponentFactory(Activity activity) {
        this.activity = activity;
    }

    public Component create() {
        return new Component(activity);
    }
}
