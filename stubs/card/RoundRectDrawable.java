// Stand-in for cardview's RoundRectDrawable (package-private): a filled round rect inset by its padding.
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    /**
     * No color is ever set, so the paint keeps its default black; cardview's drawable paints from
     * a background color list.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();

    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsI.set(bounds);
        if (insetForPadding) {
            boundsI.inset((int) Math.ceil(RoundRectDrawableWithShadow.calculateHorizontalPadding(padding, radius, insetForRadius)),
                    (int) Math.ceil(RoundRectDrawableWithShadow.calculateVerticalPadding(padding, radius, insetForRadius)));
        }
        boundsF.set(boundsI);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Cardview's drawable reports TRANSLUCENT here instead.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
