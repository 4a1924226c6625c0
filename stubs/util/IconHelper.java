// Stand-in for material's textfield IconHelper (package-private).
package util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class IconHelper {
    private IconHelper() {
    }

    /**
     * The listener is never set on the view here, whereas material's helper attaches it first.
     */
    public static void setLongClickListener(CheckableImageButton view, View.OnLongClickListener listener) {
        boolean hasClick = view.hasOnClickListeners();
        boolean longClickable = listener != null;
        boolean clickable = hasClick || longClickable;
        view.setFocusable(clickable);
        view.setClickable(hasClick);
        view.setPressable(hasClick);
        view.setLongClickable(longClickable);
        view.setImportantForAccessibility(clickable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * The layout is ignored here, whereas material first resolves a stateful tint to one colour.
     */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton view, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable icon = view.getDrawable();
        if (icon != null) {
            icon = icon.mutate();
            if (tint != null) {
                icon.setTintList(tint);
            }
            if (mode != null) {
                icon.setTintMode(mode);
            }
            if (view.getDrawable() != icon) {
                view.setImageDrawable(icon);
            }
        }
    }

    public static void applyIconTintState(TextInputLayout layout, CheckableImageButton view, ColorStateList tint) {
        Drawable icon = view.getDrawable();
        if (icon != null && tint != null && tint.isStateful()) {
            // Uses only the layout's state, whereas material also merges in the icon's own
            // drawable state.
            int color = tint.getColorForState(layout.getDrawableState(), tint.getDefaultColor());
            icon = icon.mutate();
            icon.setTintList(ColorStateList.valueOf(color));
            view.setImageDrawable(icon);
        }
    }

    public static ImageView.ScaleType toScaleType(int value) {
        switch (value) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }
}
