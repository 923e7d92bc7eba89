// Stand-in for the puzzle view of the PuzzleView library fork (no registry serves it): lays the pieces out in the
// areas of a PuzzleLayout with padding between them and rounded corners, draws them with their dividing and outer
// lines, selects a piece on tap (a second tap or a tap outside clears it), pans the selected piece's image with a
// drag, and swaps two pieces when a drag ends on another piece.
package com.dorrelin.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);

        void onSelectionCleared();

        void onItemSwapped(int prev, int curr);
    }

    private PuzzleLayout puzzleLayout;
    protected final List<PuzzlePiece> pieces = new ArrayList<>();
    private OnPieceSelectedListener listener;
    private int selectedIndex = -1;
    private boolean touchEnable = true;
    private boolean needDrawLine = true;
    private boolean needDrawOuterLine = true;
    private int animateDuration = 300;
    private float piecePadding;
    private float pieceRadian;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int downIndex = -1;
    private float downX, downY, lastX, lastY, panX, panY;
    private boolean dragging;
    private final int touchSlop;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(0xFF2196F3);
        selectPaint.setStrokeWidth(6);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        selectedIndex = -1;
        arrange();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    /** One piece per bitmap, in area order; bitmaps beyond the layout's areas are not shown. */
    public void setPieces(List<Bitmap> bitmaps) {
        List<PuzzlePiece> old = new ArrayList<>(pieces);
        pieces.clear();
        for (int i = 0; i < bitmaps.size(); i++) {
            PuzzlePiece p = i < old.size() ? old.get(i) : new PuzzlePiece(null);
            p.setBitmap(bitmaps.get(i));
            pieces.add(p);
        }
        if (selectedIndex >= pieces.size()) selectedIndex = -1;
        arrange();
    }

    public void addPiece(Bitmap bitmap) {
        pieces.add(new PuzzlePiece(bitmap));
        arrange();
    }

    public List<PuzzlePiece> getPieces() {
        return Collections.unmodifiableList(pieces);
    }

    public PuzzlePiece getPiece(int index) {
        return index >= 0 && index < pieces.size() ? pieces.get(index) : null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public PuzzlePiece getSelectedPiece() {
        return getPiece(selectedIndex);
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    /**
     * Here the duration is only stored and returned, and pieces jump straight to their new places;
     * the library's PuzzleView uses this many milliseconds to animate its pieces.
     */
    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    public int getAnimateDuration() {
        return animateDuration;
    }

    public void setLineSize(int size) {
        linePaint.setStrokeWidth(size);
        invalidate();
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPiecePadding(float padding) {
        piecePadding = Math.max(0, padding);
        arrange();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setPieceRadian(float radian) {
        pieceRadian = Math.max(0, radian);
        invalidate();
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener l) {
        listener = l;
    }

    /** Selects a piece from code, without telling the listener. */
    public void setSelected(int index) {
        selectedIndex = index >= 0 && index < pieces.size() ? index : -1;
        invalidate();
    }

    public void clearSelectedPiece() {
        selectedIndex = -1;
        invalidate();
    }

    public void replace(int index, Bitmap bitmap, String path) {
        PuzzlePiece p = getPiece(index);
        if (p == null) return;
        p.setBitmap(bitmap);
        p.setPath(path);
        invalidate();
    }

    public void swapPieces(int a, int b) {
        if (getPiece(a) == null || getPiece(b) == null || a == b) return;
        Collections.swap(pieces, a, b);
        arrange();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        arrange();
    }

    /** Each piece's bounds: its unit area scaled to the view, inset by half the padding (a full padding at the edges). */
    protected void arrange() {
        if (puzzleLayout != null) {
            float w = getWidth(), h = getHeight();
            for (int i = 0; i < pieces.size(); i++) {
                if (i >= puzzleLayout.getAreaCount()) {
                    pieces.get(i).setBounds(new RectF());
                    continue;
                }
                RectF a = puzzleLayout.getArea(i);
                float half = piecePadding / 2f;
                RectF r = new RectF(a.left * w + (a.left == 0 ? piecePadding : half),
                        a.top * h + (a.top == 0 ? piecePadding : half),
                        a.right * w - (a.right == 1 ? piecePadding : half),
                        a.bottom * h - (a.bottom == 1 ? piecePadding : half));
                if (r.width() < 0 || r.height() < 0) r.setEmpty();
                pieces.get(i).setBounds(r);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PuzzlePiece p : pieces) p.draw(canvas, pieceRadian);
        if (puzzleLayout != null && needDrawLine && piecePadding == 0) {
            for (int i = 0; i < Math.min(pieces.size(), puzzleLayout.getAreaCount()); i++) {
                canvas.drawRect(pieces.get(i).getBounds(), linePaint);
            }
        }
        if (needDrawOuterLine && piecePadding == 0) canvas.drawRect(0, 0, getWidth(), getHeight(), linePaint);
        PuzzlePiece selected = getSelectedPiece();
        if (selected != null) canvas.drawRoundRect(selected.getBounds(), pieceRadian, pieceRadian, selectPaint);
    }

    private int indexAt(float x, float y) {
        for (int i = 0; i < pieces.size(); i++) if (pieces.get(i).contains(x, y)) return i;
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downIndex = indexAt(x, y);
                downX = lastX = x;
                downY = lastY = y;
                panX = panY = 0;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) dragging = true;
                if (dragging && downIndex >= 0) {
                    pieces.get(downIndex).translate(x - lastX, y - lastY);
                    panX += x - lastX;
                    panY += y - lastY;
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                int upIndex = indexAt(x, y);
                if (dragging) {
                    if (downIndex >= 0 && upIndex >= 0 && upIndex != downIndex) {
                        pieces.get(downIndex).translate(-panX, -panY);
                        swapPieces(downIndex, upIndex);
                        selectedIndex = -1;
                        if (listener != null) listener.onItemSwapped(downIndex, upIndex);
                    }
                } else if (upIndex < 0 || upIndex == selectedIndex) {
                    selectedIndex = -1;
                    if (listener != null) listener.onSelectionCleared();
                } else {
                    selectedIndex = upIndex;
                    if (listener != null) listener.onPieceSelected(pieces.get(upIndex), upIndex);
                }
                invalidate();
                performClick();
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
