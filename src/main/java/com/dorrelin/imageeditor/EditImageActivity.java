/*
 * Runs a single-image editing screen: the bitmap at the PATH extra is shown in a PhotoEditorView
 * and edited through tool panels for filters, adjustments, doodle, text, stickers, emoji, neon and
 * callout overlays, background, ratio, flip, crop and cutout. onCreate binds views, builds the
 * PhotoEditor and attaches the panel fragments, then an ImageLoader hands the bitmap to
 * initEditor, which seeds the working bitmaps and may open a tool named by intent extras. Tool
 * choices flow through onToolSelected into showPanel, which hides every panel container before
 * showing the requested one. Crop and cutout round-trip through other activities, passing bitmaps
 * through BitmapHolder and CutOutHolder and reapplying the remembered filter to the returned base
 * bitmap. Sticker, neon and callout images also arrive over EventBus while the activity is
 * started, and saving writes the editor to a file and opens the done screen.
 */
package com.dorrelin.imageeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dorrelin.FontAdapter;
import com.dorrelin.bg.BackgroundFragment;
import com.dorrelin.collout.CallOutFragment;
import com.dorrelin.crop.CropImageViewActivity;
import com.dorrelin.imageeditor.base.BaseActivity;
import com.dorrelin.imageeditor.background.SelectImageActivity;
import com.dorrelin.imageeditor.sticker.ImageStickerFragment;
import com.dorrelin.imageeditor.sticker.ManageImageSticker;
import com.dorrelin.imageeditor.sticker.StickerFragment;
import com.dorrelin.imageeditor.text.TextProperties;
import com.dorrelin.imageeditor.tools.ToolType;
import com.dorrelin.neons.NeonsPagerFragment;
import com.dorrelin.neons.NeonsView;
import com.dorrelin.ratio.CropRatioRecyclerView;
import com.dorrelin.utils.BitmapHolder;
import com.example.backgroundremover.BgEraser;
import com.example.backgroundremover.CutOutHolder;
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity;
import com.ixrovel.datalibrary.imageloader.ImageLoader;
import com.ixrovel.datalibrary.utils.Utils;
import com.ixrovel.shop.activity.ShopActivity;
import com.ixrovel.shop.network.Url;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BottomSheetUtilsKt;
import com.ixrovel.themelibrary.DoneActivity;
import com.ixrovel.themelibrary.Event;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.PhotoGalleryExtensionFunctionKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeKt;
import com.ixrovel.themelibrary.ThemeModel;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.extensions.RecyclerViewKt;
import com.ixrovel.themelibrary.extensions.ViewKt;
import com.ixrovel.themelibrary.ratiolayout.RatioDatumMode;
import com.ixrovel.themelibrary.ratiolayout.RatioRelativeLayout;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import app.backgroundpicker.BackgroundColorAdapter;
import app.backgroundpicker.BlurPicker;

import topbar.TopItem;

import utils.AssetUtils;

import com.dorrelin.imageeditor.tools.ToolsAdapter;

import emoji.EmojiAdapter;

import wg.FilterAdapter;
import filters.RangeUtils;

import org.greenrobot.eventbus.Subscribe;

import zg.GpuFilter;

import adjust.AdjustEvent;
import imageadjust.BitmapTransformer;

import imagelistener.ImageListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ja.burhanrashid52.photoeditor.ImageFilter.FiltersListFragment;
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;

import xf.Filter;

import edit.collage.photoeditor.collagemaker.storycreator.R;

import sticker.StickerView;

import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextSticker;

import com.bumptech.glide.request.target.Target;

/**
 * Implements the listener interfaces of the editor, tool strip, filter list, background pickers,
 * emoji and sticker panels, text properties, sticker layer and callout layer, so each of these
 * components calls straight back into this activity.
 */
public class EditImageActivity extends BaseActivity implements OnPhotoEditorListener,
        View.OnClickListener,
        BottomPropertiesFragment.BottomPropertiesListener,
        ToolsAdapter.OnToolSelectedListener, FiltersListFragment.OnFilterSelectedListener, FilterAdapter.OnFilterClickListener,
        ImageListener, BackgroundColorAdapter.BackgroundClickListener, BlurPicker.BlurItemListener,
        EmojiAdapter.OnEmojiClickListener, ImageStickerFragment.OnFragmentInteractionListener, TextProperties.TextStyleListener, StickerView.OnStickerOperationListener, BackgroundFragment.BackgroundListener, NeonsView.CalloutsEventListener {
    private static final String TAG = EditImageActivity.class.getSimpleName();

    /**
     * Intent extra keys. pathKey and KEY_IMAGE_PATH share the value PATH, and neonsKey is used
     * both as the boolean extra that forces the neon tool and as the category or type value
     * matched case-insensitively in initEditor and loadBackgroundImage.
     */
    public static String doneButtonKey = "DONE_BUTTON";
    public static String pathKey = "PATH";
    public static String imageKey = "image";
    public static String neonsKey = "NEONS";
    public static String fromCollageKey = "FROM_COLLAGE";
    public static final String KEY_IMAGE_PATH = "PATH";
    public static final String NEONS_CATEGORY = "NEONS";
    /**
     * Request codes for startActivityForResult; onActivityResult handles camera, pick and crop
     * only when the result code is RESULT_OK.
     */
    private static final int CAMERA_REQUEST = 52;
    private static final int PICK_REQUEST = 53;
    private static final int CROP_REQUEST = 54;

    private static final int EDIT_RATIO = 55;

    private static final int NEONS_STICKER_CALLOUTS_REQUEST = 58;
    private static final int STICKER_MANAGE_REQUEST = 59;
    /**
     * Result codes exchanged with child activities: DONE_OPENED on the cutout request means a new
     * bitmap waits in CutOutHolder, and on VIEW_PERMISSION_REQUEST makes this activity finish with
     * the same code; NON_DONE_OPENED is forwarded to the sticker fragment only for request 58.
     */
    private static final int DONE_OPENED = 90;
    private static final int NON_DONE_OPENED = 20;
    /**
     * A PREMIUM result on REQUEST_PREMIUM reopens the shop with the same request code, so that
     * branch can run again when the shop returns.
     */
    private static final int PREMIUM = 76;
    private static final int REQUEST_PREMIUM = 238;
    public static final int REQUEST_CUTOUT_EDIT = 399;
    private static final int VIEW_PERMISSION_REQUEST = 378;

    /**
     * Row shown only alongside the doodle panel; showPanel hides it together with every other
     * panel container.
     */
    private LinearLayout adjustSaveLayout;

    /**
     * Three separate sticker layers: stickerView for stickers, emoji and text, neonsView for neon
     * images and calloutView for callouts. Touch handlers on each layer hide the border and icons
     * of the other two.
     */
    private StickerView stickerView;
    private NeonsView neonsView;
    private NeonsView calloutView;

    private View saveView;
    private View adjustView;
    private View toolbarInLayout;
    private View editParentLayout;
    private View calloutsContainer;
    private View emojiStickerLayout;
    private View flipLayout;

    private View flipHorizontalView;
    private View flipVerticalView;
    private View backgroundLayout;
    private View doneLayout;
    private View editLayout;

    private CropRatioRecyclerView ratioRecycler;

    private View flipLayoutAlt;

    private RatioRelativeLayout ratioLayout;

    private FrameLayout filterContainer, doodleContainer, textContainer, neonsContainer;

    /**
     * File handed to scanMediaFile when crop opens or a save succeeds; it is assigned only when
     * the image came from a collage, so for other sources that call receives null and does
     * nothing.
     */
    private String tempPath;

    ImageView downButton;

    private SeekBar redSeekBar,greenSeekBar,blueSeekBar,alphaSeekBar;

    private TextView labelName, brightnessCount, contrastCount, saturationCount, tempCount;

    /**
     * Built at field initialisation so onCreate can set its listener and initEditor can hand it
     * the loaded bitmap.
     */
    protected BackgroundFragment backgroundFragment = BackgroundFragment.Companion.newInstance();

    private PhotoEditor photoEditor;
    private PhotoEditorView photoEditorView;




    private BottomPropertiesFragment bottomPropertiesFragment;
    private TextProperties textProperties;
    public StickerFragment stickerFragment;

    /**
     * Passed unchanged to the cutout screen as the DONE_BUTTON extra.
     */
    Boolean doneFlag = false;
    public boolean fromCollage = false;

    private ToolsAdapter toolAdapter = new ToolsAdapter(this);

    /**
     * panelVisible is true while showPanel or showToolPanel has a panel open; onBackPressed uses
     * it to choose between closing the panel and toggling the quit dialog. openNeons comes from
     * the NEONS boolean extra.
     */
    private boolean panelVisible = false, openNeons = false;
    /**
     * currentStickerIndex is the position of the sticker last added or tapped, compared by
     * onSingleTapUp; stickerAlpha is the last alpha from onChangeAlpha (255 is fully opaque) and
     * is given to each new text sticker.
     */
    public int currentStickerIndex = 0, stickerAlpha = 255;


    /**
     * Fixed size given to every text sticker built by addText and replaceWithText.
     */
    private float textSize = 30;

    FiltersListFragment filtersFragment;

    /**
     * Set after a successful save together with the path the editor wrote.
     */
    boolean imageSaved = false;

    private String savedImagePath;

    /**
     * Chosen in onCreate from the theme model; showPanel uses it to pick the panel background
     * colour.
     */
    boolean lightTheme = true;

    /**
     * Keeps brightness, contrast, saturation and temperature together, so releasing any one seek
     * bar rebuilds a colour filter from the latest value of all four.
     */
    AdjustEvent.AdjustBuilder adjustBuilder = new AdjustEvent.AdjustBuilder();
    protected CallOutFragment calloutFragment = CallOutFragment.Companion.newInstance();

    ImageView undoButton, redoButton, doneButton;

    /**
     * Path from the PATH extra; onCreate loads it and the cutout screen receives it.
     */
    String sourcePath;
    /**
     * baseBitmap is the unfiltered image every filter renders from and the one crop and cutout
     * results replace. cropBitmap is assigned only in initEditor, so every crop starts from the
     * first loaded image, not from an earlier crop or cutout.
     */
    Bitmap baseBitmap, sourceBitmap, previewBitmap, cropBitmap;
    private Bitmap filteredBitmap;
    /**
     * At most one of these is non-null: each onFilterSelected overload sets its own and clears the
     * other. Crop and cutout results re-run whichever is set on the new base bitmap.
     */
    Filter selectedFilter;
    GpuFilter selectedGpuFilter;

    protected Typeface typeface;

    /**
     * Null until initEditor sets it to this activity; crop and cutout results skip redisplay while
     * it is null.
     */
    ImageListener imageListener;
    /**
     * category comes from the category extra and picks the tool initEditor opens; listName is read
     * from preferences with modern as the fallback.
     */
    private String category, listName;

    private RelativeLayout quitLayout;
    private TextView discardText, continueText;
    private View exitBackground;


    public FrameLayout rootLayout;
    private View mainToolLayout;

    private RecyclerView toolRecycler;
    /**
     * Last sticker added, clicked or replaced in stickerView; the font, alpha and colour callbacks
     * act only when it is a TextSticker.
     */
    private Sticker currentSticker;

    public NeonsPagerFragment neonsFragment;

    static {
        // An UnsatisfiedLinkError or other exception while loading the native library is
        // swallowed, so class initialisation continues either way.
        try {
            System.loadLibrary("NativeImageProcessor");
        } catch (UnsatisfiedLinkError ex) {
        } catch (Exception ex) {
        }
    }
    /**
     * Down button handler: closing through showPanel(null) also clears the tool selection and
     * turns off brush drawing.
     */
    private void onClickCancel(View v) {
        showPanel(null);
    }

    /**
     * Receives the text and colour from the dialog opened by openText and places a new text
     * sticker on stickerView.
     */
    private void addText(String text, int color) {
        if (photoEditorView != null) {
            photoEditorView.getSourceZoom().F = true;
        }
        if (photoEditor != null) {
            photoEditor.setBrushDrawingMode(false);
        }
        showPanel(textContainer);
        TextSticker ts = new TextSticker(this);
        // The sticker takes the remembered typeface, size and alpha, so new text matches the last
        // style picked in the text properties panel.
        Sticker st = ts
                .setTypeface(typeface)
                .setTextSize(textSize)
                .setText(text)
                .setTextColor(color)
                .resizeText().setAlpha(stickerAlpha);
        stickerView.addStickerAt(st, 1);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Adding a fragment that is already added makes the transaction throw, so the properties
        // fragment is attached to the text container only the first time.
        if (textProperties != null && !textProperties.isAdded()) {
            ft.add(textContainer.getId(), textProperties, textProperties.getTag());
            ft.commit();

        }
        showStickerOptions(true);
        // onToolSelected skips marking TEXT as selected, so the selection is set here, after the
        // dialog has returned text.
        toolAdapter.setSelectedTool(ToolType.TEXT);
        if (toolAdapter != null && !TextUtils.isEmpty(toolAdapter.getSelectedToolName()))
        labelName.setText(toolAdapter.getSelectedToolName());
    }
    /**
     * Builds a colour from a hex string without its hash, e.g. FF8800 becomes #FF8800. A string
     * parseColor rejects throws IllegalArgumentException, which is swallowed and leaves the
     * background unchanged.
     */
    private void setBackgroundHex(String hex) {
        try {
            int color = Color.parseColor("#" + hex);
            OnClickBackground(color);
        } catch (Exception ignored) {

        }
    }
    /**
     * Applies the edit dialog's text and colour to the callout layer's current sticker, then
     * reselects the callout tool and shows its panel and label.
     */
    private void updateCallout(String text, int color) {
        if (calloutsContainer != null) {
            Sticker st = calloutView.getCurrentSticker();
            if (st instanceof TextSticker) {
                TextSticker ts = (TextSticker) st;
                // Only a TextSticker is retexted; when the current callout is another type or
                // null, the text is dropped but borders, panel and label are still updated.
                Sticker st2 = ts.setTextColor(color).setText(text).resizeText();
                calloutView.replace(st2);
            }
            calloutView.setBorderAndIconsShown(true, true);
            ToolsAdapter toolAdapter = this.toolAdapter;

            String labelNameCurrent = null;
            if (toolAdapter != null) {
                toolAdapter.setSelectedTool(ToolType.CALLOUTS);
                labelNameCurrent = toolAdapter.getSelectedToolName();
            }
            // The panel is reopened only when hidden, so an already open callouts panel is not
            // reset by showPanel.
            if (calloutsContainer!=null && calloutsContainer.getVisibility() == View.GONE) {
                this.showPanel(calloutsContainer);
            }
            if (calloutFragment != null &&  calloutFragment.isAdded())
            {
                calloutFragment.updateSelectedCallout();
            }
            if (!TextUtils.isEmpty(labelNameCurrent)) {
                TextView labelName = (TextView) findViewById(R.id.label_name);
                if (labelName != null)
                {
                    labelName.setTypeface(Typeface.DEFAULT_BOLD);
                    if (labelNameCurrent != null)
                    {
                        labelName.setText(labelNameCurrent);
                    }
                }
            }
        }
    }

    /**
     * ImageLoader callback, returning a Kotlin Unit. A null bitmap only closes the progress
     * dialog, leaving the editor uninitialised with no image.
     */
    private Unit onImageLoaded(AppProgressDialog progressDialog, Bitmap b) {
        if (b != null) {
            setEditBitmap(b, progressDialog);
        } else {
            dismissProgress(progressDialog, null);
        }
        return null;
    }

    /**
     * Handles the dialog opened by onEditTextChangeListener: builds a fresh text sticker in the
     * current style and swaps it for stickerView's current sticker, then opens the text panel with
     * its borders and icons shown.
     */
    private void replaceWithText(String text, int color) {
        TextSticker ts = new TextSticker(this);
        Sticker st2 = ts
                .setTypeface(typeface)
                .setTextColor(color)
                .setTextSize(textSize)
                .setText(text)
                .resizeText().setAlpha(stickerAlpha);
        stickerView.replace(st2);
        stickerView.setBorderAndIconsShown(true, true);
        showStickerOptions(true);
        photoEditorView.getSourceZoom().F = true;
        showPanel(textContainer);
        if (photoEditor != null) {
            photoEditor.setBrushDrawingMode(false);
        }
        toolAdapter.setSelectedTool(ToolType.TEXT);
        if (toolAdapter != null && !TextUtils.isEmpty(toolAdapter.getSelectedToolName()))
            labelName.setText(toolAdapter.getSelectedToolName());
    }
    /**
     * Dismissing a dialog whose window is gone can throw, so the call runs only while the activity
     * is alive and not finishing, and any exception is logged instead of rethrown.
     */
    private void dismissProgress(AppProgressDialog progressDialog, Bitmap b) {
        try {
            if (ThemeUtils.getActivityIsAlive(this) && !isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            PhotoGalleryExtensionFunctionKt.logException(new Throwable("progressDialog issue", e));
        }
    }
    /**
     * Marks a filter as chosen by name without applying it; an empty name leaves the filter list
     * untouched.
     */
    private void selectFilterTag(String nameId) {
        if (filtersFragment != null) {
            if (!TextUtils.isEmpty(nameId)) {
                filtersFragment.setFilterApplied(false);
                filtersFragment.setFilterName(nameId);
            }
        }
    }


    /**
     * Logs the tool choice, turns off brush drawing and shows the adjustment seek bars.
     */
    private void openAdjust() {
        FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), "EDIT_IMAGE", "ADJUST");
        photoEditorView.getSourceZoom().F = true;
        if (photoEditor != null) {
            photoEditor.setBrushDrawingMode(false);
        }
        showPanel(adjustView);
    }
    /**
     * Logs the tool choice, updates the zoom layout's state, turns off brush drawing and shows the
     * background panel.
     */
    private void openBackground() {
        FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), "EDIT_IMAGE", "BACKGROUND");
        if (photoEditorView.getSourceZoom().c == 1) {
            photoEditorView.getSourceZoom().x = 0.94f;
        }
        photoEditorView.getSourceZoom().F = true;
        photoEditorView.getSourceZoom().q();
        if (photoEditor != null) {
            photoEditor.setBrushDrawingMode(false);
        }
        showPanel(backgroundLayout);
    }

    /**
     * Sets a blurred copy of the bitmap as the editor's background. With radius 25, as initEditor
     * passes, the copy is blurred asynchronously; a radius of 4 or less shows the bitmap unblurred
     * straight away.
     */
    private void applyBlur(Bitmap bitmap, int radius) {
        if (radius > 4) {
            // The blurred copy arrives in onBlurSuccess; onBlurFailed does nothing, so a failed
            // blur leaves the previous background in place.
            com.hoko.blur.HokoBlur.with(this).radius(radius).scheme(1003).mode(2).sampleFactor(2f).forceCopy(false).needUpscale(true).asyncBlur(bitmap, new com.hoko.blur.task.AsyncBlurTask.Callback() {
                @Override
                public void onBlurSuccess(Bitmap blurred) {
                    setPreviewBackground(blurred);
                }

                @Override
                public void onBlurFailed(Throwable error) {

                }

            });
        }
        else
        {
            setPreviewBackground(bitmap);
        }
    }
    /**
     * Attaches the brush properties fragment once, turns brush drawing on and opens the doodle
     * panel.
     */
    private void openDoodle() {
        FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), "EDIT_IMAGE", "DOODLE");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (bottomPropertiesFragment != null && !bottomPropertiesFragment.isAdded()) {
            ft.add(doodleContainer.getId(), bottomPropertiesFragment, bottomPropertiesFragment.getTag());
            ft.commit();

        }
        if (photoEditor != null) {
            photoEditor.setBrushDrawingMode(true);
        }
        photoEditorView.getSourceZoom().F = true;
        showPanel(doodleContainer);
        // Must follow showPanel, which hides this row along with the panels.
        adjustSaveLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Starts the cropper on cropBitmap after deleting the collage temp file and closing any panel.
     */
    private void openCrop() {
        scanMediaFile(tempPath);
        showPanel(null);
        Bitmap temp = cropBitmap;
        // Flips are kept as view scales of -1, so they are baked into the bitmap before cropping:
        // scaleX of -1 adds a flip with false as third argument, scaleY of -1 a flip with true,
        // and both apply when both axes are flipped.
        if (photoEditorView.getSourceZoom().getScaleX() == -1) {
            temp = BitmapTransformer.flip(cropBitmap, 0, false);
        }
        if (photoEditorView.getSourceZoom().getScaleY() == -1) {
            temp = BitmapTransformer.flip(temp, 0, true);
        }
        Intent i = new Intent(this, CropImageViewActivity.class);
        // The bitmap travels through the shared BitmapHolder; clearing it first means the cropper
        // cannot pick up a stale bitmap, and the CROP_REQUEST result is read back from the same
        // holder.
        BitmapHolder.Companion ins = BitmapHolder.Companion;
        ins.clear();
        ins.setBitmap(temp);
        i.putExtra("fromfs", false);
        startActivityForResult(i, CROP_REQUEST);
    }

    /**
     * The result returns as REQUEST_CUTOUT_EDIT, where a DONE_OPENED code means the cut-out bitmap
     * is in CutOutHolder.
     */
    private void openBgEraser() {
        Intent intent = new Intent(this, BgEraser.class);
        intent.putExtra(pathKey, sourcePath);
        intent.putExtra(doneButtonKey, doneFlag);
        startActivityForResult(intent, REQUEST_CUTOUT_EDIT);
    }
    /**
     * Switches the brush to erasing and uses showToolPanel with ERASER, which closes the panels
     * but keeps the tool selected and the brush on.
     */
    private void openEraser() {
        photoEditor.brushEraser();
        photoEditorView.getSourceZoom().F = false;
        android.widget.Toast.makeText(this, getString(R.string.edit_eraser_enable_toast), android.widget.Toast.LENGTH_SHORT).show();
        showToolPanel(null, ToolType.ERASER);
    }

    /**
     * Turns off brush drawing and shows the filter list attached by setupFilterList.
     */
    private void openFilter() {
        photoEditorView.getSourceZoom().F = true;
        if (photoEditor != null) {
            photoEditor.setBrushDrawingMode(false);
        }
        showPanel(filterContainer);
    }
    /**
     * Called from initEditor, so the filter list exists only after an image has loaded; each call
     * adds another fragment to the filter container.
     */
    private void setupFilterList() {
        filtersFragment = FiltersListFragment.newInstance();
        filtersFragment.setListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(filterContainer.getId(), filtersFragment, "your frame name");
        ft.commit();

    }
    /**
     * Adds the fragment to the container only if not yet added; brush drawing is turned off on
     * every call, whether or not anything was added.
     */
    private void showFragment(Fragment fragment, String text, int id) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragment != null && !fragment.isAdded()) {
            ft.add(id, fragment, text);
            ft.commit();
        }
        if (photoEditor != null) {
            photoEditor.setBrushDrawingMode(false);
        }
    }
    /**
     * Opens the text dialog with empty text and colour 0; the entered text goes to addText.
     */
    private void openText() {
        FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), "EDIT_IMAGE", "TEXT");
        AddTextFragment textFragment = AddTextFragment.showAddTextDialog(this, "", 0);
        textFragment.setListener((text, color) -> addText(text, color));
    }

    /**
     * Wires the editor to a freshly loaded bitmap: shows it, sets a blurred copy as background,
     * attaches the filter list, opens a tool chosen by extras and loads any background, sticker or
     * neon named by the url, type and nameId extras.
     */
    private void initEditor(Bitmap b, AppProgressDialog progressDialog) {
        // The progress dialog closes once the image view reports its new bitmap; the listener
        // stays set, but later calls do nothing once the dialog is no longer showing.
        photoEditorView.getSource().setOnImageChangedListener(bitmap -> {
            dismissProgress(progressDialog, bitmap);
        });
        // All three fields start as the same bitmap; crop and cutout later replace baseBitmap
        // only.
        baseBitmap = b;
        cropBitmap = b;
        sourceBitmap = b;
        backgroundFragment.setInitBimap(b);
        setImageListener(this);
        if (b != null) {
            // A portrait bitmap such as 1080x1920 sets the flag false; landscape or square, such
            // as 1920x1080 or 1000x1000, sets it true.
            if (b.getHeight() > b.getWidth()) {
                photoEditorView.t.d = false;
            } else {
                photoEditorView.t.d = true;

            }
        }
        photoEditorView.getSource().setImageBitmap(baseBitmap);
        applyBlur(b, 25);
        listName = AppThemePrefrences.GetSharedPreference(this, "listName");
        if (TextUtils.isEmpty(listName)) {
            listName = "modern";
        }

        photoEditor.setOnPhotoEditorListener(this);
        setupFilterList();
        String path = getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra("type");
        String nameId = getIntent().getStringExtra("nameId");

        // The NEONS boolean extra wins over any category; after it, the category is matched
        // case-insensitively against FILTER, NEONS, STICKER and BACKGROUND, and the tool strip is
        // scrolled to positions 2, 4 or 3 for neons, stickers and background.
        if (openNeons) {
            onToolSelected(ToolType.NEONS);
            RecyclerViewKt.setScrollPositionOfRecyclerView(toolRecycler,2);
        }
        else if (!TextUtils.isEmpty(category) && category.equalsIgnoreCase("FILTER")) {
            onToolSelected(ToolType.FILTER);
            if (filtersFragment != null) {
                if (!TextUtils.isEmpty(nameId)) {
                    filtersFragment.setFilterApplied(false);
                    filtersFragment.setFilterName(nameId);
                }
            }
            else if (filterContainer != null) {
                filterContainer.post(() -> selectFilterTag(nameId));
            }
        }
        else if (!TextUtils.isEmpty(category) && category.equalsIgnoreCase(neonsKey))
        {
            onToolSelected(ToolType.NEONS);
            RecyclerViewKt.setScrollPositionOfRecyclerView(toolRecycler,2);
        } else if (!TextUtils.isEmpty(category) && category.equalsIgnoreCase("STICKER")) {
            onToolSelected(ToolType.STICKER);
            RecyclerViewKt.setScrollPositionOfRecyclerView(toolRecycler,4);
        } else if (!TextUtils.isEmpty(category) && category.equalsIgnoreCase("BACKGROUND")) {
            onToolSelected(ToolType.BACKGROUND);
            RecyclerViewKt.setScrollPositionOfRecyclerView(toolRecycler,3);
        }
        // Runs for every loaded image, whatever the extras hold.
        loadBackgroundImage(path, type, nameId);
    }


    @SuppressLint("MissingPermission")
    private void saveImage() {
        if (PhotoGalleryExtensionFunctionKt.checkPermission(this)) {
            showLoading(this);
            try {

                SaveSettings saveSettings = new SaveSettings.Builder()
                        .setClearViewsEnabled(true)
                        .setTransparencyEnabled(true)
                        .build();
                // On success the done screen opens and the collage temp file is deleted; on
                // failure the activity finishes with RESULT_CANCELED after a toast.
                photoEditor.saveAsFile(null, saveSettings, new PhotoEditor.OnSaveListener() {
                    @Override
                    public void onSuccess(String imagePath) {
                        hideLoading();
                        DoneActivity.Companion.goToDoneActivity(EditImageActivity.this, imagePath);
                        imageSaved = true;
                        savedImagePath = imagePath;
                        scanMediaFile(tempPath);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        hideLoading();
                        android.widget.Toast.makeText(getApplicationContext(), "Failed to save Image", android.widget.Toast.LENGTH_SHORT).show();
                        Intent returnIntent = new Intent();
                        setResult(RESULT_CANCELED, returnIntent);
                        finish();
                    }
                });
            } catch (NullPointerException e) {
                hideLoading();
                showSnackbar(e.getMessage());
            }
        } else {
            // The answer comes back through isPermissionGranted, which retries the save only when
            // granted.
            ThemeKt.requestPermissions(this);
        }
    }

    private void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    /**
     * Changes the typeface of the callout layer's current text sticker and resizes it to fit;
     * other sticker types are left alone.
     */
    private void applyFont(Typeface typeface) {
        if (calloutView != null) {
            Sticker tempStickerSelected = calloutView.getCurrentSticker();
            if (tempStickerSelected instanceof TextSticker) {
                ((TextSticker) tempStickerSelected).setTypeface(typeface).resizeText();
                calloutView.replace(tempStickerSelected);
                calloutView.invalidate();
            }
        }
    }
    /**
     * When online, reads the default billing JSON from assets on a worker thread and starts the
     * billing screen on the UI thread with request 10000; exceptions on either thread are
     * swallowed and a null JSON launches nothing. Offline, a network sheet is shown instead.
     */
    private void launchNewIapBillingActivity() {
       try {
                if (ThemeUtils.isDeviceOnline(this)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final String json = AssetUtils.INSTANCE.getJson(EditImageActivity.this, "IapDefaultJsonData");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            if (json != null) {
                                                IapNewBillingActivity.Companion.launchForResult(EditImageActivity.this, 10000, new IapNewBillingActivity.Params(json));
                                            }
                                        } catch (Exception e) {
                                        }

                                    }
                                });
                            } catch (Exception e) {
                            }

                        }
                    }).start();
                } else {
                    BottomSheetUtilsKt.showNetworkSheet(this);
                }
            } catch (Exception e) {
            }

    }
    @Override
    public void onStopViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStopViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    /**
     * Each view the editor adds changes the undo stack, so the undo and redo buttons are
     * refreshed.
     */
    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onAddViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
        updateUndoRedo();
    }
    @Override
    public void onTextStickerEdit(TextSticker sticker) {
        if (sticker != null) {
            AddTextFragment textFragment = AddTextFragment.showAddTextDialog(this, sticker.getText(), sticker.getTextColor());
            textFragment.setListener((text, color) -> updateCallout(text, color));
        }
    }
    @Override
    public void onColorChanged(int colorCode) {
        photoEditor.setBrushColor(colorCode);
    }

    @Override
    public void onToolSelected(ToolType toolType) {
        FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), "EDIT_IMAGE_SCREEN", toolType.name());
        if (toolType != ToolType.CROP && toolType != ToolType.TEXT) {
            toolAdapter.setSelectedTool(toolType);
        }
        switch (toolType) {

            case CUTOUT: {
                openBgEraser();
                break;
            }
            case BRUSH: {
                openDoodle();
                break;
            }
            case TEXT: {
                openText();
                break;
            }
            case ERASER: {
                openEraser();
                break;
            }
            case FILTER: {
                openFilter();
                break;
            }
            case ADJUST: {
                openAdjust();
                break;
            }
            // Stickers and emoji share one panel; STICKER selects tab 0 and EMOJI tab 1 of the
            // sticker fragment.
            case STICKER: {
                Log.d("ROOT12", "jordan->3");
                photoEditorView.getSourceZoom().F = true;
                showPanel(emojiStickerLayout);
                stickerFragment.setOnFragmentInteractionListener(this);
                stickerFragment.setOnClickEmoji(this);
                if (stickerFragment != null) {
                    stickerFragment.selectTab(0);
                }
                if (photoEditor != null) {
                    photoEditor.setBrushDrawingMode(false);
                }
                break;
            }
            case CROP: {
                photoEditorView.getSourceZoom().F = true;
                openCrop();
                break;
            }
            case FLIP: {
                photoEditorView.getSourceZoom().F = true;
                showPanel(flipLayout);
                if (photoEditor != null) {
                    photoEditor.setBrushDrawingMode(false);
                }
                break;
            }
            case BACKGROUND: {
                openBackground();
                break;
            }
            // Callouts and ratio only open their panel, leaving brush mode and the zoom layout's
            // flag as they were.
            case CALLOUTS: {
                showPanel(calloutsContainer);
                break;
            }
            case RATIO:
            {
                showPanel(ratioRecycler);
                break;
            }
            case EMOJI: {
                photoEditorView.getSourceZoom().F = true;
                showPanel(emojiStickerLayout);
                stickerFragment.setOnFragmentInteractionListener(this);
                stickerFragment.setOnClickEmoji(this);
                if (stickerFragment != null) {
                    stickerFragment.selectTab(1);
                }
                if (photoEditor != null) {
                    photoEditor.setBrushDrawingMode(false);
                }
                break;
            }
            case NEONS: {
                showPanel(neonsContainer);
                if (photoEditor != null) {
                    photoEditor.setBrushDrawingMode(false);
                }
                photoEditorView.getSourceZoom().F = true;
                break;
            }
            // NONE lands here, so selecting it only logs it and updates the adapter's selection.
            default:
                break;


        }
    }
    @Override
    public void OnClickBackground(int colorCode) {
        backgroundFragment.removeSelected();
        photoEditorView.setBackgroundColor(colorCode);
    }
    /**
     * Loads an image for the background, sticker or neon panel. type decides where the result goes
     * and nameId which item the panel shows.
     */
    public void loadBackgroundImage(String path, String type, String nameId) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(nameId)) {
            // With both type and nameId present, path is also tried as a hex colour on a later
            // main-loop pass; a path that is not a colour fails parsing silently.
            new Handler().post(() -> setBackgroundHex(path));
        }

        // The image is fetched through the authorization URL built from path, with the
        // Authorization header attached to the request.
        com.bumptech.glide.load.model.GlideUrl url = new com.bumptech.glide.load.model.GlideUrl(Url.getAuthorizationUrl(path), new com.bumptech.glide.load.model.LazyHeaders.Builder()
                .addHeader("Authorization", ThemeUtils.authorization).build());
        // Glide rejects loads for a destroyed activity, so the request is dropped when the
        // activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Glide.with(this)
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .load(url)
                .listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // The activity can be finishing by the time the bitmap arrives, so the
                        // result is ignored unless it is still alive.
                        if (ThemeUtils.getActivityIsAlive(EditImageActivity.this)) {
                            if (!TextUtils.isEmpty(type)) {
                                if (type.equalsIgnoreCase("STICKER")) {
                                    // Posted over EventBus and received by onStickerClick while
                                    // the activity is registered between onStart and onStop; the
                                    // sticker panel then reloads the category.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new Event.Sticker(resource, ""));
                                    if (stickerFragment != null) {
                                        stickerFragment.setLoaded(false);
                                        stickerFragment.loadCategory(path,nameId);
                                    }
                                } else if (type.equalsIgnoreCase(neonsKey)) {
                                    // Received by onAddNeonItem, which adds the bitmap to the neon
                                    // layer, and the neon panel reloads the category.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new Event.Neons(resource));
                                    if (neonsFragment != null) {
                                        neonsFragment.setLoaded(false);
                                        neonsFragment.loadCategory(path,nameId);
                                    }
                                } else {
                                    // Types other than STICKER, NEONS and BACKGROUND are ignored.
                                    if (type.equalsIgnoreCase("BACKGROUND"))
                                    {
                                        if (resource != null) {
                                            new Handler(getMainLooper()).post(() -> applyBackground(resource));
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Shows the bitmap as the editor background, then scrolls the background
                    // picker to the item named by nameId.
                    private void applyBackground(Bitmap resource) {
                        onBitmapSetInBackground(resource);
                        if (backgroundFragment != null) {
                            backgroundFragment.setShouldScroll(true);
                            backgroundFragment.scrollToName(nameId);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {}
                });
    }

    /**
     * Shared by applyBlur and initEditor; a null bitmap leaves the current background unchanged.
     */
    void setPreviewBackground(Bitmap b) {

                if (b != null) {
                    BitmapDrawable bg = new BitmapDrawable(getResources(), b);
                    photoEditorView.setBackground(bg);
                }

    }
    
    /**
     * A null bitmap is ignored, so initEditor always receives an image.
     */
    public void setEditBitmap(Bitmap editBitmap, AppProgressDialog progressDialog) {
        if (editBitmap != null) {
            initEditor(editBitmap, progressDialog);
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * Both branches set the zoom layout's F flag to true; disabling also hides stickerView's
     * border and icons.
     */
    void showStickerOptions(boolean enabled) {
        if (enabled) {
            photoEditorView.getSourceZoom().F = true;
        } else {
            photoEditorView.getSourceZoom().F = true;
            stickerView.setBorderAndIconsShown(false, false);
        }
    }

    /**
     * Opens one tool panel or, with null, returns to the main tool strip. Every panel container is
     * hidden first, so showing one never leaves another visible.
     */
    void showPanel(View view) {

        // While the background page inside the background panel is showing, nothing is hidden:
        // only the label and down icon are reset, undoing what onClickTopItem set.
        if (backgroundLayout.getVisibility() == View.VISIBLE && backgroundFragment.isBackgroundShown()) {
            if (labelName != null) {
                labelName.setText(toolAdapter.getSelectedToolName());
            }
            if (downButton != null) {
                downButton.setImageResource(R.drawable.ic_down_outline);
            }
            return;
        }

        // Leaving the callout panel hides the callout fragment's options and the callout layer's
        // border and icons.
        if (calloutsContainer != null && calloutsContainer.getVisibility() == View.VISIBLE)
        {
            if (calloutFragment != null && calloutFragment.isAdded())
            {
                calloutFragment.hideOptions();
                if (calloutView != null && calloutView.isBorderShown() && calloutView.isIconsShown()) {
                    calloutView.setBorderAndIconsShown(false, false);
                }
            }
        }

        // All sticker layers lose their selection border and icons whenever the panel changes.
        if (stickerView != null && stickerView.isBorderShown() && stickerView.isIconsShown()) {
            stickerView.setBorderAndIconsShown(false, false);
        }
        if (neonsView != null && neonsView.isBorderShown() && neonsView.isIconsShown()) {
            neonsView.setBorderAndIconsShown(false, false);
        }

        ViewKt.gone(this, filterContainer, backgroundLayout, ratioRecycler, doodleContainer, textContainer, emojiStickerLayout, adjustView, flipLayout,adjustSaveLayout,neonsContainer,calloutsContainer);

        // Opening a panel swaps the main tool strip for the done row, hides the top toolbar and
        // paints the panel area in the theme's colour.
        if (view != null) {
            panelVisible = true;
            view.setVisibility(View.VISIBLE);
            mainToolLayout.setVisibility(View.GONE);
            doneLayout.setVisibility(View.VISIBLE);
            toolbarInLayout.setVisibility(View.GONE);
            if (lightTheme) {
                editParentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_white));
            } else {
                editParentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d));
            }
            if (toolAdapter != null && !TextUtils.isEmpty(toolAdapter.getSelectedToolName()))
            labelName.setText(toolAdapter.getSelectedToolName());
        } else {
            panelVisible = false;
            toolAdapter.clearSelection();
            if (photoEditor != null) {
                photoEditor.setBrushDrawingMode(false);
            }
            mainToolLayout.setVisibility(View.VISIBLE);
            toolbarInLayout.setVisibility(View.VISIBLE);
            editParentLayout.setBackgroundColor(0);
            doneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same hiding of panels and sticker selections as showPanel, but the toolbar, tool strip, done
     * row and label are left as they are.
     */
    void showToolPanel(View view, ToolType type) {

        if (calloutsContainer != null && calloutsContainer.getVisibility() == View.VISIBLE)
        {
            if (calloutFragment != null && calloutFragment.isAdded())
            {
                calloutFragment.hideOptions();
                if (calloutView != null && calloutView.isBorderShown() && calloutView.isIconsShown()) {
                    calloutView.setBorderAndIconsShown(false, false);
                }
            }
        }

        if (stickerView != null && stickerView.isBorderShown() && stickerView.isIconsShown()) {
            stickerView.setBorderAndIconsShown(false, false);
        }
        if (neonsView != null && neonsView.isBorderShown() && neonsView.isIconsShown()) {
            neonsView.setBorderAndIconsShown(false, false);
        }
        ViewKt.gone(this, filterContainer, ratioRecycler, backgroundLayout, doodleContainer, textContainer, emojiStickerLayout, adjustView, flipLayout,adjustSaveLayout,neonsContainer,calloutsContainer);

        if (view != null) {
            panelVisible = true;
            view.setVisibility(View.VISIBLE);
        } else {
            panelVisible = false;
            // the eraser keeps the brush mode active
            if (type != ToolType.ERASER) {
                toolAdapter.clearSelection();
                if (photoEditor != null) {
                    photoEditor.setBrushDrawingMode(false);
                }
            }

        }
    }
    @Override
    public void onFontSelected(Typeface typeface1) {
        if (currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setTypeface(typeface1).resizeText();
            stickerView.replace(currentSticker);
            stickerView.invalidate();
            typeface = typeface1;
        }
    }
    @Override
    public void onRemoveViewListener(int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: numberOfAddedViews = [" + numberOfAddedViews + "]");
        updateUndoRedo();
    }
    @Override
    public void isPermissionGranted(boolean isGranted, String permission) {
        if (isGranted) {
            saveImage();
        }
    }
    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
        Log.d(TAG, "onRemoveViewListener() called with: viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]");
    }
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            try {
                // The data_type extra is matched with contains, checked in the order bg, sticker,
                // neons, so a value holding both bg and sticker opens the background tool. NONE is
                // selected first to reset the tool selection; any exception is ignored.
                String fromBG = data.getStringExtra("data_type");
                if (!TextUtils.isEmpty(fromBG)) {
                    if (fromBG.contains("bg")) {
                        onToolSelected(ToolType.NONE);
                        onToolSelected(ToolType.BACKGROUND);
                    } else if (fromBG.contains("sticker")) {
                        onToolSelected(ToolType.NONE);
                        onToolSelected(ToolType.STICKER);
                    } else if (fromBG.contains("neons")) {
                        onToolSelected(ToolType.NONE);
                        onToolSelected(ToolType.NEONS);
                    }

                }
            } catch (Throwable ignored) {

            }

        }
        // Every result is forwarded to every attached fragment before the request-specific
        // handling below (which alone hands 58 and 59 to the sticker panel).
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // For requests 58 and 59 the sticker fragment is skipped, so it hears these results
            // only from the request-specific branches below and not twice.
            if (fragment != stickerFragment || (requestCode != NEONS_STICKER_CALLOUTS_REQUEST && requestCode != STICKER_MANAGE_REQUEST)) fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_PREMIUM && resultCode == PREMIUM) {
            startActivityForResult(new Intent(this, ShopActivity.class), REQUEST_PREMIUM);

        }
        if (requestCode == VIEW_PERMISSION_REQUEST && resultCode == DONE_OPENED) {
            setResult(DONE_OPENED);
            finish();
        }
        if (requestCode == REQUEST_CUTOUT_EDIT && resultCode == DONE_OPENED) {
            CutOutHolder.Companion ins = CutOutHolder.Companion;
            // The cut-out bitmap becomes the new base; a remembered filter is re-rendered on it,
            // otherwise it is shown as it is.
            baseBitmap = ins.getBitmap();
            if (baseBitmap != null) {
                if (imageListener != null) {
                    // The filter seek bar is hidden before a Filter is reapplied; a GpuFilter is
                    // reapplied without touching it.
                    if (selectedFilter != null) {
                        if (filtersFragment != null && filtersFragment.isAdded()) {
                            filtersFragment.setSeekBarVisible(false);
                        }
                        onFilterSelected(selectedFilter);
                    } else if (selectedGpuFilter != null) {
                        onFilterSelected(selectedGpuFilter);
                    } else {
                        imageListener.applyImage(baseBitmap);
                    }
                }
                // The view flips were baked into the bitmap sent out for editing, so both scales
                // return to 1 to avoid flipping the result again.
                photoEditorView.getSourceZoom().setScaleX(1);
                photoEditorView.getSourceZoom().setScaleY(1);
            }
            // The background tool opens even when the holder was empty, and the holder is cleared
            // afterwards so a later cutout cannot see this bitmap.
            onToolSelected(ToolType.BACKGROUND);
            ins.clear();
        }
        if (resultCode == RESULT_OK) {
            Bitmap b;
            switch (requestCode) {
                // The camera returns its picture as the data extra; it is shown directly after
                // clearing the editor's views and does not replace baseBitmap.
                case CAMERA_REQUEST:
                    if (photoEditor != null) {
                        photoEditor.clearAllViews();
                    }
                    b = (Bitmap) data.getExtras().get("data");
                    if (imageListener != null) {
                        imageListener.applyImage(b);
                    }
                    break;
                // The picked image is decoded from its content URI and shown; an IOException is
                // only printed and the editor views stay cleared.
                case PICK_REQUEST:
                    try {
                        photoEditor.clearAllViews();
                        Uri uri = data.getData();
                        b = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        imageListener.applyImage(b);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // The cropped bitmap comes back through BitmapHolder and becomes the new base,
                // with the remembered filter reapplied and flips reset as for a cutout.
                case CROP_REQUEST:
                    BitmapHolder.Companion ins1 = BitmapHolder.Companion;
                    baseBitmap = ins1.getBitmap();
                    if (baseBitmap != null) {
                        if (imageListener != null) {
                            if (selectedFilter != null) {
                                if (filtersFragment != null && filtersFragment.isAdded()) {
                                    filtersFragment.setSeekBarVisible(false);
                                }
                                onFilterSelected(selectedFilter);
                            } else if (selectedGpuFilter != null) {
                                onFilterSelected(selectedGpuFilter);
                            } else {
                                imageListener.applyImage(baseBitmap);
                            }
                        }
                        photoEditorView.getSourceZoom().setScaleX(1);
                        photoEditorView.getSourceZoom().setScaleY(1);
                    }
                    break;

                case NEONS_STICKER_CALLOUTS_REQUEST:
                    if (stickerFragment != null) {
                        stickerFragment.onActivityResult(requestCode, resultCode, data);
                    }

                    break;
                // The name stored here is what initEditor reads back as listName.
                case EDIT_RATIO:
                    if (data != null) {
                        String name = data.getStringExtra("name");
                        if (!TextUtils.isEmpty(name)) {
                            AppThemePrefrences.SetSharedPreference(this, "listName", name);
                        }
                    }
                    break;
                case STICKER_MANAGE_REQUEST:
                    if (stickerFragment != null) {
                        stickerFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == NON_DONE_OPENED) {
            if (requestCode == NEONS_STICKER_CALLOUTS_REQUEST) {
                if (stickerFragment != null) {
                    stickerFragment.onActivityResult(requestCode, resultCode, data);
                }
            }

        }
    }
    /**
     * Neon bitmaps posted on EventBus, for example by loadBackgroundImage, are added to the neon
     * layer on the main thread; events arriving after the activity stops being alive are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddNeonItem(Event.Neons neons) {
        try {
            if (!ThemeUtils.getActivityIsAlive(EditImageActivity.this)) {
                return;
            }
            if (neonsView != null) {
                neonsView.addBitmapSticker(neons.getBitmap());
            }
        } catch (Exception ignored) {

        }
    }
    @Override
    public void onBackPressed() {
        if (panelVisible) {
            showPanel(null);
        } else {
            if (quitLayout.getVisibility() == View.GONE) {
                quitLayout.setVisibility(View.VISIBLE);
            } else {
                quitLayout.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onBitmapSetInBackground(Bitmap b) {
        if (photoEditorView != null) {
            photoEditorView.setBackground(new BitmapDrawable(getResources(), b));
        }
        backgroundFragment.removeSelected();
    }
    @Override
    public void onChangeAlpha(Integer alpha) {
        if (currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setAlpha(alpha).setTypeface(typeface);
            stickerView.replace(currentSticker);
            stickerView.invalidate();
            stickerAlpha = alpha;
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_redo) {
            if (photoEditor != null) {
                photoEditor.redo();
            }
        } else if (id == R.id.iv_undo) {
            if (photoEditor != null) {
                photoEditor.undo();
            }
        } else if (id == R.id.imgSave) {
            // Before saving, the border and icons of all three sticker layers are hidden so no
            // sticker is left in its selected state.
            if (stickerView != null && stickerView.isBorderShown() && stickerView.isIconsShown()) {
                stickerView.setBorderAndIconsShown(false, false);
            }
            if (neonsView != null && neonsView.isBorderShown() && neonsView.isIconsShown()) {
                neonsView.setBorderAndIconsShown(false, false);
            }
            if (calloutView != null && calloutView.isBorderShown() && calloutView.isIconsShown()) {
                calloutView.setBorderAndIconsShown(false, false);
            }
            saveImage();
        } else if (id == R.id.flipHorizontal) {
            // Each tap toggles the view scale between 1 and -1, e.g. a scaleX of -1 becomes 1; the
            // bitmap itself changes only when openCrop bakes the flip in.
            if (photoEditorView.getSourceZoom().getScaleX() == -1)
                photoEditorView.getSourceZoom().setScaleX(1);
            else
                photoEditorView.getSourceZoom().setScaleX(-1);
        } else if (id == R.id.flipVertical) {
            if (photoEditorView.getSourceZoom().getScaleY() == -1)
                photoEditorView.getSourceZoom().setScaleY(1);
            else
                photoEditorView.getSourceZoom().setScaleY(-1);
        } else if (id == R.id.tv_discard) {
            finish();
        } else if (id == R.id.m_continue) {
            quitLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClickBlurBackGroundItem(int alpha, Bitmap b) {
        applyBlur(b, alpha);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickCallouts(Event.Callouts sticker) {
        try {
            if (!ThemeUtils.getActivityIsAlive(EditImageActivity.this) || sticker == null || calloutView == null) {
                return;
            }
            if (sticker.isReplace()) {
                Sticker st = calloutView.getCurrentSticker();
                Resources resources = getResources();
                if (st instanceof TextSticker) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, sticker.getBitmap());
                    BitmapDrawable replaceDrawable = new BitmapDrawable(resources, sticker.getOverlayBitmap());
                    TextSticker ts = (TextSticker) st;
                    // parseColor throws on a malformed colour string; the catch below leaves the
                    // callout unchanged in that case.
                    Sticker st2 = ts.setTextColor(Color.parseColor(sticker.getFontColor())).setBackgroundDrawables(bitmapDrawable, replaceDrawable).resizeText();
                    calloutView.replace(st2);
                }
            } else calloutView.addCalloutsSticker(sticker);
        } catch (Exception e) {
        }
    }
    @Override
    public void onClickColorChange(Integer alpha) {
        if (currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setTextColor(alpha).setTypeface(typeface).setAlpha(stickerAlpha);
            stickerView.replace(currentSticker);
            stickerView.invalidate();
        }
    }
    @Override
    public void onClickTopItem(TopItem item) {
        if (labelName != null) {
            labelName.setText(item.getTitle());
        }
        if (downButton != null) {
            downButton.setImageResource(R.drawable.ic_close_white);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeUtils.setLanguage(this);
        ThemeModel themeObject = RemotConfigUtils.getThemeModel(this);
        setTheme(themeObject);

        setContentView(R.layout.activity_edit_image);
        // Without storage permission the permission screen is started and this activity finishes,
        // though the rest of onCreate still runs.
        if (!PhotoGalleryExtensionFunctionKt.checkPermission(this)) {
            openPermissionSettings();
        }
        loadAds();
        backgroundFragment.setListener(this);
        TextView textView = findViewById(R.id.toolbarText);
        setupPremiumIcon();
        ImageView imageView = findViewById(R.id.iconToolbar);
        if (textView != null) {
            textView.setText(getString(R.string.edit));
        }
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        initViews();

        sourcePath = getIntent().getStringExtra(pathKey);
        category = getIntent().getStringExtra("category");
        openNeons = getIntent().getBooleanExtra(neonsKey, false);
        // A collage source path is treated as a temporary file that crop or save will delete.
        fromCollage = getIntent().getBooleanExtra(fromCollageKey, false);
        if (fromCollage) {
            tempPath = sourcePath;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        toolRecycler.setLayoutManager(layoutManager);
        toolRecycler.setAdapter(toolAdapter);

        doneLayout = findViewById(R.id.done_layout);
        flipLayout = findViewById(R.id.flip_layout);
        editLayout = findViewById(R.id.edit_layout);
        photoEditor = new PhotoEditor.Builder(this, photoEditorView)
                .setPinchTextScalable(true)
                .build();
        rootLayout = findViewById(R.id.rootView);
        exitBackground = findViewById(R.id.exit_bg);
        flipLayoutAlt = findViewById(R.id.flip_layout);
        mainToolLayout = findViewById(R.id.main_tool_layout);
        // Light and dark themes differ in the root, panel, flip row and status bar colours; any
        // exception while applying them is ignored and the layout's defaults remain.
        try {
            if (themeObject.isLightTheme()) {
                lightTheme = true;
                rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_white));
                exitBackground.setBackgroundResource(R.drawable.second_half_round_corner_light);
                mainToolLayout.setBackgroundResource(R.drawable.second_half_round_corner_light);
                editLayout.setBackgroundResource(R.drawable.second_half_round_corner_light);
                flipLayoutAlt.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                Window window = this.getWindow();

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(this.getResources().getColor(R.color.white));
            } else {
                lightTheme = false;
                rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d));
                exitBackground.setBackgroundResource(R.drawable.second_half_round_corner);
                mainToolLayout.setBackgroundResource(R.drawable.second_half_round_corner);
                editLayout.setBackgroundResource(R.drawable.top_half_round_corner);
                flipLayoutAlt.setBackgroundColor(ContextCompat.getColor(this, R.color.collage_new_ui));

                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.setStatusBarColor(this.getResources().getColor(com.ixrovel.themelibrary.R.color.main_bg_d));
            }
        } catch (Exception ignored) {

        }

        // The brush properties fragment needs the PhotoEditor, so it is created here; it is
        // attached later by openDoodle.
        bottomPropertiesFragment = BottomPropertiesFragment.newInstance(photoEditor);
        bottomPropertiesFragment.setListener(this);

        textProperties = new TextProperties();
        textProperties.setListener(this);
        stickerFragment = new StickerFragment();
        neonsFragment = NeonsPagerFragment.Companion.newInstance();
        // The neon, background, sticker and callout panels are attached up front into their hidden
        // containers, so opening a tool only changes visibility.
        showFragment(neonsFragment, "neons Fragment", neonsContainer.getId());
        showFragment(backgroundFragment, "background Fragment", backgroundLayout.getId());
        showFragment(stickerFragment, "sticker Fragment", emojiStickerLayout.getId());
        showFragment(calloutFragment, "callouts Fragment", calloutsContainer.getId());
        calloutFragment.setFontListener(new FontAdapter.FontEventListener() {
            @Override
            public void onFontApply(Typeface typeface, String font) {

            }

            @Override
            public void onTypefaceChanged(Typeface font) {
                applyFont(font);
            }

        });


        // The image is loaded only when the path names an existing file; the progress dialog is
        // closed from onImageLoaded or the image-changed listener.
        if (!TextUtils.isEmpty(sourcePath)) {
            File f = new File(sourcePath);
            if (f.exists()) {
                AppProgressDialog progressDialog = new AppProgressDialog(this);
                progressDialog.show();
                new ImageLoader(Uri.fromFile(f), photoEditorView, bitmap -> {
                    return onImageLoaded(progressDialog, bitmap);
                }).execute();
            }

        }
        // Starts with every panel hidden and the main tool strip showing.
        showPanel(null);
    }
    @Override
    public void onDeleteConfirmed(Uri uri) {
    }
    @Override
    public void onEmojisClick(String sticker) {
        stickerView.addStickerAt(new TextSticker(this).setText(sticker).setTextSize(80).resizeText().setEmoji(true), 1);
    }
    @Override
    public void onFilterSelected(GpuFilter gpuFilter) {
        selectedGpuFilter = gpuFilter;
        selectedFilter = null;
        {
            Bitmap b = null;
            try {
                b = gpuFilter.render(getBaseContext(), baseBitmap);
            } catch (OutOfMemoryError e) {
                System.gc();
                try {
                    b = gpuFilter.render(getBaseContext(), baseBitmap);
                } catch (OutOfMemoryError oe) {
                    PhotoGalleryExtensionFunctionKt.logException(new Throwable(" Critical Crash Gallery Edit image screen", oe));
                }
            }
            if (b != null) {
                applyImage(b);
            }
        }
    }
    @Override
    public void onFilterSelected(Filter filter) {
        selectedFilter = filter;
        selectedGpuFilter = null;
        {
            Bitmap b = null;
            try {
                filteredBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                b = filter.apply(filteredBitmap);
            } catch (OutOfMemoryError e) {
                System.gc();
                try {
                    filteredBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    b = filter.apply(filteredBitmap);
                } catch (OutOfMemoryError oe) {
                    PhotoGalleryExtensionFunctionKt.logException(new Throwable(" Critical Crash Gallery Edit image screen", oe));
                }
            }
            if (b != null) {
                applyImage(b);
            }
        }
    }
    @Override
    public void onFragmentInteraction(Bitmap bitmap, String name) {
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            stickerView.addSticker(new DrawableSticker(drawable));
        }
    }
    @Override
    public void onOpacityChanged(int opacity) {
        photoEditor.setOpacity(opacity);
    }
    @Override
    public void onRemoveConfirmed(Uri uri) {
    }
    @Override
    public void onSelectImageActivity() {
        SelectImageActivity.Companion.start(this, NEONS_STICKER_CALLOUTS_REQUEST, true);
    }
    @Override
    public void onSingleTapConfirmed() {

    }
    @Override
    public void onSingleTapUp(int tuneId, Sticker s) {
        if (currentStickerIndex != tuneId) {
            stickerView.setBorderAndIconsShown(true, true);
            currentStickerIndex = tuneId;
        } else if (currentStickerIndex == tuneId) {
            if (stickerView.isBorderShown() && stickerView.isIconsShown()) {
                stickerView.setBorderAndIconsShown(false, false);
            } else {
                stickerView.setBorderAndIconsShown(true, true);
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        try {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }
    @Override
    public void onStickerAdded(Sticker sticker) {
        currentStickerIndex = stickerView.getStickerCount() - 1;
        currentSticker = sticker;
        if (sticker instanceof TextSticker) {
            if (textProperties != null && textProperties.isAdded()) {
                textProperties.applyStickerStyle((TextSticker) sticker);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickerClick(Event.Sticker sticker) {
        try {
            if (!ThemeUtils.getActivityIsAlive(EditImageActivity.this)) {
                return;
            }
            if (stickerView != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), sticker.getBitmap());
                stickerView.addSticker(new DrawableSticker(bitmapDrawable));
            }

        } catch (Exception ignored) {

        }
    }
    @Override
    public void onStickerClicked(Sticker currentSticker) {
        this.currentSticker = currentSticker;
        if (currentSticker instanceof TextSticker) {
            if (((TextSticker) currentSticker).isEmoji()) {
                stickerView.setControlsShown(true, true, false);
            } else {
                stickerView.setControlsShown(true, true, true);
                if (stickerView.isIconsShown() && stickerView.isBorderShown()) {
                    showStickerOptions(true);
                } else {
                    showStickerOptions(false);
                }
            }
            if (textProperties != null && textProperties.isAdded()) {
                textProperties.applyStickerStyle((TextSticker) currentSticker);
            }
        } else if (currentSticker instanceof DrawableSticker) {
            stickerView.setControlsShown(true, true, false);
        }
        if (neonsView != null && neonsView.isBorderShown() && neonsView.isIconsShown()) {
            neonsView.setBorderAndIconsShown(false, false);
        }
        if (calloutView != null && calloutView.isBorderShown() && calloutView.isIconsShown()) {
            calloutView.setBorderAndIconsShown(false, false);
        }
    }
    @Override
    public void onStickerDeleted(Sticker currentSticker) {
        if (currentSticker instanceof TextSticker) {
            showStickerOptions(false);
        }
    }
    @Override
    public void onStickerDoubleTapped(Sticker currentSticker) {
    }
    @Override
    public void onStickerDragFinished(Sticker currentSticker) {
    }
    @Override
    public void onStickerFlipped(Sticker currentSticker) {
        if (!(currentSticker instanceof TextSticker)) return;
        photoEditor.addText(((TextSticker) currentSticker).getText(), ((TextSticker) currentSticker).getTextColor());
    }
    @Override
    public void onStickerReplaced(Sticker currentSticker) {
        this.currentSticker = currentSticker;
    }
    @Override
    public void onStickerTouchedDown(Sticker currentSticker) {
        if (currentSticker instanceof TextSticker) {
            if (((TextSticker) currentSticker).isEmoji()) {
                stickerView.setControlsShown(true, true, false);
            } else {
                stickerView.setControlsShown(true, true, true);
                if (stickerView.isIconsShown() && stickerView.isBorderShown()) {
                    showStickerOptions(true);
                } else {
                    showStickerOptions(false);
                }
            }
        } else if (currentSticker instanceof DrawableSticker) {
            stickerView.setControlsShown(true, true, false);
        }
    }
    @Override
    public void onStickerZoomFinished(Sticker sticker) {

    }
    @Override
    public void onStop() {
        super.onStop();
        try {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }
    @Override
    public void openManageActivity() {
        ManageImageSticker.start(this, STICKER_MANAGE_REQUEST);
    }
    @Override
    public void applyImage(Bitmap bitmap) {
        if (bitmap != null) {
            photoEditorView.getSource().setImageBitmap(bitmap);
        }
    }
    @Override
    public void onEditTextChangeListener(View view, String text, int colorCode) {
        AddTextFragment textFragment = AddTextFragment.showAddTextDialog(this, text, colorCode);
        textFragment.setListener((newText, color) -> replaceWithText(newText, color));
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        ratioLayout = findViewById(R.id.ratio_layout);
        ratioRecycler = findViewById(R.id.m_ratio_rv);
        // A new ratio from the ratio list goes to updateRatio.
        ratioRecycler.setIChangeRatioListener((w, h) -> updateRatio(w, h));
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        neonsView = (NeonsView) findViewById(R.id.neons_view);
        // Selecting a neon deselects the sticker and callout layers; the other neon callbacks do
        // nothing.
        neonsView.setINeonsEventListener(new NeonsView.NeonsEventListener() {
            @Override
            public void onStickerAdded2() {

            }

            @Override
            public void onStickerClicked2() {
                if (stickerView != null && stickerView.isBorderShown() && stickerView.isIconsShown()) {
                    stickerView.setBorderAndIconsShown(false, false);
                }
                if (calloutView != null && calloutView.isBorderShown() && calloutView.isIconsShown()) {
                    calloutView.setBorderAndIconsShown(false, false);
                }
            }

            @Override
            public void onSingleTap() {

            }
        });
        // Marked as the callout layer, and its callout events come back to this activity.
        calloutView = (NeonsView) findViewById(R.id.call_out_view);
        calloutView.setFromCallouts(true);
        calloutView.setICalloutsEventListener(this);
        quitLayout = findViewById(R.id.layout_quit);
        discardText = findViewById(R.id.tv_discard);
        ImageView imageView = findViewById(R.id.exitImage);
        Drawable exitDrawable = getResources().getDrawable(R.drawable.exit);
        imageView.setImageDrawable(exitDrawable);
        continueText = findViewById(R.id.m_continue);
        labelName = findViewById(R.id.label_name);
        labelName.setTypeface(Typeface.DEFAULT_BOLD);

        discardText.setOnClickListener(this);
        continueText.setOnClickListener(this);
        quitLayout.setOnClickListener(this);
        photoEditorView = (PhotoEditorView) findViewById(R.id.photoEditorView);
        toolRecycler = (RecyclerView) findViewById(R.id.rvConstraintTools);
        filterContainer = (FrameLayout) findViewById(R.id.mRvFilters);
        doodleContainer = (FrameLayout) findViewById(R.id.fl_doodle_container);
        textContainer = (FrameLayout) findViewById(R.id.fl_text_container);
        adjustView = (View) findViewById(R.id.adjust_view);
        toolbarInLayout = (View) findViewById(R.id.toolbarIn);
        editParentLayout = (View) findViewById(R.id.edit_parent_layout);
        backgroundLayout = findViewById(R.id.background_layout);
        emojiStickerLayout = findViewById(R.id.emoji_sticker_layout);
        calloutsContainer = findViewById(R.id.mFmCallouts);
        neonsContainer = (FrameLayout) findViewById(R.id.neons_layout);
        adjustSaveLayout = (LinearLayout) findViewById(R.id.adjust_close_save);
        TextView albumText = findViewById(R.id.tv_recreateAlbum);
        albumText.setVisibility(View.GONE);

        // Undo and redo start disabled and grey; updateUndoRedo enables them as the editor reports
        // added or removed views.
        undoButton = findViewById(R.id.iv_undo);
        undoButton.setOnClickListener(this);
        undoButton.setEnabled(false);
        undoButton.setColorFilter(ContextCompat.getColor(this, R.color.material_gray_600));
        redoButton = findViewById(R.id.iv_redo);
        redoButton.setOnClickListener(this);
        redoButton.setEnabled(false);
        redoButton.setColorFilter(ContextCompat.getColor(this, R.color.material_gray_600));

        saveView = findViewById(R.id.imgSave);
        saveView.setOnClickListener(this);
        doneButton = findViewById(R.id.btn_done);
        downButton = findViewById(R.id.btn_down);
        redSeekBar = findViewById(R.id.sb_red);
        greenSeekBar = findViewById(R.id.sb_green);
        blueSeekBar = findViewById(R.id.sb_blue);
        alphaSeekBar = findViewById(R.id.sb_alpha);
        brightnessCount = findViewById(R.id.brightnessCount);
        saturationCount = findViewById(R.id.saturationCount);
        tempCount = findViewById(R.id.tempCount);
        contrastCount = findViewById(R.id.contrastCount);

        setSeekbarListener();
        stickerView.setOnStickerOperationListener(this);

        // A tap on the zoom layout outside stickers goes to onZoomClick.
        photoEditorView.getSourceZoom().setOnClickZoomLayout(() -> onZoomClick());
        // Cleared on start so a bitmap left over from another screen cannot be read as a crop
        // result.
        BitmapHolder.Companion ins = BitmapHolder.Companion;
        ins.clear();
        if (baseBitmap != null) {
            previewBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        }
        flipHorizontalView = findViewById(R.id.flipHorizontal);
        flipVerticalView = findViewById(R.id.flipVertical);
        flipHorizontalView.setOnClickListener(this);
        flipVerticalView.setOnClickListener(this);

        // Both buttons only close the open panel; saving happens through the save icon.
        doneButton.setOnClickListener(this::onClickSave);
        downButton.setOnClickListener(this::onClickCancel);
    }
    /**
     * Tapping the image deselects stickers unless stickerView is locked, and deselects the neon
     * and callout layers when they hold an active sticker.
     */
    private void onZoomClick() {
        if (!stickerView.isLocked()) {
            stickerView.setBorderAndIconsShown(false, false);
            showStickerOptions(false);
        }
        if (neonsView != null && neonsView.hasActiveSticker()) {
            neonsView.setBorderAndIconsShown(false, false);
        }
        if (calloutView != null && calloutView.hasActiveSticker()) {
            calloutView.setBorderAndIconsShown(false, false);
        }
    }

    /**
     * The premium icon is shown only to users without premium, but its click starts billing either
     * way.
     */
    private void setupPremiumIcon() {
        if (!AssetUtils.INSTANCE.isPremium()) {
            findViewById(R.id.iconPremium).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iconPremium).setVisibility(View.GONE);
        }
        findViewById(R.id.iconPremium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            launchNewIapBillingActivity();
            }
        });
    }
    /**
     * Sizes the ratio layout on the longer side of the chosen ratio: 9x16 gives DATUM_HEIGHT, 16x9
     * DATUM_WIDTH and 1x1 DATUM_AUTO.
     */
    private void updateRatio(int width, int height) {
        RatioDatumMode datum;
        if (height > width) {
            datum = RatioDatumMode.DATUM_HEIGHT;
        } else if (height < width) {
            datum = RatioDatumMode.DATUM_WIDTH;
        } else {
            datum = RatioDatumMode.DATUM_AUTO;
        }

        if (ratioLayout != null) {
            ratioLayout.setRatio(datum, width, height);
        }

        // With the first background item selected, the resized area is painted white.
        if (backgroundFragment.getSelectedPosition() == 0) {
            photoEditorView.setBackgroundColor(Color.WHITE);
        }

    }

    /**
     * Done button handler: closes the panel, keeping the edits already applied.
     */
    private void onClickSave(View v) {
        showPanel(null);
    }

    /**
     * A missing or null file is skipped; an existing one is removed through the utility that also
     * rescans the media store.
     */
    private void deleteFile(File f) {
        if (f != null && f.exists()) {
            Utils.deleteFileScan(getBaseContext(), f.getAbsolutePath());
        }
    }

    // removes the temporary file and updates the media store
    private void scanMediaFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File f = new File(filePath);
            new Handler().postDelayed(() -> deleteFile(f), 0);
        }
    }

    /**
     * Enables each button from the editor's undo and redo state and tints it blue when available,
     * grey otherwise.
     */
    public void updateUndoRedo() {
        undoButton.setEnabled(photoEditor.isUndoAvailable());
        redoButton.setEnabled(photoEditor.isRedoAvailable());
        if (!photoEditor.isUndoAvailable()) {
            undoButton.setColorFilter(ContextCompat.getColor(this, R.color.material_gray_600));
        } else
            undoButton.setColorFilter(ContextCompat.getColor(this, R.color.collage_blue_color));
        if (!photoEditor.isRedoAvailable()) {
            redoButton.setColorFilter(ContextCompat.getColor(this, R.color.material_gray_600));
        } else
            redoButton.setColorFilter(ContextCompat.getColor(this, R.color.collage_blue_color));
    }
    // shows the progress relative to the middle of the bar
    private void setSeekBarText(SeekBar seekBar, int progress, float totalProgress, TextView textView) {
        // For a bar with max 200, progress 150 shows +50, 40 shows -60 and 100 shows 0; every
        // caller passes 1 as the divisor.
        if (seekBar != null) {
            int half = seekBar.getMax() / 2;
            if (progress > half) {
                textView.setText("+" + (int) (-(half - progress) / totalProgress));
            } else {
                textView.setText("" + (int) (-(half - progress) / totalProgress));
            }

        }
    }
    /**
     * The bars are used by role, not by name: red sets brightness, green contrast, blue saturation
     * and alpha temperature. Labels update while dragging, but the image is filtered only when the
     * finger lifts.
     */
    private void setSeekbarListener() {
        redSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekBarText(seekBar, progress, 1f, brightnessCount);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (adjustBuilder != null) {
                    // Progress is mapped through RangeUtils with bounds -100 and 100, stored in
                    // the builder, and a filter combining all four values is applied to the image
                    // view.
                    int val = RangeUtils.mapProgress(seekBar.getProgress(), -100, 100);
                    adjustBuilder.setBrightness(val);
                    if (photoEditorView != null) {
                        photoEditorView.getSource().setColorFilter(adjustBuilder.build());
                    }
                }
            }
        });
        greenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekBarText(seekBar, progress, 1f, contrastCount);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (adjustBuilder != null) {
                    // Contrast gets the bounds 20 to 200 instead of the signed range used for
                    // brightness.
                    int val = RangeUtils.mapProgress(seekBar.getProgress(), 20, 200);
                    adjustBuilder.setContrast(val);
                    if (photoEditorView != null) {
                        photoEditorView.getSource().setColorFilter(adjustBuilder.build());
                    }
                }
            }
        });
        blueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekBarText(seekBar, progress, 1f, saturationCount);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (adjustBuilder != null) {
                    // Saturation gets the same -100 to 100 bounds as brightness.
                    int val = RangeUtils.mapProgress(seekBar.getProgress(), -100, 100);
                    adjustBuilder.setSaturation(val);
                    if (photoEditorView != null) {
                        photoEditorView.getSource().setColorFilter(adjustBuilder.build());
                    }
                }
            }
        });
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekBarText(seekBar, progress, 1f, tempCount);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (adjustBuilder != null) {
                    // Temperature gets the narrow bounds -7 to 7.
                    int val = RangeUtils.mapProgress(seekBar.getProgress(), -7, 7);
                    adjustBuilder.setTemperature(val);
                    if (photoEditorView != null) {
                        photoEditorView.getSource().setColorFilter(adjustBuilder.build());
                    }
                }
            }
        });
    }
    /**
     * Starts the screen for the custom permission action in a new task and finishes this activity;
     * a failure to start it is ignored and the activity stays.
     */
    private void openPermissionSettings() {
        try {
            Intent i = new Intent();
            i.setAction("ALLOW_PERMISSION_ACTION");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        } catch (Exception ignored) {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStickerData(Event.StickerUpdate update) {
        try {
            if (ThemeUtils.getActivityIsAlive(this)) {
                if (stickerFragment != null && stickerFragment.isAdded()) {
                    stickerFragment.refreshStickers();
                }
            }
            if (ThemeUtils.getActivityIsAlive(this)) {
                if (neonsFragment != null && neonsFragment.isAdded()) {
                    neonsFragment.refreshNeons();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onTouchedDown() {
        if (neonsView != null && neonsView.isBorderShown() && neonsView.isIconsShown()) {
            neonsView.setBorderAndIconsShown(false, false);
        }
        if (stickerView != null && stickerView.isBorderShown() && stickerView.isIconsShown()) {
            stickerView.setBorderAndIconsShown(false, false);
        }
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
        Log.d(TAG, "onStartViewChangeListener() called with: viewType = [" + viewType + "]");
    }

    @Override
    public void onSizeChanged2(int brushSize) {
        photoEditor.setBrushSize(brushSize);
    }

    @Override
    public void onClickBlurBackGroundItem(int position) {
        if (position == 0) {
            if (ratioRecycler.isRatioSelected()) {
                photoEditorView.setBackgroundColor(Color.WHITE);
            } else {
                photoEditorView.setBackgroundColor(0);
            }
        }
        if (position == 1) {
            backgroundFragment.blurBackgroundWork();
        }
    }
}
