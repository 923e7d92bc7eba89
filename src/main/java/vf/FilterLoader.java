/*
 * Builds a new list of named ColorMatrix filters on every call, so a caller may change its copy
 * without affecting later loads.
 */
package vf;

import android.content.Context;
import android.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.List;

import xf.Filter;

/**
 * The preset (CPU) filters offered in the filter strips, in display order.
 */
public final class FilterLoader {
    private FilterLoader() {
    }

    public static List<Filter> load(Context context) {
        List<Filter> list = new ArrayList<>();
        // Each matrix is four rows of five (R, G, B, A, offset) for the red, green, blue and alpha
        // outputs; here red becomes 1.1 × red + 10.
        list.add(new Filter("Warm", new ColorMatrix(new float[]{
                1.1f, 0, 0, 0, 10, 0, 1.02f, 0, 0, 0, 0, 0, 0.9f, 0, -10, 0, 0, 0, 1, 0})));
        list.add(new Filter("Cool", new ColorMatrix(new float[]{
                0.9f, 0, 0, 0, -10, 0, 1f, 0, 0, 0, 0, 0, 1.1f, 0, 12, 0, 0, 0, 1, 0})));
        ColorMatrix noir = new ColorMatrix();
        // Greys the pixel first; postConcat then applies the 1.3 × value − 38 contrast to that
        // grey, so 100 becomes 92 and 200 becomes 222.
        noir.setSaturation(0f);
        noir.postConcat(new ColorMatrix(new float[]{
                1.3f, 0, 0, 0, -38, 0, 1.3f, 0, 0, -38, 0, 0, 1.3f, 0, -38, 0, 0, 0, 1, 0}));
        list.add(new Filter("Noir", noir));
        list.add(new Filter("Vintage", new ColorMatrix(new float[]{
                0.6f, 0.3f, 0.1f, 0, 20, 0.2f, 0.7f, 0.1f, 0, 10, 0.2f, 0.1f, 0.5f, 0, 0, 0, 0, 0, 1, 0})));
        // Every colour channel becomes 0.8 × value + 40, lifting black to 40 and pulling 255 down
        // to 244.
        list.add(new Filter("Fade", new ColorMatrix(new float[]{
                0.8f, 0, 0, 0, 40, 0, 0.8f, 0, 0, 40, 0, 0, 0.8f, 0, 40, 0, 0, 0, 1, 0})));
        return list;
    }
}
