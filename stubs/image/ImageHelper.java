// Stand-in for appcompat's AppCompatImageHelper (its tint, level and view members are not public).
package image;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import tint.TintInfo;

/**
 * Reads only android:tint, not srcCompat or tint mode as appcompat does, and sets the tint
 * straight on the drawable rather than through appcompat's tint manager.
 */
public final class ImageHelper {
    public final Object view;
    public Object tintInfo;
    public int level;

    public ImageHelper(ImageView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = (ImageView) view;
        TypedArray a = imageView.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.tint}, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                TintInfo info = new TintInfo(0);
                info.tintList = a.getColorStateList(0);
                info.hasTintList = true;
                tintInfo = info;
            }
        } finally {
            a.recycle();
        }
        applyTint();
    }

    public void applyTint() {
        Drawable drawable = ((ImageView) view).getDrawable();
        TintInfo info = (TintInfo) tintInfo;
        if (drawable == null || info == null) {
            return;
        }
        if (info.hasTintList) {
            drawable.setTintList(info.tintList);
        }
        if (info.hasTintMode) {
            drawable.setTintMode(info.tintMode);
        }
    }

    public void setResource(int resId) {
        ImageView imageView = (ImageView) view;
        if (resId != 0) {
            Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                level = drawable.getLevel();
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
        applyTint();
    }
}
