/*
 * ImageButton with background and image tinting, handled by two helpers that the constructor
 * builds from the layout attributes. Every background or image change, and every drawable state
 * change, asks the matching helper to reapply its tint. Image tint list and mode live in the image
 * helper's TintInfo, which is created on first use, while background tint calls are forwarded to
 * the background helper. Until setImageLevel is called, a new drawable's own level is saved and
 * put back after it is set.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;

import background.BackgroundTintHelper;
import image.ImageHelper;
import tint.TintInfo;

import androidx.appcompat.widget.ThemeUtils;
import androidx.appcompat.widget.TintContextWrapper;

public class TintImageButton extends ImageButton {
    public final BackgroundTintHelper backgroundHelper;
    public final ImageHelper imageHelper;
	// Set once setImageLevel was called; from then on a new drawable keeps its own level.
	public boolean levelOverride = false;

    /**
     * The superclass constructor can call the overrides below before these fields are assigned,
     * which is why most overrides check the helpers for null. The context is wrapped and the
     * AppCompat theme checked before the helpers read the attributes.
     */
    public TintImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(TintContextWrapper.wrap(context), attrs, defStyleAttr);
		ThemeUtils.checkAppCompatTheme(this, getContext());

		backgroundHelper = new BackgroundTintHelper(this);
		backgroundHelper.loadFromAttributes(attrs, defStyleAttr);

		imageHelper = new ImageHelper(this);
		imageHelper.loadFromAttributes(attrs, defStyleAttr);
    }

	/**
	 * Reapplies both tints so that state-dependent colors follow the pressed, focused and other
	 * view states.
	 */
	@Override
	public final void drawableStateChanged() {
		super.drawableStateChanged();

		if (backgroundHelper != null) {
			backgroundHelper.applyTint();
		}

		if (imageHelper != null) {
			imageHelper.applyTint();
		}
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		super.setBackgroundDrawable(background);

		if (backgroundHelper != null) {
			backgroundHelper.onBackgroundChanged();
		}
	}

	@Override
	public void setBackgroundResource(int backgroundResId) {
		super.setBackgroundResource(backgroundResId);

		if (backgroundHelper != null) {
			backgroundHelper.onBackgroundResourceChanged(backgroundResId);
		}
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);

		if (imageHelper != null) {
			imageHelper.applyTint();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// The incoming level is saved before super, which can apply the view's own level to the
		// drawable. Example: a drawable at level 5000 has 5000 restored after the call.
		if (imageHelper != null && drawable != null && !levelOverride) {
			imageHelper.level = drawable.getLevel();
		}

		super.setImageDrawable(drawable);

		if (imageHelper != null) {
			imageHelper.applyTint();

			if (!levelOverride) {
				ImageView view = (ImageView) imageHelper.view;
				if (view.getDrawable() != null) {
					view.getDrawable().setLevel(imageHelper.level);
				}
			}
		}
	}

	@Override
	public void setImageLevel(int level) {
		super.setImageLevel(level);

		// After an explicit level, later drawables no longer get their saved level restored, so
		// the level set on the view wins.
		levelOverride = true;
	}

	@Override
	public void setImageResource(int resId) {
		// Delegates the whole load to the helper; super.setImageResource is not called here.
		imageHelper.setResource(resId);
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);

		if (imageHelper != null) {
			imageHelper.applyTint();
		}
	}

	/**
	 * Background tint accessors forward to the background helper; without a helper the setters do
	 * nothing and the getters return null.
	 */
	public void setSupportBackgroundTintList(ColorStateList tint) {
		if (backgroundHelper != null) {
			backgroundHelper.setTintList(tint);
		}
	}

	public ColorStateList getSupportBackgroundTintList() {
		return backgroundHelper != null
			   ? backgroundHelper.getTintList()
			   : null;
	}

	public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
		if (backgroundHelper != null) {
			backgroundHelper.setTintMode(tintMode);
		}
	}

	public PorterDuff.Mode getSupportBackgroundTintMode() {
		return backgroundHelper != null
			   ? backgroundHelper.getTintMode()
			   : null;
	}

	public void setSupportImageTintList(ColorStateList tint) {
		if (imageHelper != null) {
			// TintInfo is created on the first image tint call. hasTintList records that a list
			// was set explicitly, even a null one.
			if (imageHelper.tintInfo == null) {
				imageHelper.tintInfo = new TintInfo(0);
			}

			((TintInfo) imageHelper.tintInfo).tintList = tint;
			((TintInfo) imageHelper.tintInfo).hasTintList = true;
			imageHelper.applyTint();
		}
	}

	/**
	 * Returns null while the helper has no TintInfo.
	 */
	public ColorStateList getSupportImageTintList() {
		return imageHelper != null && imageHelper.tintInfo != null
			   ? (ColorStateList) ((TintInfo) imageHelper.tintInfo).tintList
			   : null;
	}

	public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
		if (imageHelper != null) {
			if (imageHelper.tintInfo == null) {
				// Same lazy creation as for the tint list; hasTintMode marks the mode as set
				// explicitly.
				imageHelper.tintInfo = new TintInfo(0);
			}

			((TintInfo) imageHelper.tintInfo).tintMode = tintMode;
			((TintInfo) imageHelper.tintInfo).hasTintMode = true;
			imageHelper.applyTint();
		}
	}

	public PorterDuff.Mode getSupportImageTintMode() {
		return imageHelper != null && imageHelper.tintInfo != null
			   ? (PorterDuff.Mode) ((TintInfo) imageHelper.tintInfo).tintMode
			   : null;
	}

	/**
	 * Reports no overlapping rendering when the background is a RippleDrawable, and otherwise
	 * defers to ImageView.
	 */
	@Override
	public final boolean hasOverlappingRendering() {
		return !(((ImageView) imageHelper.view).getBackground() instanceof RippleDrawable)
			&& super.hasOverlappingRendering();
	}
}
