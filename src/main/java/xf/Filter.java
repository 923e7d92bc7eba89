package xf;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * A preset photo filter worked out on the CPU (a colour matrix run over the pixels), so it needs
 * neither the native photo-filter library nor GL. apply() changes and returns the bitmap it gets,
 * which must be mutable.
 */
public class Filter {
    private final String name;
    private final ColorMatrix matrix;

    public Filter(String name, ColorMatrix matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String name() {
        return name;
    }

    public String getName() {
        return name;
    }

    public Bitmap apply(Bitmap bitmap) {
        return applyMatrix(bitmap, matrix);
    }

    public Bitmap applyTo(Bitmap bitmap) {
        return bitmap == null ? null : apply(bitmap);
    }

    /** Runs the matrix over every pixel of the mutable bitmap and returns it. */
    public static Bitmap applyMatrix(Bitmap bitmap, ColorMatrix matrix) {
        float[] m = matrix.getArray();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            px[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
