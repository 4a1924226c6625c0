package androidx.appcompat.app;

/** The app's configuration state flags (not appcompat): t = loaded, u = loading failed. */
public final class z_2 {
    public static boolean t;
    public static boolean u;
}
