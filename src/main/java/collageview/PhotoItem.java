package collageview;

import android.graphics.RectF;

/** One photo slot of a template: its frame in template units (0..1000 square) and the photo put in it. */
public class PhotoItem {
    public RectF bound;
    public String imagePath;

    public PhotoItem(RectF bound) {
        this.bound = bound;
    }
}
