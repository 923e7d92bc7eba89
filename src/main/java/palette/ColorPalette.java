package palette;

import android.graphics.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Colours offered by the brush panel, in the order the swatches show them.
 */
public final class ColorPalette {

    public static final List<Integer> doodleColors = Collections.unmodifiableList(Arrays.asList(
            Color.parseColor("#1E88E5"),
            Color.parseColor("#6D4C41"),
            Color.parseColor("#43A047"),
            Color.parseColor("#FB8C00"),
            Color.parseColor("#E53935"),
            Color.BLACK,
            Color.parseColor("#8E24AA"),
            Color.WHITE,
            Color.parseColor("#FDD835")));

    private ColorPalette() {
    }
}
