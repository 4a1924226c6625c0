// Stand-in for appcompat's AppCompatBackgroundHelper (package-private): keeps and applies the background tint.
package background;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class BackgroundTintHelper {
    private final View view;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    /**
     * Reads only backgroundTint; appcompat's helper also reads the tint mode attribute.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.backgroundTint}, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                tintList = a.getColorStateList(0);
            }
        } finally {
            a.recycle();
        }
        applyTint();
    }

    public void applyTint() {
        Drawable background = view.getBackground();
        if (background != null && tintList != null) {
            background.setTintList(tintList);
            if (tintMode != null) {
                background.setTintMode(tintMode);
            }
        }
    }

    public void onBackgroundChanged() {
        applyTint();
    }

    /**
     * resId is ignored; appcompat's helper takes a default tint list for that resource.
     */
    public void onBackgroundResourceChanged(int resId) {
        applyTint();
    }

    public void setTintList(ColorStateList tint) {
        tintList = tint;
        applyTint();
    }

    public ColorStateList getTintList() {
        return tintList;
    }

    public void setTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        applyTint();
    }

    public PorterDuff.Mode getTintMode() {
        return tintMode;
    }
}
