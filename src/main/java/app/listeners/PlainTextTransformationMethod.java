/*
 * A PasswordTransformationMethod that returns the text unchanged, so a field using it shows plain
 * characters.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PlainTextTransformationMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }
}
