package imageadjust;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bakes a rotation and a mirror into a new bitmap.
 */
public final class BitmapTransformer {
    private BitmapTransformer() {
    }

    /**
     * @param degrees  rotation applied first
     * @param vertical true mirrors top-bottom, false left-right
     */
    public static Bitmap flip(Bitmap source, int degrees, boolean vertical) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        if (vertical) m.postScale(1f, -1f);
        else m.postScale(-1f, 1f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }
}
