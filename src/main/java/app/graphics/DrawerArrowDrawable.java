/*
 * Draws a white square that fills its bounds and reports a fixed intrinsic size of 24 dp, in
 * pixels.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The drawer toggle's icon: a plain solid square as a placeholder. DrawerToggleListener sets
 * verticalMirror and progress.
 */
public final class DrawerArrowDrawable extends Drawable {

    /**
     * One paint carries the colour, alpha and colour filter, so setAlpha and setColorFilter change
     * every later draw.
     */
    public final Paint paint = new Paint();

    public final int size;

    public boolean verticalMirror;

    public float progress;

    public DrawerArrowDrawable(
            final Context context) {

        paint.setColor(0xFFFFFFFF);
        // Density turns 24 dp into pixels, truncated: density 2.0 gives 48 and density 1.5 gives
        // 36.
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void draw(
            final Canvas canvas) {

        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public final int getIntrinsicWidth() {

        return size;
    }

    @Override
    public final int getIntrinsicHeight() {

        return size;
    }

    @Override
    public final void setAlpha(
            final int alpha) {

        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(
            final ColorFilter colorFilter) {

        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {

        // TRANSLUCENT rather than OPAQUE, since setAlpha and the colour filter can make the square
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
