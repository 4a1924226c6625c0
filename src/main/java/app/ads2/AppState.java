package app.ads2;

/** Index of the current theme in the chooser (R.array.theme_styles). */
public final class AppState {
    public static int selectedOption;
}
