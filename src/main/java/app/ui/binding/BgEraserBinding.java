/*
 * Holds typed references to the views of the background-eraser screen layout, so callers reach
 * each control through a final field instead of looking it up by id. The static inflate methods
 * load R.layout.activity_bg_eraser through the Android data binding library. A concrete subclass
 * in this package, BgEraserBindingImpl, locates the views and hands them to the protected
 * constructor. Once the constructor has run, each field keeps pointing at the same view for the
 * life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edit.collage.photoeditor.collagemaker.storycreator.R;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.github.gabrielbb.cutout.DrawView;

/**
 * Abstract because finding the views is left to the subclass; this class only stores them and
 * offers inflation entry points.
 */
public abstract class BgEraserBinding extends ViewDataBinding {

    public final ImageView EraseImage;

    public final ImageView aiImage;

    public final ScrollView bgScroll;

    public final AppCompatImageView cvBack;

    public final TextView decText;

    public final TextView decTextErase;

    public final TextView doneAiTools;

    public final DrawView drawView;

    public final CardView imgCard;

    public final TextView incText;

    public final TextView incTextErase;

    public final ImageView lassoImage;

    public final AppCompatSeekBar lassoSeekbar;

    public final AppCompatSeekBar lassoSeekbarEraser;

    public final TextView lassoText;

    public final GestureFrameLayout mGestureView;

    public final LinearLayout mLyAi;

    public final LinearLayout mLyErase;

    public final LinearLayout mLyLasso;

    public final LinearLayout mLyRestore;

    public final LinearLayout mLySmart;

    public final LinearLayout offset;

    public final ImageView offsetImg;

    /**
     * In BgEraserBindingImpl this comes from slot 0 of the mapped views, the root of the inflated
     * layout.
     */
    public final ConstraintLayout root;

    public final ProgressBar progressBar;

    public final AppCompatImageView redo;

    /**
     * Filled from the constructor's reduUndoGroup argument, so the field name and the parameter
     * name differ; code searching for reduUndoGroup will not find a field of that name.
     */
    public final Group toolbarGroup;

    public final ImageView restoreImage;

    public final AppCompatImageView seekBack;

    public final AppCompatImageView seekRight;

    public final Group seekbarGroup;

    public final Group seekbarGroupEraser;

    public final ImageView smartImage;

    public final AppCompatImageView undo;

    /**
     * Stores each view the subclass located in its matching final field. Argument order must match
     * the order in which the subclass passes its mapped views: many neighbouring parameters share
     * a type, such as the TextView and LinearLayout runs, so a swap would still compile and
     * silently wire the wrong view. localFieldCount goes straight to ViewDataBinding;
     * BgEraserBindingImpl passes 0.
     */
    protected BgEraserBinding(Object bindingComponent,
                              View rootView, int localFieldCount, ImageView EraseImage, ImageView aiImage, ScrollView bgScroll,
                              AppCompatImageView cvBack, TextView decText, TextView decTextErase, TextView doneAiTools,
                              DrawView drawView, CardView imgCard, TextView incText, TextView incTextErase,
                              ImageView lassoImage, AppCompatSeekBar lassoSeekbar, AppCompatSeekBar lassoSeekbarEraser,
                              TextView lassoText, GestureFrameLayout mGestureView, LinearLayout mLyAi, LinearLayout mLyErase,
                              LinearLayout mLyLasso, LinearLayout mLyRestore, LinearLayout mLySmart, LinearLayout offset,
                              ImageView offsetImg, ConstraintLayout root, ProgressBar progressBar, AppCompatImageView redo,
                              Group reduUndoGroup, ImageView restoreImage, AppCompatImageView seekBack, AppCompatImageView seekRight,
                              Group seekbarGroup, Group seekbarGroupEraser, ImageView smartImage, AppCompatImageView undo) {
        super(bindingComponent, rootView, localFieldCount);
        this.EraseImage = EraseImage;
        this.aiImage = aiImage;
        this.bgScroll = bgScroll;
        this.cvBack = cvBack;
        this.decText = decText;
        this.decTextErase = decTextErase;
        this.doneAiTools = doneAiTools;
        this.drawView = drawView;
        this.imgCard = imgCard;
        this.incText = incText;
        this.incTextErase = incTextErase;
        this.lassoImage = lassoImage;
        this.lassoSeekbar = lassoSeekbar;
        this.lassoSeekbarEraser = lassoSeekbarEraser;
        this.lassoText = lassoText;
        this.mGestureView = mGestureView;
        this.mLyAi = mLyAi;
        this.mLyErase = mLyErase;
        this.mLyLasso = mLyLasso;
        this.mLyRestore = mLyRestore;
        this.mLySmart = mLySmart;
        this.offset = offset;
        this.offsetImg = offsetImg;
        this.root = root;
        this.progressBar = progressBar;
        this.redo = redo;
        this.toolbarGroup = reduUndoGroup;
        this.restoreImage = restoreImage;
        this.seekBack = seekBack;
        this.seekRight = seekRight;
        this.seekbarGroup = seekbarGroup;
        this.seekbarGroupEraser = seekbarGroupEraser;
        this.smartImage = smartImage;
        this.undo = undo;
    }

    
    /**
     * Convenience entry point that supplies the library's default binding component; the
     * two-argument overload does the real inflation.
     */
    public static BgEraserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static BgEraserBinding inflate(LayoutInflater inflater,
Object component) {
    // Inflates with a null parent and attachToParent false, so nothing is added to a view
    // hierarchy here; the caller must attach getRoot() to a window or container itself.
    return ViewDataBinding.<BgEraserBinding>inflateInternal(inflater, R.layout.activity_bg_eraser, null, false, component);
  }
}
