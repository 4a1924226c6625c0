package startup;

import app.ads.AdManager;

import com.priraren.dearlottery.app.App;

/** Runs first when the process starts, before any screen. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(App app) {
        // The banner of the first screen already needs to know whether today's click limit is reached.
        AdManager.restoreClicks(app);
    }
}
