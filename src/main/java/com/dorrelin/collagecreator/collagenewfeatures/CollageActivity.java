/*
 * Hosts the collage editor screen on top of a shared base activity, whose fields (collage view,
 * fragments, padding, corner radius, sticker views, background) it reads and updates. When a
 * template is chosen, updateTemplateView builds a CollageView, sizes it from the container and
 * ratio mode, and one second later places it with the image source in the container. Two seek bars
 * and the collage fragment keep spacing and corner radius in step with the view. Sticker callbacks
 * manage which handle icons and borders are shown, and saveImage captures the header view and
 * writes it as a PNG on a background task before opening the done screen.
 */
package com.dorrelin.collagecreator.collagenewfeatures;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrelin.collagecreator.CollageBaseActivity;
import com.dorrelin.collagecreator.TemplateItem;
import com.dorrelin.imageeditor.AddTextFragment;
import com.dorrelin.imageeditor.tools.ToolType;
import com.ixrovel.datalibrary.imageloader.ImageLoader;
import com.ixrovel.themelibrary.DoneActivity;
import com.ixrovel.themelibrary.MediaScanner;
import com.ixrovel.themelibrary.coroutines.Presenter;

import collage.CollageItemView;
import collage.CollageStorage;
import collage.CollageUtils;
import collage.CollageView;
import collage.ImageItem;

import capture.ViewCapture;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;

import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextSticker;

import edit.collage.photoeditor.collagemaker.storycreator.R;

import sticker.StickerView;

public class CollageActivity extends CollageBaseActivity {
    /**
     * Bundle from onCreate, set before the base onCreate runs; updateTemplateView restores the
     * collage from it once and then clears it, so later template changes start fresh.
     */
    private Bundle savedState;
    private SeekBar spaceSeekBar;
    private SeekBar cornerSeekBar;

    /**
     * Index of the sticker last added or tapped; onSingleTapUp compares against it to decide
     * between selecting a new sticker and toggling the current one.
     */
    private int stickerIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collage_base;
    }

    /**
     * Puts the collage fragment into the second container, replacing whatever fragment is there;
     * it does nothing when either the container or the fragment is null.
     */
    protected void replaceFragment() {
        if (containerLayout2 != null && collageFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(containerLayout2.getId(), collageFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so ViewPump can intercept view inflation for every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void finish() {
        // Drops the background bitmap and releases the collage view before the activity finishes.
        releaseBackground();
        if (collageView != null) collageView.release();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to every attached fragment, so a fragment that started a request
        // receives its result even though it was launched through the activity.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Layout direction is fixed to left-to-right first, so the collage and tool panels do not
        // mirror in right-to-left locales.
        replaceFragment();

        spaceSeekBar = findViewById(R.id.spaceBar);
        // The listener is not attached yet, so this initial setProgress does not recompute the
        // padding.
        spaceSeekBar.setProgress((int) stickerPadding);
        spaceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to half its value as padding, e.g. progress 40 gives 20.0;
                // applyLayoutParams uses the inverse mapping (padding times 2) to set the bar
                // back.
                stickerPadding = seekBar.getProgress() * 150.0F / 300.0F;
                if (collageFragment != null) collageFragment.setPiecePadding((int) stickerPadding);
                if (collageView != null) collageView.setSpaceAndCorner(stickerPadding, cornerRadius);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cornerSeekBar = findViewById(R.id.cornerBar);
        cornerSeekBar.setProgress((int) cornerRadius);
        cornerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled by 1.25, e.g. progress 80 gives a radius of 100.0; the
                // fragment receives the raw progress value while the collage view receives the
                // scaled radius.
                cornerRadius = seekBar.getProgress() * 250.0F / 200.0F;
                if (collageFragment != null) collageFragment.setPieceRadian(progress);
                if (collageView != null) collageView.setSpaceAndCorner(stickerPadding, cornerRadius);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /* sticker view Implementations */

    @Override
    public void onStickerAdded(Sticker sticker) {
        // The new sticker is taken to be at the last position, so with one sticker the index
        // becomes 0.
        stickerIndex = stickerView.getStickerCount() - 1;
        currentSticker = sticker;
        // The text panel is only given the sticker when its fragment is attached; otherwise the
        // sticker is just recorded as current.
        if (sticker instanceof TextSticker && stickerFragment != null && stickerFragment.isAdded()) {
            TextSticker textSticker = (TextSticker) sticker;
            stickerFragment.setTextSticker(textSticker);
        }
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        currentSticker = sticker;
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            // Unlocked text stickers enable all three handle icons, while locked text and drawable
            // stickers get only the first two; if either border or icons is not fully showing,
            // both are switched off so they stay consistent.
            if (!textSticker.isLocked()) {
                stickerView.setIconsEnabled(true, true, true);
                if (!stickerView.isIconsShown() || !stickerView.isBorderShown()) {
                    stickerView.showBorderAndIcons(false, false);
                }

            } else {
                stickerView.setIconsEnabled(true, true, false);
            }
            if (stickerFragment != null && stickerFragment.isAdded()) {
                stickerFragment.setTextSticker(textSticker);
            }
        } else if (sticker instanceof DrawableSticker) {
            stickerView.setIconsEnabled(true, true, false);
        }
        // Borders on the neon and callout layers are hidden so only one layer shows a selection at
        // a time.
        if (neonsView != null && neonsView.isBorderShown() && neonsView.isIconsShown())
            neonsView.showBorderAndIcons(false, false);
        if (calloutView != null && calloutView.isBorderShown() && calloutView.isIconsShown())
            calloutView.showBorderAndIcons(false, false);
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // Deleting a text sticker hides the handles; for an unlocked one the tool panel also
            // returns to no tool.
            stickerView.showBorderAndIcons(false, false);
            if (!((TextSticker) sticker).isLocked()) {
                selectTool(ToolType.NONE);
            }

        }
    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {

    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {
        // Applies the same icon rules as onStickerClicked at touch-down, so the handles are
        // already correct while the sticker is dragged.
        if (sticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) sticker;
            if (textSticker.isLocked()) {
                stickerView.setIconsEnabled(true, true, false);
            } else {
                stickerView.setIconsEnabled(true, true, true);
                if (!stickerView.isIconsShown() || !stickerView.isBorderShown()) {
                    stickerView.showBorderAndIcons(false, false);
                }
            }
        } else if (sticker instanceof DrawableSticker) {
            stickerView.setIconsEnabled(true, true, false);
        }
    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // reopens the text editor for the sticker and adds the edited text as a new sticker
            TextSticker textSticker = (TextSticker) sticker;
            // The edited text comes back through the listener and is added by addTextSticker2; the
            // flipped sticker itself stays on the canvas.
            AddTextFragment.showAddTextDialog(this, textSticker.getText(), textSticker.getColor())
                    .setListener((s, color) -> addTextSticker2(s, color));
        }
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {

    }

    @Override
    public void onSingleTapConfirmed() {
    }

    @Override
    public void onSingleTapUp(int index, Sticker sticker) {
        // Tapping a different sticker shows its handles and records its index; tapping the same
        // index again toggles them, e.g. with index 2 stored, a tap on 0 shows handles, and a
        // second tap on 0 hides them.
        if (stickerIndex != index) {
            stickerView.showBorderAndIcons(true, true);
            stickerIndex = index;
        } else {
            if (stickerIndex == index) {
                if (stickerView.isBorderShown() && stickerView.isIconsShown()) {
                    stickerView.showBorderAndIcons(false, false);
                } else {
                    stickerView.showBorderAndIcons(true, true);
                }
            }
        }

    }

    @Override
    public void onStickerReplaced(Sticker sticker) {
        this.currentSticker = sticker;
    }

    private void addTextSticker2(String text, int color) {
        // Builds the sticker from the current text size, opacity and typeface, fitting the text
        // with resizeText before the typeface is applied.
        stickerView.addSticker(new TextSticker(this)
                .setTextColor(color)
                .setTextSize(textSizeValue)
                .setAlpha(textOpacity)
                .setText(text)
                .resizeText()
                .setTypeface(currentTypeface));
        stickerView.showBorderAndIcons(true, true);
        // Switches the tool panel to text and shows the selected tool's name in bold when the
        // label view exists.
        toolManager.setSelectedTool(ToolType.TEXT);
        setToolVisible(textContainer, true);
        if (!TextUtils.isEmpty(toolManager.getSelectedToolName())) {
            TextView textViewName = findViewById(R.id.label_name);
            if (textViewName != null) {
                textViewName.setTypeface(Typeface.DEFAULT_BOLD);
                textViewName.setText(toolManager.getSelectedToolName());
            }
        }
    }

    @Override
    protected void updateTemplateView(TemplateItem selectedItem) {
        // A new CollageView is built for each template selection from the template's photo items,
        // replacing the previous one.
        collageView = new CollageView(this, selectedItem.getPhotoItems());
        collageView.setQuickActionClickListener(new CollageView.CollageListener() {
            @Override
            public void onAddClicked() {
                CollageActivity.this.showImageGrid();
            }

            @Override
            public void onItemDeselected(CollageItemView data) {
                // Clears every item's selection, resets the fragment's selected index to -1 and
                // hides the item action sheet; the edit tools reappear only when the collage
                // layout is gone.
                if (collageView != null)
                    collageView.clearSelection();
                if (data != null) data.setItemSelected(false);

                if (collageFragment != null) collageFragment.setSelectedIndex(-1);
                if (itemActionSheet != null) itemActionSheet.hide();
                if (collageLayout.getVisibility() == View.GONE)
                    editToolLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onItemsSwapped(CollageItemView data, String path1, String path2) {

                try {
                    if (imagePaths != null) {
                        // Paths are mapped to their positions in imagePaths, and the fragment
                        // swaps only when both are found; any exception is swallowed so a failed
                        // lookup does not interrupt the swap in the view.
                        int ss = imagePaths.indexOf(path1);
                        int ss2 = imagePaths.indexOf(path2);
                        if (ss != -1 && ss2 != -1 && collageFragment != null)
                            collageFragment.swapItems(ss, ss2);
                    }
                } catch (Exception ignored) {
                }

                // After a swap the first image path is reloaded and passed to updateBitmap as the
                // background source; the catch absorbs failures such as an empty list or an
                // unreadable file.
                if (imagePaths != null
                        && imagePaths.size() >= 0)
                    try {
                        Uri img = Uri.fromFile(new File(imagePaths.get(0)));

                        new ImageLoader(img, imageSource, this::updateBitmap).execute();
                    } catch (Exception ignored) {
                    }
            }

            @Override
            public void onItemChanged(int pos) {
                if (collageFragment != null && collageView != null) {
                    // pos is the newly chosen item and the fragment's selected index is the
                    // previous one; both item views are looked up before refresh so both can be
                    // reloaded after the fragment moves its selection.
                    CollageItemView old = collageView.getItemView(pos);
                    int old_pos = collageFragment.getSelectedIndex();

                    CollageItemView new_item = collageView.getItemView(old_pos);
                    collageView.refresh();
                    collageFragment.swapSelected(pos, true);

                    if (old != null && new_item != null) {
                        old.reload();
                        new_item.reload();
                    }
                }
            }

            // Keeps the loaded bitmap for editing, seeds the background fragment unless blur was
            // skipped, and applies a pending blur with the fragment's current radius; null is
            // returned to satisfy the Kotlin Unit callback.
            private Unit updateBitmap(final Bitmap bitmap) {
                editBitmap = bitmap;
                if (!blurSkipped)
                    backgroundFragment.setInitBimap(bitmap);
                if (blurPending)
                    applyBlurBackground(bitmap, backgroundFragment.getRadius());
                return null;
            }

            @Override
            public void onItemSelected(CollageItemView item, int type, int pos) {
                // Tools are locked and cleared while an item is selected, and the previous
                // selection is cleared before the new item is marked.
                allowTools = false;
                selectTool(ToolType.NONE);
                itemActionSheet.show2();
                if (collageView != null)
                    collageView.clearSelection();

                if (collageFragment != null) collageFragment.setSelectedIndex(type);

                if (item != null) {
                    item.setItemSelected(true);
                }
                // When the edit tools are showing they are hidden in favour of the action sheet,
                // which is put in single-item mode when pos is 1.
                if (itemActionSheet != null && editToolLayout != null)
                    if (editToolLayout.getVisibility() == View.VISIBLE) {
                        itemActionSheet.setOnlyOneItem(pos == 1);
                        editToolLayout.setVisibility(View.GONE);
                        itemActionSheet.show2();
                    }
            }

        });

        // A background bitmap takes precedence over the solid colour.
        if (backgroundBitmap != null) {
            containerLayout.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
        } else {
            containerLayout.setBackgroundColor(selectedColor);
        }

        // The container's current size is the starting point; before the container has been laid
        // out, both values are 0.
        int w = containerLayout.getWidth();
        int h = containerLayout.getHeight();
        // Ratio mode 0 makes a square on the shorter side, e.g. 1080x1600 becomes 1080x1080; any
        // mode other than 0 or 2 keeps the container size.
        if (ratioMode == 0) {

            if (w > h) {
                w = h;
            } else {
                h = w;
            }


        } else if (ratioMode == 2) {
            // golden ratio
            if (w <= h) {
                // The longer side is cut to short side times 1.618 when there is room, otherwise
                // the short side is shrunk, e.g. 1080x1600: 1080x1.618 is about 1747, which is at
                // least 1600, so width becomes 1600/1.618, giving 988x1600; 1600x1080 likewise
                // gives 1600x988.
                if (w * 1.61803398875 >= h) {
                    w = (int) (h / 1.61803398875);
                } else {
                    h = (int) (w * 1.61803398875);
                }
            } else if (h <= w) {
                if (h * 1.61803398875 >= w) {
                    h = (int) (w / 1.61803398875);
                } else {
                    w = (int) (h * 1.61803398875);
                }
            }


        }

        // The view is set up with the final size, scale, spacing and radius before saved state is
        // applied, so the restore works on a configured view.
        aspectScale = CollageUtils.getScale(w, h);
        collageView.setup(w, h, aspectScale, stickerPadding, cornerRadius);

        if (savedState != null) {
            collageView.restoreState(savedState);
            savedState = null;
        }

        Log.d("heelo_image", "3.init " + w + "+++" + h);

        final FrameLayout.LayoutParams layParam = new FrameLayout.LayoutParams(w, h);
        // Placement is deferred by one second; the layout params captured here carry the size
        // computed above.
        containerLayout.postDelayed(() -> applyLayoutParams(layParam), 1000);
    }

    private void applyLayoutParams(FrameLayout.LayoutParams layParam) {
        layParam.gravity = Gravity.CENTER;
        // The container is emptied and the collage view is added first, so the image source added
        // after it sits on top with the same size and centring.
        containerLayout.removeAllViews();
        containerLayout.addView(collageView, layParam);
        containerLayout.removeView(imageSource);
        containerLayout.addView(imageSource, layParam);
        // Setting the bars fires their listeners when the value changes, so padding and radius are
        // recomputed from the integer progress, e.g. padding 20.0 becomes progress 40 and back to
        // 20.0.
        spaceSeekBar.setProgress((int) (stickerPadding * 300 / 150f));
        cornerSeekBar.setProgress((int) (cornerRadius * 200 / 250f));
        // A pending layoutApplied flag triggers one refresh after this pass; the flag is then
        // cleared so later placements do not refresh again.
        if (layoutApplied) {
            containerLayout.post(() -> redrawLayout(CollageActivity.this));
        }
        layoutApplied = false;
    }

    private void releaseBackground() {
        if (backgroundBitmap != null) {
            // Only the reference is dropped, and a garbage collection is requested; the bitmap is
            // not recycled here.
            backgroundBitmap = null;
            System.gc();
        }
    }

    private static void redrawLayout(final CollageActivity activity) {
        activity.collageView.refresh();
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void saveImage(final Context context) {
        // Sticker selection is cleared before the header view is captured, and the capture runs on
        // the calling thread before the background task starts.
        clearStickerSelection();

        final Bitmap collageBitmap = ViewCapture.capture(headerView);
        new Presenter(new Presenter.OnCoroutineScope() {
            File savedFile;
            String errorMessage;

            @Override
            public void doInBackground() {

                try {
                    // Files are named by the current time in milliseconds with a .png suffix
                    // inside the collage output folder, which is created if it is missing.
                    String filename = System.currentTimeMillis() + ".png";

                    File pictureDir = new File(CollageUtils.outputPath);
                    if (!pictureDir.exists())
                        pictureDir.mkdirs();

                    savedFile = new File(pictureDir, filename);
                    if (collageBitmap != null)
                        try (FileOutputStream out = new FileOutputStream(savedFile)) {
                            // PNG is lossless, so the quality argument of 100 has no effect; a
                            // false return from compress is turned into an IOException so it
                            // reaches the error path.
                            if (!collageBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new java.io.IOException("Could not write " + savedFile);
                        }
                    CollageStorage.registerSavedImage(savedFile.getAbsolutePath(), CollageActivity.this);

                } catch (Exception e) {
                    e.printStackTrace();
                    // The message is shown later as a toast, and clearing savedFile keeps the scan
                    // and the done screen from running for a failed write.
                    errorMessage = e.getMessage();
                    savedFile = null; // a failed write is not reported as saved
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    errorMessage = e.getMessage();
                }
            }

            @Override
            public void onPostExeCute() {
                if (loaderImage != null) loaderImage.dismiss();
                if (errorMessage != null) {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
                // The saved file is handed to the media scanner, and the done screen opens only if
                // the file actually exists on disk.
                if (savedFile != null) {
                    MediaScanner mediaScanner = new MediaScanner(context);
                    mediaScanner.scan(savedFile.getAbsolutePath());
                }
                if (savedFile != null && savedFile.exists()) {
                    DoneActivity.Companion.goToDoneActivity(CollageActivity.this, savedFile.getAbsolutePath());
                }
            }

            @Override
            public void onPreExeCute() {
                // The loader is shown before the background work starts and dismissed in
                // onPostExeCute.
                if (loaderImage != null) loaderImage.show();
            }
        }).startTask();
    }
}
