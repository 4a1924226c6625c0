/*
 * Recolours a menu item's whole title by wrapping its current text in a colour span and setting it
 * back.
 */
package helpers;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

/** Marks a menu item by colouring its title. */
public final class MenuStyler {
    public static void apply(MenuItem item, int color) {
        SpannableString title = new SpannableString(item.getTitle().toString());
        // The span runs from 0 to the title's length, so every character takes the colour.
        title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
        item.setTitle(title);
    }
}
