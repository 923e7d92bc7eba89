/*
 * A Paint that can set an optional Porter-Duff transfer mode at construction and limits alpha to
 * 0..255. Before Android R, alpha is written straight into the top byte of the color; on R and
 * later the clamped value goes to the platform setter. Text locales passed to it are ignored.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import app.util.MathUtils;

public class ClampedPaint extends Paint {
    public ClampedPaint() {
        super();
    }

    public ClampedPaint(int flags) {
        super(flags);
    }

    public ClampedPaint(PorterDuff.Mode mode) {
        super();
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int a) {
        // Before R, the clamped alpha is moved to bits 24 to 31 and joined with the existing RGB;
        // for example, alpha 128 on color 0xFF336699 gives 0x80336699.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Take the segment of the color and OR it with the new alpha value
            int color = this.getColor();
            setColor((MathUtils.clamp(a, 0, 255) << 24) | (color & 0x00ffffff));
        } else {
            super.setAlpha(MathUtils.clamp(a, 0, 255));
        }
    }

    /**
     * The locale list is dropped, so the paint keeps whatever text locales it already had.
     */
    @Override
    public void setTextLocales(LocaleList locales) {
        // Do nothing
    }
}
