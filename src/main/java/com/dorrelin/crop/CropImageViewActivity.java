/*
 * Activity that loads one image and lets the user pick a crop ratio, straighten the image with a
 * rotation wheel, or skew it in perspective along X or Y with a second wheel, then crops it and
 * returns the result. The image comes either from a file path extra, read by ImageLoader, or from
 * BitmapHolder. The same choice decides what happens on save: either ImageSaver writes the crop
 * and its path is returned as a URI, or the crop is placed back into BitmapHolder. Three bitmap
 * fields carry the edits: rotations start from originalBitmap, warps start from baseBitmap, and
 * results land in transformedBitmap, which a warp then makes the new originalBitmap.
 * onCropModeSelected switches between ratio modes and the two warp modes, while the wheel
 * listeners from setListener drive the edits.
 */
package com.dorrelin.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// EditImageActivity.KEY_IMAGE_PATH is read as its value "PATH": the crop screen builds before the photo editor.
import com.dorrelin.imageeditor.base.BaseActivity;
import com.dorrelin.utils.BitmapHolder;
import com.isseiaoki.simplecropview.CropImageView;
import com.ixrovel.datalibrary.imageloader.ImageLoader;
import com.ixrovel.themelibrary.ContextKt;
import com.ixrovel.themelibrary.MediaScanner;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeModel;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;
import com.ixrovel.themelibrary.ui.WheelView;
import com.ixrovel.themelibrary.ui.horizontalwheel.HorizontalWheelView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import edit.collage.photoeditor.collagemaker.storycreator.R;

import utils.FileUtils;

import cropcallback.ErrorCallback;
import cropcallback.LoadCallback;
import cropcallback.SaveCallback;

import bitmapsaver.ImageSaver;

/**
 * Crop Activity Main Class
 */
public class CropImageViewActivity extends BaseActivity implements CropRatioAdapter.CropModeListener, View.OnClickListener {

    private CropImageView cropImageView;

    private View mainFrame;
    private LinearLayout cropButtonLayout;
    private LinearLayout rotateLayout;
    private TextView angleText;
    private HorizontalWheelView rotationWheel;
    private AppProgressDialog loadingDialog;
    private AppProgressDialog saveDialog;
    /**
     * Size of the warp base, captured when an X or Y warp mode is chosen; applyPosition builds its
     * corner arrays from these, so they keep their last values if the base was null.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private View toolbarLayout, doneBar;
    /**
     * Read from the fromfs extra; true shows the top toolbar, and false shows the bottom done bar
     * instead.
     */
    boolean fromFileSystem = false;
    boolean lightTheme = true;

    ////////////////////////////////////////////////////////////////////////////////
    // VARIABLES
    ///////////////////////////////////////////////////////////////////////////////

    private RecyclerView shapeList;
    private CropRatioAdapter shapeAdapter;
    private WheelView xSeekBar, ySeekBar;
    private View doneLayout;
    private View frameLayout;
    /**
     * Four corner pairs in the order top-left, bottom-left, bottom-right, top-right; warpBitmap
     * maps startPoints onto endPoints.
     */
    private float[] startPoints;
    private float[] endPoints;
    /**
     * Picking one warp mode turns the other off; while both are false, applyPosition moves no
     * corners.
     */
    private boolean transformXMode = false;
    private boolean transformYMode = false;
    private Bitmap originalBitmap;
    private Bitmap baseBitmap;
    /**
     * Latest result of a rotation or warp, and what commitTransform copies into baseBitmap.
     */
    private Bitmap transformedBitmap;
    /** The wheel's angle already turned into originalBitmap by a warp that replaced it. */
    private double originalAngle;
    private String sourcePath;
    /**
     * "+position" when the wheel sits on the "0" label or to its right, "-position" to its left;
     * the direction chooses which edge applyPosition stretches.
     */
    private String positionDirection;
    private float positionValue;
    /**
     * Stored wheel index for each axis, 99 being the "0" label, so switching axes returns each
     * wheel to where it was left.
     */
    private int xIndex = 99;
    private int yIndex = 99;
    /**
     * Set just before a wheel is moved from code so that selection is not treated as a user warp;
     * each listener clears it after one event.
     */
    private boolean ignoreSelection = false;
    boolean isCropping=false;
    private Bitmap.CompressFormat compressFormat=Bitmap.CompressFormat.PNG;

    /**
     * Dismisses the loading dialog once a bitmap has been loaded into the crop view
     */
    private final LoadCallback loadCallback = new LoadCallback() {
        @Override
        public void onComplete() {
            // Success and failure are handled alike: either one only closes the loading dialog.
            if (loadingDialog!=null && loadingDialog.isShowing())
                loadingDialog.dismiss();

        }

        @Override
        public void onError(@NotNull Throwable throwable) {
            if (loadingDialog!=null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    };

    ////////////////////////////////////////////////////////////////////////////////
    // METHODS
    ///////////////////////////////////////////////////////////////////////////////

    private void initViews() {

        cropImageView = findViewById(R.id.cropImageView);
        mainFrame = findViewById(R.id.mainframe);
        doneLayout = findViewById(R.id.done_layout);
        rotateLayout = (LinearLayout) findViewById(R.id.x_rotate_y_scale);
        cropButtonLayout =(LinearLayout)findViewById(R.id.crop_button_screen);
        xSeekBar = findViewById(R.id.x_seekBar);
        ySeekBar = findViewById(R.id.y_seekBar);
        angleText = findViewById(R.id.tvAngle);
        rotationWheel = findViewById(R.id.horizontalWheelView);

        findViewById(R.id.imgSave).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_down).setOnClickListener(this);

        toolbarLayout=findViewById(R.id.toolbarIn);
        frameLayout=findViewById(R.id.frame);
        doneBar=findViewById(R.id.done_layout);

        TextView labelsName = findViewById(R.id.label_name);
        labelsName.setTypeface(Typeface.DEFAULT_BOLD);

        if(!fromFileSystem){
            toolbarLayout.setVisibility(View.GONE);
            doneBar.setVisibility(View.VISIBLE);
        }else{
            toolbarLayout.setVisibility(View.VISIBLE);
            doneBar.setVisibility(View.GONE);
        }

        /**
         * SHAPE BUTTONS
         */
        shapeList = findViewById(R.id.crop_Shape_button);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        shapeList.setLayoutManager(layoutManager);
        // shapeAdapter must already exist when initViews runs, as onCreate arranges, or the list
        // is given a null adapter.
        shapeList.setAdapter(shapeAdapter);

        // Produces 200 labels: indices 0 to 98 read "-99" to "-1", index 99 reads "0" and index
        // 199 reads "100", so both wheels centre on index 99.
        List<String> numbers = new ArrayList<>();
        for (int i = 1; i <= 200; i++) {
            if (i < 100) {
                numbers.add("-" + (100 - i));
            } else {
                numbers.add(String.valueOf(i - 100));
            }
        }

        xSeekBar.setItems(numbers);
        ySeekBar.setItems(numbers);

        setListener();
    }

    private void setListener() {

        rotationWheel.setListener(new HorizontalWheelView.Listener() {
            @Override
            public void onRotationChanged(double radians) {
                if (originalBitmap != null) {
                    // Rotation always starts from originalBitmap, less the angle a warp left in it, so
                    // wheel moves replace each other instead of stacking. The angle is truncated to
                    // whole degrees.
                    baseBitmap=FileUtils.rotateBitmap(originalBitmap,(int) (rotationWheel.getDegreesAngle() - originalAngle));
                    // When rotateBitmap returns null, the view, transformedBitmap and angle text
                    // keep their previous state.
                    if (baseBitmap!=null){
                        transformedBitmap=baseBitmap;
                        cropImageView.d0(baseBitmap).a(loadCallback);
                        // The label shows the wheel angle itself, rounded to whole degrees, not
                        // the smaller difference actually applied after a warp.
                        String thetaText = String.format(Locale.US, "%.0f°", rotationWheel.getDegreesAngle());
                        angleText.setText(thetaText);
                    }

                }
            }
        });

        ySeekBar.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(int index) {
                if (!ignoreSelection) {
                    applyPosition(index);
                    // The index is stored only for user selections, so it is what selectIndex
                    // restores on the next mode switch.
                    yIndex = index;
                }
                ignoreSelection = false;

            }
        });

        xSeekBar.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onWheelItemSelected(int index) {
                if (!ignoreSelection) {
                    applyPosition(index);
                    xIndex = index;
                }

                ignoreSelection = false;
            }
        });

        // Both wheels start on the "0" label; with no warp mode set and no transformed image yet,
        // a selection here changes no image.
        xSeekBar.selectIndex(99);
        ySeekBar.selectIndex(99);
    }



    /**
     * progress is a wheel index from 0 to 199, taken as index + 1 so the "0" label (index 99) is 100.
     * At 100 and above, positionValue equals that value; below 100 it is 300 - 2 * value, so index 49
     * gives 200 and index 0 gives 298. A value of 100 leaves the corners unchanged, and larger values
     * stretch one edge further.
     */
    private void applyPosition(int progress) {
        float progressPercentage;
        progress = progress + 1;

        progressPercentage = progress;

        // Dividing by 100 and comparing with 1 is the same as progress >= 100, so index 99 and
        // above take the + branch.
        if ((progressPercentage / 100) >= 1) {
            positionDirection = "+position";
            positionValue = progressPercentage;

        } else {
            positionDirection = "-position";
            positionValue = 300 - (2 * progress);
        }

        if (transformXMode) {


            //set start points according to the bitmap bounds
            if (positionDirection.equals("+position")) {
                // Corners of the untouched base, in top-left, bottom-left, bottom-right, top-right
                // order.
                startPoints = new float[]{0, 0, 0, bitmapHeight, bitmapWidth, bitmapHeight, bitmapWidth, 0};

                // Only the right edge moves. With positionValue 150 and height 1000, its top goes
                // to y -500 and its bottom to y 1500, so the right side spans 2000 against a
                // 1000-tall left side. At 100 the points equal startPoints.
                endPoints = new float[]{0, 0, 0, bitmapHeight, bitmapWidth, (positionValue / 100) * bitmapHeight, bitmapWidth, (1 - (positionValue / 100)) * bitmapHeight};


            } else if (positionDirection.equals("-position")) {
                startPoints = new float[]{0, 0, 0, bitmapHeight, bitmapWidth, bitmapHeight, bitmapWidth, 0};

                // The mirror case, on the left edge: index 49 gives positionValue 200, so with
                // height 1000 the left edge spans y -1000 to 2000 while the right edge stays put.
                endPoints = new float[]{0, (1 - (positionValue / 100)) * bitmapHeight, 0, (positionValue / 100) * bitmapHeight, bitmapWidth, bitmapHeight, bitmapWidth, 0};

            }

            if (baseBitmap != null) {

                transformedBitmap = warpBitmap(baseBitmap, startPoints, endPoints);
            }

        } else if (transformYMode) {

            if (positionDirection.equals("+position")) {
                startPoints = new float[]{0, 0, 0, bitmapHeight, bitmapWidth, bitmapHeight, bitmapWidth, 0};
                // Y mode widens the bottom edge instead: positionValue 150 with width 800 puts the
                // bottom corners at x -400 and x 1200.
                endPoints = new float[]{0, 0, (1 - (positionValue / 100)) * bitmapWidth, bitmapHeight, (positionValue / 100) * bitmapWidth, bitmapHeight, bitmapWidth, 0};


            } else if (positionDirection.equals("-position")) {
                startPoints = new float[]{0, 0, 0, bitmapHeight, bitmapWidth, bitmapHeight, bitmapWidth, 0};
                // Left of centre, the top edge widens, its corners going to x (1 - v/100) * width
                // and (v/100) * width while the bottom stays fixed.
                endPoints = new float[]{(1 - (positionValue / 100)) * bitmapWidth, 0, 0, bitmapHeight, bitmapWidth, bitmapHeight, (positionValue / 100) * bitmapWidth, 0};


            }

            if (baseBitmap != null) {

                transformedBitmap = warpBitmap(baseBitmap, startPoints, endPoints);
            }
        }

        // The warped image replaces originalBitmap, so later warps and rotations build on it.
        // Storing the wheel angle with it keeps a later rotation from applying that angle twice.
        if (transformedBitmap != null) {
            originalBitmap = transformedBitmap;
            originalAngle = rotationWheel.getDegreesAngle();

            cropImageView.d0(transformedBitmap).a(loadCallback);
        }
    }

    /**
     * Draws source through a four-point perspective matrix onto a new ARGB_8888 bitmap of the same
     * size. Parts mapped outside it are clipped, and areas no source pixel reaches stay
     * transparent. A null source gives null.
     */
    public Bitmap warpBitmap(Bitmap source, float[] src, float[] dst) {

        Bitmap warpedBit = null;

        if (source != null) {

            int width = source.getWidth();
            int height = source.getHeight();
            try {
                warpedBit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Canvas canvas = new Canvas(warpedBit);
                Matrix matrix = new Matrix();
                matrix.setPolyToPoly(src, 0, dst, 0, 4);
                canvas.drawBitmap(source, matrix, paint);

            } catch (OutOfMemoryError ex) {
                // After an OutOfMemoryError, a collection is requested and the whole allocation
                // and draw are tried once more.
                System.gc();

                try {
                    //retry
                    warpedBit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    Canvas canvas = new Canvas(warpedBit);
                    Matrix matrix = new Matrix();
                    matrix.setPolyToPoly(src, 0, dst, 0, 4);
                    canvas.drawBitmap(source, matrix, paint);
                } catch (OutOfMemoryError ex2) {

                }
            }

        }

        // A null result leaves transformedBitmap null in applyPosition, which then skips showing
        // the image.
        return warpedBit;
    }


    /**
     * Makes the latest rotation or warp the base for the next warp; with no transform yet, the
     * base is unchanged.
     */
    private void commitTransform() {
        if (transformedBitmap != null) {
            baseBitmap = transformedBitmap;
        }
    }


    /**
     * Crop the current image and hand the result to the save callback
     */
    private void cropAndSave() {

        // The crop result arrives in saveCallback, which finishes the activity once the image has
        // been stored.
        cropImageView.z(null).b(saveCallback);
    }

    /**
     * No-op error callback
     */
    private final ErrorCallback errorCallback = new ErrorCallback() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onError(@NotNull Throwable throwable) {

        }
    };

    /**
     * The crop callback used after cropping the current Bitmap
     * After Cropping the Image saved in  {@link SaveCallback#onSuccess(Bitmap)}
     */
    private final SaveCallback saveCallback = new SaveCallback() {
        // Returns Unit, as null, so it can be passed where a Kotlin function returning Unit is
        // expected, as executeOnUiThread requires.
        private Unit hideLoadingDialog() {
            if (saveDialog!=null && saveDialog.isShowing()) {
                saveDialog.dismiss();
            }
            return null;
        }

        @Override
        public void onError(@NotNull Throwable throwable) {
            hideLoadingDialog();
        }

        @Override
        public void onSuccess(Bitmap bitmap) {

            // A file-based session writes the crop to storage and returns its path. Otherwise the
            // crop replaces the shared BitmapHolder image, and the caller reads it from there.
            if (!TextUtils.isEmpty(sourcePath)) {
                new ImageSaver(bitmap, this::onSaved).execute();
            } else {
                BitmapHolder.Companion.clear();
                BitmapHolder.Companion.setBitmap(bitmap);
                setResult(RESULT_OK);
                finish();
            }
        }


        private void onSaved(@NotNull String s) {
            try {
                try {
                    // The dialog is dismissed on the UI thread, and the field is cleared even when
                    // that call throws.
                    ContextKt.executeOnUiThread(this::hideLoadingDialog);
                } catch (Exception ignored) {
                } finally {
                    saveDialog = null;
                }
                // The saved file is handed to the media scanner, and its path string becomes the
                // result intent's data URI.
                if (getBaseContext() != null) {
                    new MediaScanner(getBaseContext()).scan(s);
                }
                Intent intent = new Intent();
                intent.setData(Uri.parse(s));
                setResult(RESULT_OK, intent);
                finish();

            } catch (Exception ignored) {
            }
        }
    };


    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back closes the warp panel first when it is open and leaves the activity only on the
        // next press.
        if(rotateLayout.getVisibility()==View.VISIBLE){
            rotateLayout.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Toolbar save and done-bar done act the same: show a save dialog, then crop. Only one of
        // the two bars is visible, depending on fromFileSystem.
        if (id == R.id.imgSave) {
            saveDialog= new AppProgressDialog(this);
            saveDialog.show();
            cropAndSave();
        } else if (id == R.id.btn_done) {
            saveDialog= new AppProgressDialog(this);
            saveDialog.show();
            cropAndSave();
        } else if (id == R.id.btn_down) {
            finish();
        }
    }

    /**
     * Callback for ImageLoader. It stores the image as the rotation source and shows it, or closes
     * the loading dialog when nothing was decoded; the Unit return fits the Kotlin callback type.
     */
    private Unit onImageLoaded(Bitmap bitmap) {
        originalBitmap = bitmap;
        if (bitmap != null) {
            cropImageView.d0(bitmap).a(this.loadCallback);
        } else {
            loadingDialog.dismiss();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language and theme are applied before setContentView so the inflated layout uses them.
        ThemeUtils.setLanguage(this);
        ThemeModel theme= RemotConfigUtils.getThemeModel(this);
        setTheme(theme);
        setContentView(R.layout.activity_crop_image_view);

        ThemeUtils.setWindowBarColorsWhite(this);

        setToolText(this, this.getString(R.string.crop));

        // PATH carries the image file; an empty or missing value means the image is taken from
        // BitmapHolder instead.
        sourcePath = getIntent().getStringExtra("PATH");
        fromFileSystem=getIntent().getBooleanExtra("fromfs",false);
        shapeAdapter = new CropRatioAdapter(this);
        loadingDialog = new AppProgressDialog(this);
        // Shown before loading starts; each load branch below, or loadCallback, dismisses it.
        loadingDialog.show();
        initViews();

        // Any failure while styling is ignored, leaving whatever colours were already set.
        try {
            if (theme.isLightTheme()) {
                lightTheme=true;
                mainFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_white));
                cropButtonLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                frameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_white));
                rotateLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_white));
                doneLayout.setBackgroundResource(R.drawable.second_half_round_corner_light);
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                lightTheme=false;
                mainFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d));
                cropButtonLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.collage_new_ui));
                frameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d));
                rotateLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d));
                doneLayout.setBackgroundResource(R.drawable.top_half_round_corner);
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources().getColor(com.ixrovel.themelibrary.R.color.main_bg_d));
            }
        } catch (Exception ignored) {
        }

        if(!TextUtils.isEmpty(sourcePath)){
            File file = new File(sourcePath);
            // A path to a missing file only closes the dialog, leaving the view empty.
            if (file.exists()) {

                new ImageLoader(Uri.fromFile(file), cropImageView, this::onImageLoaded).execute();


            } else {
                loadingDialog.dismiss();
            }
        }else{
            // originalBitmap is filled from the holder so rotations have a source.
            originalBitmap=BitmapHolder.Companion.getBitmap();
            if (originalBitmap != null) {
                cropImageView.d0(BitmapHolder.Companion.getBitmap()).a(this.loadCallback);
            } else {
                loadingDialog.dismiss();
            }
        }

        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);


    }

    @Override
    public void onCropModeSelected(@Nullable CropImageView.CropMode cropMode) {
        // The TRANSFORMS entry shows or hides the extra transform items in the list, closing the
        // warp panel first if it is open.
        if (cropMode == CropImageView.CropMode.TRANSFORMS) {
            if (rotateLayout.getVisibility()==View.VISIBLE) {
                rotateLayout.setVisibility(View.GONE);
            }
            shapeAdapter.toggleExtraItems();
        }
        else if(cropMode==CropImageView.CropMode.TRANSFORMS_X){
            rotateLayout.setVisibility(View.VISIBLE);
            // The warp base is reset to the current image, and commitTransform then replaces it
            // with the latest rotation or warp if one exists. Sizes come from that base and
            // keep their previous values when it is null.
            baseBitmap=originalBitmap;
            commitTransform();

            if (baseBitmap != null) {
                bitmapWidth = baseBitmap.getWidth();
                bitmapHeight = baseBitmap.getHeight();
            }

            ySeekBar.setVisibility(View.GONE);
            xSeekBar.setVisibility(View.VISIBLE);

            // Picking this axis turns the other off; the second commitTransform repeats the same
            // assignment and leaves baseBitmap as it was.
            transformXMode = true;
            transformYMode = false;
            commitTransform();

            // The wheel is returned to this axis's stored index without warping, since
            // originalBitmap already carries that warp.
            ignoreSelection = true;
            xSeekBar.selectIndex(xIndex);

        }
        else if(cropMode==CropImageView.CropMode.TRANSFORMS_Y){
            rotateLayout.setVisibility(View.VISIBLE);
            baseBitmap=originalBitmap;
            commitTransform();
            if (baseBitmap != null) {
                bitmapWidth = baseBitmap.getWidth();
                bitmapHeight = baseBitmap.getHeight();
            }

            xSeekBar.setVisibility(View.GONE);
            ySeekBar.setVisibility(View.VISIBLE);

            // Same sequence as the X branch, with the axes swapped.
            transformYMode = true;
            transformXMode = false;
            commitTransform();

            ignoreSelection = true;
            ySeekBar.selectIndex(yIndex);

        }
        else {
            // Any other mode is a crop ratio, passed to both the crop view and the adapter.
            cropImageView.setCropMode(cropMode);
            shapeAdapter.setCropMode(cropMode);
        }
    }
}
