/*
 * Builds the fallback template list in code: each entry is a name and its slot frames as {left,
 * top, right, bottom} in the 0..1000 template square, turned into PhotoItems by make. Every call
 * to getTemplates returns a new list with new PhotoItems, so photos put into one list's slots do
 * not show up in another's.
 */
package collageview;

import android.graphics.RectF;

import com.dorrelin.collagecreator.TemplateItem;

import java.util.ArrayList;
import java.util.Arrays;

/** The built-in templates (without the asset catalogue): two arrangements each for 1 to 4 photos. */
public final class DefaultTemplates {
    private DefaultTemplates() {
    }

    public static ArrayList<TemplateItem> getTemplates() {
        ArrayList<TemplateItem> list = new ArrayList<>();
        list.add(make("1", new float[][]{{0, 0, 1000, 1000}}));
        list.add(make("1-inset", new float[][]{{100, 100, 900, 900}}));
        list.add(make("2-h", new float[][]{{0, 0, 500, 1000}, {500, 0, 1000, 1000}}));
        list.add(make("2-v", new float[][]{{0, 0, 1000, 500}, {0, 500, 1000, 1000}}));
        list.add(make("3-top", new float[][]{{0, 0, 1000, 500}, {0, 500, 500, 1000}, {500, 500, 1000, 1000}}));
        // The three columns are 333, 334 and 333 units wide.
        list.add(make("3-cols", new float[][]{{0, 0, 333, 1000}, {333, 0, 667, 1000}, {667, 0, 1000, 1000}}));
        list.add(make("4-grid", new float[][]{{0, 0, 500, 500}, {500, 0, 1000, 500}, {0, 500, 500, 1000}, {500, 500, 1000, 1000}}));
        list.add(make("4-left", new float[][]{{0, 0, 600, 1000}, {600, 0, 1000, 333}, {600, 333, 1000, 667}, {600, 667, 1000, 1000}}));
        return list;
    }

    /**
     * Each frame row needs at least four values, read in the order left, top, right, bottom.
     */
    static TemplateItem make(String name, float[][] frames) {
        PhotoItem[] items = new PhotoItem[frames.length];
        for (int i = 0; i < frames.length; i++) {
            items[i] = new PhotoItem(new RectF(frames[i][0], frames[i][1], frames[i][2], frames[i][3]));
        }
        return new TemplateItem(name, Arrays.asList(items));
    }
}
