// Stand-in for an unidentified library per-activity component registry that R8 merged into SwitchingCallback (kind 2).
package component;

import android.app.Activity;

import java.util.WeakHashMap;

public final class ComponentRegistry {
    private static final WeakHashMap<Activity, ComponentRegistry> REGISTRIES = new WeakHashMap<>();

    public final Object factory;

    private ComponentRegistry(Activity activity) {
        this.factory = new ComponentFactory(activity);
    }

    public static synchronized ComponentRegistry forActivity(Activity activity) {
        ComponentRegistry registry = REGISTRIES.get(activity);
        if (registry == null) {
            registry = new ComponentRegistry(activity);
            REGISTRIES.put(activity, registry);
        }
        return registry;
    }
}
