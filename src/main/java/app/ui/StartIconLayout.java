/*
 * Builds the leading row of a TextInputLayout: a checkable start icon followed by a prefix text
 * view, both configured once in the constructor from a themed attribute array. The row's own
 * visibility follows its children: it shows when the icon is visible or when the prefix has text
 * and the hint is not hidden. Setting or clearing the icon drawable toggles the icon's visibility.
 * That change then recomputes the prefix padding from the input layout's EditText and refreshes
 * the row's visibility. onMeasure repeats the padding update on each measure pass, and
 * getTotalWidth reports the horizontal space the icon and paddings take.
 */
package app.ui;

import util.IconHelper;
import util.ViewUtils;


import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import res.ThemeArray;
import graphics.PorterDuffModes;
import androidx.appcompat.widget.AppCompatTextView;

public final class StartIconLayout extends LinearLayout {
    /**
     * When true, the prefix stays hidden even if it has text. The views only follow a change after
     * updatePrefixVisibility runs.
     */
    public boolean hintHidden;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public ImageView.ScaleType iconScaleType;
    public View.OnLongClickListener longClickListener;
    /**
     * Holds null when the configured text is empty, so the null check in updatePrefixVisibility
     * also covers empty text.
     */
    public CharSequence prefixText;
    /**
     * Last applied icon size in pixels. It starts at 0, so a configured size of 0 never sets the
     * minimum width and height.
     */
    public int iconSize;
    public final TextInputLayout inputLayout;
    public final CheckableImageButton startIconView;
    public final AppCompatTextView prefixTextView;

    public StartIconLayout(final TextInputLayout layout, final ThemeArray start) {
        super(layout.getContext());
        inputLayout = layout;
        // The row starts as GONE (8); updatePrefixVisibility later shows it if the icon or the
        // prefix needs it.
        setVisibility(8);
        setOrientation(HORIZONTAL);
        // Wrap-content width, match-parent height, and gravity 8388611, which is Gravity.START.
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));

        // Inflated without attaching so that both children can be added in a fixed order at the
        // end of the constructor.
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(2131427398, (ViewGroup)this, false);
        prefixTextView = new AppCompatTextView(getContext(), null);

        // In right-to-left layouts the icon's end margin is set to 0.
        if (ViewUtils.isRtl(getContext())) {
            final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)startIconView.getLayoutParams();
            p.setMarginEnd(0);
        }

        // Clear the icon's click and long-click listeners
        final View.OnLongClickListener old = this.longClickListener;
        startIconView.setOnClickListener(null);
        IconHelper.setLongClickListener(startIconView, old);
        this.longClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconHelper.setLongClickListener(startIconView, null);

        // The tint values are read before the drawable is set, because setStartIconDrawable
        // applies iconTintList and iconTintMode at the moment it is called.
        final TypedArray attributes = (TypedArray) start.attributes;
        if (attributes.hasValue(69)) {
            iconTintList = ViewUtils.resolveColorStateList(this.getContext(), start, 69);
        }

        if (attributes.hasValue(70)) {
            // The -1 default is never used, because hasValue has just confirmed that the attribute
            // exists.
            iconTintMode = PorterDuffModes.parseMode(attributes.getInt(70, -1), null);
        }

        if (attributes.hasValue(66)) {
            this.setStartIconDrawable(start.getDrawable(66));
            if (attributes.hasValue(65)) {
                final CharSequence description = attributes.getText(65);
                // This is a reference comparison, so an equal but distinct CharSequence is still
                // set.
                if (startIconView.getContentDescription() != description) {
                    startIconView.setContentDescription(description);
                }
            }

            // Checkable defaults to true when absent, and this setting is applied only when an
            // icon drawable was configured.
            startIconView.setCheckable(attributes.getBoolean(64, true));
        }

        // Falls back to a dimension resource when the attribute is absent. A negative result
        // throws before the prefix is set up or any child is added.
        final int iconHeight = attributes.getDimensionPixelSize(67, this.getResources().getDimensionPixelSize(2131101016));
        if (iconHeight < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        } else {
            if (iconHeight != this.iconSize) {
                this.iconSize = iconHeight;
                startIconView.setMinimumWidth(iconHeight);
                startIconView.setMinimumHeight(iconHeight);
            }

            if (attributes.hasValue(68)) {
                this.iconScaleType = IconHelper.toScaleType(attributes.getInt(68, -1));
                startIconView.setScaleType(this.iconScaleType);
            }

            prefixTextView.setVisibility(8);
            prefixTextView.setId(2131231392);
            prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            // Live region 1 is polite, so accessibility services announce prefix changes without
            // interrupting.
            prefixTextView.setAccessibilityLiveRegion(1);
            prefixTextView.setTextAppearance(attributes.getResourceId(60, 0));
            if (attributes.hasValue(61)) {
                prefixTextView.setTextColor(start.getColorStateList(61));
            }

            final CharSequence text = attributes.getText(59);
            // The raw text, even when empty, goes to the view, but only non-empty text counts as a
            // prefix.
            this.prefixText = !TextUtils.isEmpty(text) ? text : null;
            prefixTextView.setText(text);
            this.updatePrefixVisibility();
            // The icon is added first so it sits before the prefix in the horizontal row.
            this.addView(startIconView);
            this.addView(prefixTextView);
        }
    }

    /**
     * Measured width, so the value only means something after a measure pass. It counts the icon
     * width plus its end margin when the icon is visible, then the start paddings of this row and
     * of the prefix. Example: a 48-pixel icon with a margin of 4 and paddings of 0 and 12 gives
     * 64.
     */
    public final int getTotalWidth() {
        int result = 0;
        if (startIconView.getVisibility() == 0) {
            result += startIconView.getMeasuredWidth();
            final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)startIconView.getLayoutParams();
            result += p.getMarginEnd();
        }

        return result + getPaddingStart() + prefixTextView.getPaddingStart();
    }

    public final void setStartIconDrawable(final Drawable dr) {
        startIconView.setImageDrawable(dr);
        // A non-null drawable applies the tint before the icon is shown and then refreshes the
        // tint state. A null drawable hides the icon and removes its listeners and content
        // description.
        if (dr != null) {
            IconHelper.applyIconTint(inputLayout, startIconView, iconTintList, iconTintMode);
            setStartIconVisible(true);
            IconHelper.applyIconTintState(inputLayout, startIconView, iconTintList);
        } else {
            setStartIconVisible(false);
            final View.OnLongClickListener old = this.longClickListener;
            startIconView.setOnClickListener(null);
            IconHelper.setLongClickListener(startIconView, old);
            this.longClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconHelper.setLongClickListener(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }

    }

    public final void setStartIconVisible(final boolean visible) {
        // Acts only on a real change, so unchanged calls skip the padding and visibility passes;
        // the comparison groups as (visibility == 0) != visible.
        if (startIconView.getVisibility() == 0 != visible) {
            startIconView.setVisibility(visible ? 0 : 8);
            this.updateEditTextPadding();
            this.updatePrefixVisibility();
        }
    }

    public final void updateEditTextPadding() {
        final EditText edit = inputLayout.getEditText();
        // With no EditText attached yet there is nothing to align with, so the padding is left
        // unchanged.
        if (edit == null) {
            return;
        }

        // A visible icon already fills the start, so the prefix gets no start padding. Otherwise
        // the prefix copies the EditText's start padding. The top and bottom padding follow the
        // EditText's compound padding in both cases.
        final int startPadding = startIconView.getVisibility() == 0 ? 0 : edit.getPaddingStart();
        prefixTextView.setPaddingRelative(startPadding, edit.getCompoundPaddingTop(), this.getContext().getResources().getDimensionPixelSize(2131100886), edit.getCompoundPaddingBottom());
    }


    public final void updatePrefixVisibility() {
        // Example: prefix "kg" with the hint shown gives a prefix visibility of 0, so the row
        // shows even if the icon is gone. With no prefix and no icon, both values are 8 and the
        // whole row is gone.
        final int prefixVisibility = prefixText != null && !hintHidden ? 0 : 8;
        final int iconVisibility = startIconView.getVisibility() == 0 || prefixVisibility == 0 ? 0 : 8;

        setVisibility(iconVisibility);
        prefixTextView.setVisibility(prefixVisibility);
    }

    @Override
    public final void onMeasure(final int arg1, final int arg2) {
        super.onMeasure(arg1, arg2);
        // Padding is refreshed on every measure so it follows changes to the EditText's padding
        // made after construction.
        updateEditTextPadding();
    }
}
