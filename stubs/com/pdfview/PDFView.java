// Stand-in for PDFView of pdfview-android (not served; Robolectric draws no PDF): shows which file it holds.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

public class PDFView extends TextView {
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFView fromFile(String path) {
        file = new File(path);
        return this;
    }

    public void show() {
        setText(file.getName());
    }
}
