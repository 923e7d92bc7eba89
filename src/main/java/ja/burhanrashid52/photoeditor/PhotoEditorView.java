package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The editor's frame: a ZoomLayout holding the photo (FilterImageView) and the brush layer.
 * Layers declared inside it in a layout (the sticker views) stay above and are saved with it.
 */
public class PhotoEditorView extends RelativeLayout {

    /** Facts about the photo shown; d is true for a landscape or square photo. */
    public static final class PhotoInfo {
        public boolean d = true;
    }

    public final PhotoInfo t = new PhotoInfo();
    private final ZoomLayout zoomLayout;
    private final FilterImageView source;
    private final BrushDrawingView brushDrawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomLayout = new ZoomLayout(context);
        source = new FilterImageView(context);
        source.setAdjustViewBounds(true);
        brushDrawingView = new BrushDrawingView(context);
        zoomLayout.addView(source, new ZoomLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        zoomLayout.addView(brushDrawingView, new ZoomLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(zoomLayout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FilterImageView getSource() {
        return source;
    }

    public ZoomLayout getSourceZoom() {
        return zoomLayout;
    }

    BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }
}
