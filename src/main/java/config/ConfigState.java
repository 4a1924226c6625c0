package config;

/** How loading the remote configuration went: loaded, or loading failed. */
public final class ConfigState {
    public static boolean loaded;
    public static boolean loadFailed;
}
