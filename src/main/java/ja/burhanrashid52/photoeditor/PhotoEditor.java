/*
 * Keeps one undo history for two kinds of edit on a PhotoEditorView: a text is recorded as its
 * TextView, added to or removed from the frame, and a brush stroke as the frame's brush layer
 * itself, whose own stroke stack does the undo and redo. A new edit of either kind empties the
 * redo list, and the listener hears of each addition and removal with the edit count and of the
 * start and end of each stroke. saveAsFile renders the frame on the calling thread and writes the
 * PNG on a background thread.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Drives a PhotoEditorView: brush and eraser strokes, text views, undo / redo over both, and
 * saving the whole frame (photo, strokes, texts and the layers inside the frame) as an image file.
 */
public class PhotoEditor {

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    private final Context context;
    private final PhotoEditorView parentView;
    private final BrushDrawingView brushDrawingView;
    private final boolean pinchTextScalable;
    /** Edits in the order made: BrushDrawingView for a stroke, the TextView for a text. */
    private final List<View> addedViews = new ArrayList<>();
    private final List<View> redoViews = new ArrayList<>();
    private OnPhotoEditorListener listener;

    /**
     * Registers the hook that puts strokes into the history: each kept stroke adds one entry for
     * the brush layer, so two strokes then a text give three entries, and undoing from the end
     * removes the text and then the strokes one at a time.
     */
    private PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        pinchTextScalable = builder.pinchTextScalable;
        brushDrawingView = parentView.getBrushDrawingView();
        brushDrawingView.setStrokeListener(new BrushDrawingView.StrokeListener() {
            @Override
            public void onStrokeStarted() {
                if (listener != null) listener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
            }

            @Override
            public void onStrokeFinished() {
                addedViews.add(brushDrawingView);
                redoViews.clear();
                if (listener != null) {
                    listener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
                    listener.onAddViewListener(ViewType.BRUSH_DRAWING, addedViews.size());
                }
            }
        });
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        brushDrawingView.setDrawingMode(brushDrawingMode);
    }

    public boolean getBrushDrawableMode() {
        return brushDrawingView.isDrawingMode();
    }

    public void brushEraser() {
        brushDrawingView.setEraser();
    }

    public void setBrushSize(float size) {
        brushDrawingView.setBrushSize(size);
    }

    public void setBrushColor(int color) {
        brushDrawingView.setColor(color);
    }

    /** Opacity in percent (0..100) of the next strokes. */
    public void setOpacity(int opacity) {
        // Percent to alpha, clamped first: 50 gives 0.5*255 = 127.5, cast down to 127, and 150
        // counts as 100, giving 255.
        brushDrawingView.setOpacity((int) (Math.max(0, Math.min(100, opacity)) / 100f * 255f));
    }

    /** Adds a text over the photo; a long press on it asks the listener to edit it. */
    public void addText(String text, int colorCode) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(colorCode);
        // setTextSize with no unit means sp.
        textView.setTextSize(pinchTextScalable ? 30 : 24);
        // The text and colour are read at press time, so an edited text reports its current
        // values.
        textView.setOnLongClickListener(v -> {
            if (listener != null) listener.onEditTextChangeListener(v, textView.getText().toString(), textView.getCurrentTextColor());
            return true;
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(textView, params);
        addedViews.add(textView);
        redoViews.clear();
        if (listener != null) listener.onAddViewListener(ViewType.TEXT, addedViews.size());
    }

    public boolean isUndoAvailable() {
        return !addedViews.isEmpty();
    }

    public boolean isRedoAvailable() {
        return !redoViews.isEmpty();
    }

    /**
     * Returns whether more undo remains, not whether one happened: with a single edit it undoes it
     * and returns false.
     */
    public boolean undo() {
        if (addedViews.isEmpty()) return false;
        View last = addedViews.remove(addedViews.size() - 1);
        if (last == brushDrawingView) brushDrawingView.undo();
        else parentView.removeView(last);
        redoViews.add(last);
        if (listener != null) {
            listener.onRemoveViewListener(addedViews.size());
            // Both removal callbacks fire, the one without a type first.
            listener.onRemoveViewListener(last == brushDrawingView ? ViewType.BRUSH_DRAWING : ViewType.TEXT, addedViews.size());
        }
        return !addedViews.isEmpty();
    }

    public boolean redo() {
        if (redoViews.isEmpty()) return false;
        View view = redoViews.remove(redoViews.size() - 1);
        if (view == brushDrawingView) brushDrawingView.redo();
        else parentView.addView(view);
        addedViews.add(view);
        if (listener != null) listener.onAddViewListener(view == brushDrawingView ? ViewType.BRUSH_DRAWING : ViewType.TEXT, addedViews.size());
        // Like undo, true only while more redo remains.
        return !redoViews.isEmpty();
    }

    public void clearAllViews() {
        // The brush layer may appear many times in the list but stays in the frame; its strokes go
        // through its own clear.
        for (View v : addedViews) if (v != brushDrawingView) parentView.removeView(v);
        addedViews.clear();
        redoViews.clear();
        brushDrawingView.clear();
    }

    /**
     * Saves the frame as a PNG. With a null path the file goes to the app's Pictures folder,
     * named by the time. The listener is called on the main thread.
     */
    public void saveAsFile(String imagePath, SaveSettings saveSettings, OnSaveListener onSaveListener) {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap bitmap;
        try {
            // Drawn on the calling thread at the frame's size, at least 1x1 since createBitmap
            // rejects a zero side.
            bitmap = Bitmap.createBitmap(Math.max(1, parentView.getWidth()), Math.max(1, parentView.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Without transparency the white fill shows wherever the frame draws nothing.
            if (!saveSettings.isTransparencyEnabled()) canvas.drawColor(Color.WHITE);
            parentView.draw(canvas);
        } catch (RuntimeException | OutOfMemoryError e) {
            // This early failure reaches the listener at once on the calling thread, not posted
            // like the later ones.
            onSaveListener.onFailure(new Exception(e));
            return;
        }
        final File file;
        if (imagePath != null) {
            file = new File(imagePath);
        } else {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir gives null when shared storage is not available; Pictures under
            // the internal files folder is used then.
            if (dir == null) dir = new File(context.getFilesDir(), "Pictures");
            // The name is IMG_, then the current time in milliseconds, then .png.
            file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        }
        final Bitmap result = bitmap;
        // A fresh single-thread executor per save; shutdown lets the queued write finish and then
        // ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) throw new java.io.IOException("No folder " + parent);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // compress ignores the quality for PNG; a false return becomes an IOException
                    // so it reaches onFailure.
                    if (!result.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new java.io.IOException("Could not write " + file);
                }
                main.post(() -> {
                    // Clearing runs on the main thread before onSuccess, so the listener already
                    // sees an empty editor.
                    if (saveSettings.isClearViewsEnabled()) clearAllViews();
                    onSaveListener.onSuccess(file.getAbsolutePath());
                });
            } catch (Exception e) {
                main.post(() -> onSaveListener.onFailure(e));
            }
        });
        executor.shutdown();
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        /**
         * Texts are 30 sp unless this is turned off, then 24 sp.
         */
        private boolean pinchTextScalable = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            this.pinchTextScalable = pinchTextScalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
