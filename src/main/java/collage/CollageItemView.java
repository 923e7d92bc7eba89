/*
 * Shows one slot's photo, decoded from the slot's image path, centre-cropped and clipped to a
 * rounded rectangle whose radius the collage sets, with a stroke outline of the same shape when
 * selected. The view keeps the decoded bitmap instead of reading the path on each draw, so reload
 * must be called whenever the slot's path changes.
 */
package collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import collageview.PhotoItem;
import utils.FileUtils;

/** One photo of a template collage: the slot's photo, centre-cropped, with rounded corners; marked when selected. */
public class CollageItemView extends AppCompatImageView {
    private final PhotoItem photoItem;
    private final int index;
    private float radius;
    private boolean itemSelected;
    private boolean enableNewScale;
    /**
     * The paint and the path are reused on every draw, so onDraw allocates only its RectF.
     */
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    public CollageItemView(Context context, PhotoItem photoItem, int index) {
        super(context);
        this.photoItem = photoItem;
        this.index = index;
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(6f);
        markPaint.setColor(0xFF2196F3);
        reload();
    }

    public PhotoItem getPhotoItem() {
        return photoItem;
    }

    /** Decodes the slot's photo again (after it was replaced, cropped or swapped). */
    public void reload() {
        // A slot with no path shows no image.
        Bitmap bmp = photoItem.imagePath == null ? null : FileUtils.decodeBitmap(photoItem.imagePath);
        setImageBitmap(bmp);
    }

    /** The next image is fitted afresh instead of keeping the old crop. */
    public void setEnableNewScale(boolean enable) {
        enableNewScale = enable;
        // Turning this off leaves the scale type as it was.
        if (enable) setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setItemSelected(boolean selected) {
        itemSelected = selected;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(r, radius, radius, Path.Direction.CW);
        // Save and restore scope the clip to the photo, so the outline drawn afterwards is not cut
        // at the rounded edge.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // With radius 0 both the clip and the outline are plain rectangles.
        if (itemSelected) canvas.drawRoundRect(r, radius, radius, markPaint);
    }
}
