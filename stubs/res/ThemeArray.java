// Stand-in for appcompat's TintTypedArray as the tree's copy uses it (its wrapped array is a private field there).
package res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class ThemeArray {
    public final Object attributes;
    private final Context context;

    public ThemeArray(Context context, TypedArray attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    public Drawable getDrawable(int index) {
        TypedArray a = (TypedArray) attributes;
        int resId = a.getResourceId(index, 0);
        return resId != 0 ? AppCompatResources.getDrawable(context, resId) : a.getDrawable(index);
    }

    public ColorStateList getColorStateList(int index) {
        TypedArray a = (TypedArray) attributes;
        int resId = a.getResourceId(index, 0);
        // A null from AppCompatResources is returned as is; appcompat falls back to the wrapped
        // array's list.
        return resId != 0 ? AppCompatResources.getColorStateList(context, resId) : a.getColorStateList(index);
    }
}
