// Stand-in for the square puzzle view of the PuzzleView library fork (no registry serves it): a PuzzleView that is
// as high as it is wide (unless given a fixed height), with the fork's extra calls: integer padding and corner
// setters, rotation of the selected piece, bitmap replacement, swaps by index and the first-time flag. The app side
// (updateCollage, in com.dorrelin.puzzle's CollageListRenderer) renders the per-piece lists into setPieceBitmaps.
package com.dorrelin.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import collage.CollageMergerListener;

public class SquarePuzzleView extends PuzzleView {
    private final List<Bitmap> baseBitmaps = new ArrayList<>();
    private final List<Integer> rotations = new ArrayList<>();
    private boolean firstTime = true;
    private CollageMergerListener collageMergerListener;

    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.height > 0) return;
        int size = getMeasuredWidth();
        if (getMeasuredHeight() > 0) size = Math.min(size, getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    public void setPiecePadding(int padding) {
        setPiecePadding((float) padding);
    }

    public void setPieceRadian(int radian) {
        setPieceRadian((float) radian);
    }

    public void setCollageMergerListener(CollageMergerListener listener) {
        collageMergerListener = listener;
    }

    public CollageMergerListener getCollageMergerListener() {
        return collageMergerListener;
    }

    /** true: the next setPieceBitmaps starts the pieces afresh (new pieces, no pan), as after a new layout. */
    public void setFirstTime(boolean first) {
        firstTime = first;
    }

    public boolean isFirstTime() {
        return firstTime;
    }

    /** The pieces' images before rotation, and each piece's rotation in degrees (missing entries: 0). */
    public void setPieceBitmaps(List<Bitmap> bitmaps, List<Integer> degrees) {
        if (firstTime) pieces.clear();
        baseBitmaps.clear();
        baseBitmaps.addAll(bitmaps);
        rotations.clear();
        List<Bitmap> shown = new ArrayList<>();
        for (int i = 0; i < bitmaps.size(); i++) {
            int d = i < degrees.size() && degrees.get(i) != null ? degrees.get(i) : 0;
            rotations.add(d);
            shown.add(rotated(bitmaps.get(i), d));
        }
        setPieces(shown);
    }

    public void setSelected(int index) {
        super.setSelected(index);
    }

    /** Turns the selected piece to degrees (absolute, from its unrotated image). */
    public void rotatePiece(int degrees) {
        int i = getSelectedIndex();
        if (i < 0 || i >= baseBitmaps.size()) return;
        rotations.set(i, degrees);
        replace(i, rotated(baseBitmaps.get(i), degrees), getPiece(i).getPath());
    }

    /** Puts bitmap into the selected piece (nothing when no piece is selected or bitmap is null). */
    public void replacePieceBitmap(Bitmap bitmap, String path) {
        int i = getSelectedIndex();
        if (bitmap == null || i < 0 || i >= pieces.size()) return;
        if (i < baseBitmaps.size()) baseBitmaps.set(i, bitmap);
        replace(i, rotated(bitmap, i < rotations.size() ? rotations.get(i) : 0), path);
    }

    @Override
    public void swapPieces(int a, int b) {
        super.swapPieces(a, b);
        if (a >= 0 && b >= 0 && a < baseBitmaps.size() && b < baseBitmaps.size() && a != b) {
            java.util.Collections.swap(baseBitmaps, a, b);
            java.util.Collections.swap(rotations, a, b);
        }
    }

    private static Bitmap rotated(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
