/*
 * Draws one drawable as a movable, rotatable collage item and saves its image state in a Parcel.
 * Position, size and angle come from the MultiTouchEntity base. drawImage scales those bounds by a
 * factor, rotates the canvas about the item's centre and can paint a border behind the drawable.
 * readFromParcel and writeToParcel add this class's fields after the base's, and CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package com.dorrelin.collagecreator.multitouch.controller;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageEntity extends MultiTouchEntity {

    public static final Parcelable.Creator<ImageEntity> CREATOR = new Parcelable.Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel in) {
            return new ImageEntity(in);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
    /**
     * Not written to the Parcel, so a restored entity has no drawable and drawImage paints nothing
     * for it.
     */
    private transient Drawable drawable;
    /**
     * Shadowed by the scale parameter of drawImage; within this class the field is only read from
     * and written to the Parcel.
     */
    private double scale = 0.25;

    private Uri imageUri = null;
    private int imageId = -1;
    private boolean flipped = false;
    private int borderColor = 0xFF00FF00;
    private float borderWidth = 3.0f;
    private RectF cropRect = new RectF();
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts true, and drawImage draws the border only when this is false.
     */
    private boolean locked = true;
    /**
     * Fills the border area with a diagonal gradient from transparent at the top left to opaque
     * grey at the bottom right.
     */
    private GradientDrawable borderDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{0, 0xFF888888});

    private boolean showBorder = false;
    /**
     * Neither this nor showBorder is parceled, so a restored entity falls back to no border and
     * zero padding.
     */
    private int borderPadding = 0;


    /**
     * Field initialisers run before readFromParcel, so fields it does not read keep their
     * defaults.
     */
    protected ImageEntity(Parcel in) {
        readFromParcel(in);
    }


    private void drawBorder(Canvas canvas, float scale) {
        // Every edge is shifted by borderPadding before scaling; for example, left 100 with
        // padding 10 at scale 0.5 gives 55.
        borderDrawable.setBounds(
                (int) ((left + borderPadding) * scale),
                (int) ((top + borderPadding) * scale),
                (int) ((right + borderPadding) * scale),
                (int) ((bottom + borderPadding) * scale));
        borderDrawable.setCornerRadius(5); // smooth corner
        borderDrawable.draw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        drawImage(canvas, 1f);
    }

    @Override
    public void readFromParcel(Parcel in) {
        // The read order must mirror writeToParcel: base fields first, then scale, URI, id, the
        // two booleans, border colour, border width and crop rectangle.
        super.readFromParcel(in);
        scale = in.readDouble();
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        imageId = in.readInt();
        boolean[] arr = new boolean[2];
        // The array length must equal the two values written, or the Parcel throws.
        in.readBooleanArray(arr);
        flipped = arr[0];
        locked = arr[1];
        borderColor = in.readInt();
        borderWidth = in.readFloat();
        cropRect = in.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(scale);
        dest.writeParcelable(imageUri, flags);
        dest.writeInt(imageId);
        dest.writeBooleanArray(new boolean[]{flipped, locked});
        dest.writeInt(borderColor);
        dest.writeFloat(borderWidth);
        dest.writeParcelable(cropRect, flags);
    }

    public void drawImage(Canvas canvas, float scale) {
        canvas.save();
        // Nothing is drawn when no drawable is attached.
        if (drawable == null) {
            return;
        }

        // skip drawing a recycled bitmap to avoid a crash
        if (drawable instanceof BitmapDrawable) {

            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            if (bitmap == null || bitmap.isRecycled())
                return;
        }

        // Centre of the scaled bounds: left 100 and right 300 at scale 0.5 give cX (400 × 0.5) / 2
        // = 100.
        float cX = ((this.right + this.left) * scale) / 2f;
        float cY = ((this.bottom + this.top) * scale) / 2f;


        this.drawable.setBounds((int) (this.left * scale), (int) (this.top * scale), (int) (this.right * scale), (int) (this.bottom * scale));

        canvas.translate(cX, cY);
        // angle is in radians and Canvas.rotate takes degrees, so π/2 becomes 90; translating to
        // the centre and back makes the centre the pivot.
        canvas.rotate(angle * 180f / (float) Math.PI);
        canvas.translate(-cX, -cY);

        // The border is drawn before the drawable so the image covers it, and only when it is
        // shown, the item is unlocked and the padding is at least 2.
        if (showBorder && !locked && borderPadding > 1) {
            drawBorder(canvas, scale);
        }

        this.drawable.draw(canvas);

        canvas.restore();
    }


    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
        // Only borderPaint's stroke follows this value; borderColor is just stored.
        borderPaint.setStrokeWidth(width);
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setShowBorder(boolean value) {
        this.showBorder = value;
    }

    public void setBorderPadding(int padding) {
        this.borderPadding = padding;
    }


}
