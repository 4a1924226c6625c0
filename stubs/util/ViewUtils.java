// Stand-in for material's MaterialResources helpers under the names the tree's copy calls them
// (isFontScaleAtLeast1_3, getColorStateList over the TintTypedArray copy): hands on to MaterialResources.
package util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

import res.ThemeArray;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isRtl(Context context) {
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }

    public static ColorStateList resolveColorStateList(Context context, ThemeArray attributes, int index) {
        return MaterialResources.getColorStateList(context, (TypedArray) attributes.attributes, index);
    }
}
