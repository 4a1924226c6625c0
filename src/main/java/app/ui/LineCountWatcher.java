/*
 * Text watcher that caches the line count of an EditText. The count is taken once in the
 * constructor and read again after each edit; the TextInputLayout is only stored.
 */
package app.ui;


import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class LineCountWatcher implements TextWatcher {
    public final TextInputLayout inputLayout;
    public final EditText editText;
    /**
     * Holds the count from the last afterTextChanged call, or the count at construction if no edit
     * has happened yet.
     */
    public int lineCount;

    public LineCountWatcher(final TextInputLayout layout, final EditText edit) {
        inputLayout = layout;
        editText = edit;
        lineCount = edit.getLineCount();
    }

    @Override
    public final void afterTextChanged(final Editable ed) {

        // Asks the EditText rather than the Editable passed in, so the count comes from the view's
        // own line layout.
        final int newLineCount = editText.getLineCount();
        if (newLineCount != lineCount) {
            lineCount = newLineCount;
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int arg2, final int arg3, final int arg4) {}

    @Override
    public final void onTextChanged(final CharSequence s, final int arg2, final int arg3, final int arg4) {}
}
