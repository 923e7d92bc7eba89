// Stand-in for the Cut-Out library's BackgroundPattern (JitPack only), which no registry serves: the grey and white
// checkerboard shown behind a picture so that its transparent (erased) parts can be seen.
package com.github.gabrielbb.cutout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BackgroundPattern {
    private BackgroundPattern() {}

    public static Drawable create() {
        return new Drawable() {
            private final Paint paint = new Paint();

            @Override
            public void draw(Canvas canvas) {
                Rect b = getBounds();
                int cell = 20;
                canvas.drawColor(Color.WHITE);
                paint.setColor(Color.LTGRAY);
                for (int y = b.top; y < b.bottom; y += cell) {
                    for (int x = b.left + (((y - b.top) / cell) % 2) * cell; x < b.right; x += 2 * cell) {
                        canvas.drawRect(x, y, Math.min(x + cell, b.right), Math.min(y + cell, b.bottom), paint);
                    }
                }
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
    }
}
