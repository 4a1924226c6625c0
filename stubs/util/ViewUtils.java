// Stand-in for material's MaterialResources helpers as the tree's copy calls them (isFontScaleAtLeast1_3, getColorStateList over the TintTypedArray copy).
package util;

import android.content.Context;
import android.content.res.ColorStateList;

import res.ThemeArray;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList resolveColorStateList(Context context, ThemeArray attributes, int index) {
        return attributes.getColorStateList(index);
    }
}
