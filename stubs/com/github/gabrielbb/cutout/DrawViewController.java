// Stand-in for the Cut-Out library's DrawViewController (JitPack only, customised by the app), which no registry
// serves: it binds a DrawView to its source bitmap and hands out the Editor the background-eraser screen drives.
package com.github.gabrielbb.cutout;

import android.graphics.Bitmap;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

public class DrawViewController {
    private final DrawView drawView;
    private Bitmap source;

    public DrawViewController(DrawView drawView) {
        this.drawView = drawView;
    }

    /** Null when there is no view to draw in. */
    public DrawViewController attach() {
        return drawView == null ? null : this;
    }

    /** Puts the view back to no tool and no unfinished stroke. */
    public DrawViewController prepare() {
        drawView.setAction(DrawView.DrawViewAction.NONE);
        drawView.resetTool();
        return this;
    }

    /** Null when the bitmap cannot be read. */
    public DrawViewController setSource(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return null;
        source = bitmap;
        return this;
    }

    public Editor build() {
        if (source == null) return null;
        drawView.setBitmap(source);
        return new Editor(drawView);
    }

    public static class Editor {
        private final DrawView drawView;
        private GestureFrameLayout gestureView;

        Editor(DrawView drawView) {
            this.drawView = drawView;
        }

        /** Pinch zoom and pan of the gesture view work only while no drawing tool is chosen. */
        public void attachGestureView(GestureFrameLayout gestureView) {
            this.gestureView = gestureView;
            gestureView.getController().getSettings().enableGestures();
        }

        public void setAction(DrawView.DrawViewAction action) {
            drawView.setAction(action);
            if (gestureView != null) {
                if (action == DrawView.DrawViewAction.NONE) gestureView.getController().getSettings().enableGestures();
                else gestureView.getController().getSettings().disableGestures();
            }
        }

        public void resetTool() {
            drawView.resetTool();
        }

        public void applyChanges() {
            drawView.applyChanges();
        }

        public void undo() {
            drawView.undo();
        }

        public void redo() {
            drawView.redo();
        }

        public void setBrushSize(int size) {
            drawView.setBrushSize(size);
        }

        public void setOffset(int offset) {
            drawView.setOffset(offset);
        }

        /** The edited picture, with the erased parts transparent. */
        public Bitmap getResultBitmap() {
            return drawView.getCurrentBitmap();
        }
    }
}
