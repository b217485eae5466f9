/*
 * Replaces a view's background with a drawable that paints a transparent rounded rectangle
 * carrying a shadow layer, then the same rectangle filled with the card colour. The rectangle is
 * recomputed whenever the drawable's bounds change. It is inset so the blur and the offset fit
 * inside the view.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws a view's background as a rounded card with a soft shadow around it.
 */
public class ShadowUtils {

    /**
     * bgColor fills a card with corners of radius px; the shadow of shadowColor is blurred over
     * shadowRadius px and moved by offsetX/offsetY px. The view's padding must leave room for it.
     */
    public static void setShadow(View view, int bgColor, int radius, int shadowColor, int shadowRadius,
                                 int offsetX, int offsetY) {
        // A null view is ignored without error.
        if (view == null) {
            return;
        }
        // Shadow layers on shapes are drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    /**
     * Holds two anti-aliased paints, one only for the shadow and one for the card fill, drawn in
     * that order over the same rectangle.
     */
    static final class ShadowDrawable extends Drawable {
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int radius;
        private final int shadowRadius;
        private final int offsetX;
        private final int offsetY;
        private final RectF card = new RectF();

        ShadowDrawable(int bgColor, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
            this.radius = radius;
            this.shadowRadius = shadowRadius;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            // The shadow paint is itself transparent, so only its shadow layer shows.
            shadowPaint.setColor(android.graphics.Color.TRANSPARENT);
            shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
            bgPaint.setColor(bgColor);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // Example: bounds 0,0–200,100 with shadowRadius 10, offsetX 0 and offsetY 4 give a
            // card of 10,10–190,86. A negative offset widens the top or left inset instead.
            super.onBoundsChange(bounds);
            // The card leaves room for the blur on every side and for the offset on its side.
            card.set(bounds.left + shadowRadius - Math.min(0, offsetX), bounds.top + shadowRadius - Math.min(0, offsetY),
                    bounds.right - shadowRadius - Math.max(0, offsetX), bounds.bottom - shadowRadius - Math.max(0, offsetY));
        }

        @Override
        public void draw(Canvas canvas) {
            // The shadow goes first and the fill on top, so the fill covers the shadow under the
            // card and only the blurred edge stays visible.
            canvas.drawRoundRect(card, radius, radius, shadowPaint);
            canvas.drawRoundRect(card, radius, radius, bgPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            bgPaint.setAlpha(alpha);
            // Alpha fades the card and its shadow together.
            shadowPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            // The colour filter reaches only the card fill; the shadow keeps its colour.
            bgPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Reported translucent because the blur and the rounded corners leave pixels only
            // partly covered.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
