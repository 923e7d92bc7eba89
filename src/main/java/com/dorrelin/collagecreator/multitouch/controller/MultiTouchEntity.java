/*
 * Base class for collage items that can be moved, scaled and rotated by touch. setFromInfo turns a
 * transform from MultiTouchController into a centre, scale and angle, and setTransform derives the
 * unrotated bounds and a resize-handle square from them. containsPoint rotates those bounds by the
 * angle used in drawing and hit-tests a touch against the result. Subclasses implement draw and
 * extend the Parcel format by calling readFromParcel and writeToParcel here before handling their
 * own fields.
 */
package com.dorrelin.collagecreator.multitouch.controller;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTouchEntity implements Parcelable {

    /**
     * Rotation in radians, converted to degrees wherever a Matrix or Canvas is rotated.
     */
    protected float angle;


    /**
     * Unrotated bounds in canvas coordinates, centred on positionX and positionY.
     */
    protected float left;
    protected float right;
    protected float top;
    protected float bottom;

    /**
     * A 40-unit square in the bottom-right corner of the bounds, rebuilt by setTransform.
     */
    protected float handleLeft;
    protected float handleTop;
    protected float handleRight;
    protected float handleBottom;

    protected float anchorX;
    protected float anchorY;

    protected int width;
    protected int height;
    protected int sourceWidth;
    protected int sourceHeight;

    protected float positionX;
    protected float positionY;
    protected float scaleX;
    protected float scaleY;

    protected boolean enabled = true;
    protected transient Paint paint = new Paint();
    protected boolean hidden = false;
    protected boolean selected = false;

    /**
     * The bit with value 2 makes setFromInfo use separate x and y scales; the default of 1 leaves
     * it clear, which gives one uniform scale.
     */
    protected int flags = 1;

    /**
     * Scratch objects reused by containsPoint on each call, so concurrent hit tests on one entity
     * would share them.
     */
    Matrix matrix = new Matrix();
    float[] tmpPoints = new float[2];
    List<PointF> corners = new ArrayList<>();

    // even-odd ray casting test: is the point inside the polygon
    public static boolean pointInPolygon(List<PointF> points, PointF test) {
        // Walks each edge from point j to point i, starting with the closing edge from the last
        // point to the first. Each edge that crosses the horizontal line through the test point
        // gives a crossing x, and each crossing to the right of the point flips the result. For
        // square (0,0),(10,0),(10,10),(0,10) and test (5,5), only the right edge counts, crossing
        // at x 10, so the result is true; an empty list gives false.
        boolean oddTransitions = false;
        int size = points.size();

        for (int i = 0, j = size - 1; i < size; i++) {
            // Horizontal edges never pass this test, so the division below never has a zero
            // denominator.
            if ((points.get(i).y > test.y) != (points.get(j).y > test.y)) {
                float x = ((points.get(j).x - points.get(i).x) * (test.y - points.get(i).y) / (points.get(j).y - points.get(i).y) + points.get(i).x);

                if (test.x < x) {
                    oddTransitions = !oddTransitions;
                }
            }

            j = i;
        }
        return oddTransitions;
    }

    protected float[] halfSize(float scaleX, float scaleY) {
        // width and height are ints, so halving truncates first: width 101 with scaleX 2 gives 50
        // × 2 = 100, not 101.
        float halfWidth = width / 2 * scaleX;
        float halfHeight = height / 2 * scaleY;
        return new float[]{halfWidth, halfHeight};
    }

    public abstract void draw(Canvas canvas);

    public boolean containsPoint(float touchX, float touchY) {
        float middleX = (left + right) / 2f;
        float middleY = (top + bottom) / 2f;

        matrix.reset();
        // Rotates about the centre by the same angle drawImage uses, so the hit area matches what
        // is drawn.
        matrix.setRotate(angle * 180f / (float) Math.PI, middleX, middleY);

        corners.clear();

        // The corners go around the rectangle in order (top left, top right, bottom right, bottom
        // left), so consecutive points form its edges for pointInPolygon.
        tmpPoints[0] = left;
        tmpPoints[1] = top;
        matrix.mapPoints(tmpPoints);
        corners.add(new PointF(tmpPoints[0], tmpPoints[1]));

        tmpPoints[0] = right;
        tmpPoints[1] = top;
        matrix.mapPoints(tmpPoints);
        corners.add(new PointF(tmpPoints[0], tmpPoints[1]));

        tmpPoints[0] = right;
        tmpPoints[1] = bottom;
        matrix.mapPoints(tmpPoints);
        corners.add(new PointF(tmpPoints[0], tmpPoints[1]));

        tmpPoints[0] = left;
        tmpPoints[1] = bottom;
        matrix.mapPoints(tmpPoints);
        corners.add(new PointF(tmpPoints[0], tmpPoints[1]));

        return pointInPolygon(corners, new PointF(touchX, touchY));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getAngle() {
        return angle;
    }

    public float getPositionX() {
        return (positionX);
    }

    public float getPositionY() {
        return (positionY);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void readFromParcel(Parcel in) {
        // The read order must match writeToParcel field for field, and subclasses read their own
        // fields after calling this.
        boolean[] arr = new boolean[3];
        in.readBooleanArray(arr);
        enabled = arr[0];
        hidden = arr[1];
        selected = arr[2];
        width = in.readInt();
        height = in.readInt();
        sourceWidth = in.readInt();
        sourceHeight = in.readInt();
        positionX = in.readFloat();
        positionY = in.readFloat();
        scaleX = in.readFloat();
        scaleY = in.readFloat();
        angle = in.readFloat();
        left = in.readFloat();
        right = in.readFloat();
        top = in.readFloat();
        bottom = in.readFloat();
        handleLeft = in.readFloat();
        handleTop = in.readFloat();
        handleRight = in.readFloat();
        handleBottom = in.readFloat();
        anchorX = in.readFloat();
        anchorY = in.readFloat();
        flags = in.readInt();
    }

    protected boolean setTransform(float posX, float posY, float scaleX, float scaleY, float angle) {
        // Centre 500,400 with width 200, height 100 and scale 1 gives bounds 400 to 600 across and
        // 350 to 450 down, and a handle from 560,410 to 600,450; the method always returns true.
        float[] hs = halfSize(scaleX, scaleY);
        float hsX = hs[0];
        float hsY = hs[1];

        this.left = posX - hsX;
        this.top = posY - hsY;
        this.right = posX + hsX;
        this.bottom = posY + hsY;

        final int hsize = 40;
        this.handleLeft = this.right - hsize;
        this.handleTop = this.bottom - hsize;
        this.handleRight = this.right;
        this.handleBottom = this.bottom;
        this.positionX = posX;
        this.positionY = posY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.angle = angle;
        return true;
    }

    public boolean setFromInfo(MultiTouchController.TransformInfo info) {
        // Without flag bit 2, info.getScale() is used for both axes, so the item keeps its aspect
        // ratio.
        float sx = (flags & 2) != 0 ? info.getScaleX() : info.getScale();
        float sy = (flags & 2) != 0 ? info.getScaleY() : info.getScale();
        return setTransform(info.getX(), info.getY(), sx, sy, info.getAngle());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{enabled, hidden, selected});
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(sourceWidth);
        dest.writeInt(sourceHeight);
        dest.writeFloat(positionX);
        dest.writeFloat(positionY);
        dest.writeFloat(scaleX);
        dest.writeFloat(scaleY);
        dest.writeFloat(angle);
        dest.writeFloat(left);
        dest.writeFloat(right);
        dest.writeFloat(top);
        dest.writeFloat(bottom);
        dest.writeFloat(handleLeft);
        dest.writeFloat(handleTop);
        dest.writeFloat(handleRight);
        dest.writeFloat(handleBottom);
        dest.writeFloat(anchorX);
        dest.writeFloat(anchorY);
        // The method's flags parameter shadows the field, so this.flags is needed to save the
        // entity's own flags.
        dest.writeInt(this.flags);
    }


}
