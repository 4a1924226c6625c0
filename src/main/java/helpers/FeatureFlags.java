package helpers;

/** Remote switches of the home screen, copied from remote config by config.Endpoints.load. */
public final class FeatureFlags {
    /** Remote prompt on/off. */
    public static boolean enabled;
    /** The remote prompt as JSON: message, button1, button2, button3, action. */
    public static String prompt;
}
