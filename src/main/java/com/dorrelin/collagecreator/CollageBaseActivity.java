/*
 * Runs a collage editor screen: the user picks photos, arranges them in a template or a puzzle
 * layout, and then adds stickers, neon and callout stickers, text, filters, colour adjustments and
 * a background. onCreate applies the theme, inflates the subclass layout, wires every view in
 * bindViews, attaches the tool fragments, and posts loadInitialImages so setCollageImages can
 * build templates from the intent's paths. Tool changes go through selectTool, which opens one
 * panel via setToolVisible, or closes them all on ToolType.NONE. The flags categoryActive,
 * toolsActive and allowTools change how selectTool, closeEditor and onBackPressed react.
 * imagePaths, currentTemplate, editBitmap and the blur flags are shared by the adapter, fragment
 * and EventBus callbacks. Subclasses supply the layout, draw a template and save the result.
 */
package com.dorrelin.collagecreator;

import static com.ixrovel.datalibrary.appbase.AppConstantKt.MANAGE_REQ_CODE;
import static com.ixrovel.datalibrary.appbase.AppConstantKt.SELECT_IMAGE_STICKER_REQUEST;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorrelin.FontAdapter;
import com.dorrelin.SingleItemSheet;
import com.dorrelin.bg.BackgroundFragment;
import com.dorrelin.collagecreator.collagenewfeatures.customview.AlbumListCustomView;
import com.dorrelin.collout.CallOutFragment;
import com.dorrelin.crop.CropImageViewActivity;
import com.dorrelin.imageeditor.AddTextFragment;
import com.dorrelin.imageeditor.EditImageActivity;
import com.dorrelin.imageeditor.background.SelectImageActivity;
import com.dorrelin.imageeditor.base.BaseActivity;
import com.dorrelin.imageeditor.sticker.ImageStickerFragment;
import com.dorrelin.imageeditor.sticker.ManageImageSticker;
import com.dorrelin.imageeditor.sticker.StickerFragment;
import com.dorrelin.imageeditor.text.TextProperties;
import com.dorrelin.imageeditor.tools.ToolType;
import com.dorrelin.neons.NeonsPagerFragment;
import com.dorrelin.neons.NeonsView;
import com.dorrelin.puzzle.CollageFragment;
import com.dorrelin.puzzle.PuzzleLayout;
import com.dorrelin.puzzle.PuzzlePiece;
import com.dorrelin.ratio.CropRatioRecyclerView;
import com.dorrelin.utils.BitmapHolder;
import com.google.android.material.tabs.TabLayout;
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity;
import com.ixrovel.datalibrary.imagedata.MediaStoreViewModel;
import com.ixrovel.datalibrary.imageloader.ImageLoader;
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData;
import com.ixrovel.datalibrary.utils.DataLibararyExtKt;
import com.ixrovel.datalibrary.utils.FILE_MIME_TYPE;
import com.ixrovel.shop.activity.ShopActivity;
import com.ixrovel.shop.network.Url;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BottomSheetUtilsKt;
import com.ixrovel.themelibrary.ContextKt;
import com.ixrovel.themelibrary.EntryInterstitialSingletone;
import com.ixrovel.themelibrary.Event;
import com.ixrovel.themelibrary.LoaderImage;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeKt;
import com.ixrovel.themelibrary.ThemeModel;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.extensions.RecyclerViewKt;
import com.ixrovel.themelibrary.extensions.ViewKt;
import com.ixrovel.themelibrary.ratiolayout.RatioDatumMode;
import com.ixrovel.themelibrary.ratiolayout.RatioFrameLayout;

import adapters.ImageGridAdapter;
import adapters.LayoutsAdapter;
import adapters.TemplateAdapter;

import adjust.AdjustEvent;

import utils.FileUtils;

import collage.CollageItemView;
import collage.CollageView;
import collageview.DefaultTemplates;
import collageview.PhotoItem;
import collage.CollageUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ja.burhanrashid52.photoeditor.ImageFilter.FiltersListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import layouts.PuzzleLayoutAdapter;
import layouts.PuzzleLayouts;

import emoji.EmojiAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import overlay.OverlayView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

import utils.AssetUtils;

import sticker.StickerView;

import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextSticker;

import templates.TemplateLoader;

import com.dorrelin.imageeditor.tools.ToolsAdapter;

import topbar.TopItem;

/**
 * Abstract base activity that implements the listener interfaces of its stickers, fragments and
 * adapters, so each callback lands here and can act on the shared collage state below.
 */
public abstract class CollageBaseActivity extends BaseActivity implements StickerView.StickerListener, ImageStickerFragment.OnFragmentInteractionListener,
    TemplateAdapter.OnTemplateSelectedListener, ImageGridAdapter.OnImagesChangedListener, AlbumListCustomView.AlbumClickListener, CollageFragment.CollageListener, FiltersListFragment.OnFilterSelectedListener,
    ToolsAdapter.OnToolSelectedListener, EmojiAdapter.OnEmojiClickListener, TextProperties.TextStyleListener, BackgroundFragment.BackgroundListener, NeonsView.CalloutsEventListener
{
  /**
   * Hidden while a tool panel is open and shown again when the panels close, through hideToolbarIn
   * and showToolbarIn.
   */
  protected View toolbarIn;
  /**
   * Starts disabled at 0.3 alpha; setCollageImages enables it only when at least one image is
   * chosen, and the quit layer's continue button checks isEnabled before it calls closeEditor.
   */
  ImageView doneButton;
  ImageView downButton;
  /**
   * The row of edit tools; setToolVisible hides it while any tool panel is showing and shows it
   * again when that panel closes.
   */
  protected View editToolLayout;
  // Content screens
  protected View neonsLayout, backgroundFrame, emojiStickerLayout;
  /**
   * Hosts collageView and the imageSource overlay for template collages. showEditContainer and
   * showCollageContainer keep only one of the two containers visible at a time.
   */
  protected RatioFrameLayout containerLayout;
  /**
   * Set in onCreate from the theme model; the tab listener reads it to choose black or grey800
   * text for an unselected tab.
   */
  private boolean lightTheme;
  protected RatioFrameLayout containerLayout2;
  /**
   * Parsed from the LANDING_VALUE extra in showTemplateGrid; when present, its type and name id
   * replace the separate intent extras.
   */
  private LandingValue landingValue;
  // Text
  protected TextProperties textProperties = new TextProperties();
  // Sticker & Neons
  protected StickerView stickerView;
  /**
   * Target of the font, alpha and colour callbacks; each of them acts only when this holds a
   * TextSticker.
   */
  protected Sticker currentSticker;
  /**
   * Created when the activity is constructed and attached to neonsLayout by addFragment in
   * onCreate; unlocked categories and loaded neon images are routed into it.
   */
  public NeonsPagerFragment neonsFragment = NeonsPagerFragment.Companion.newInstance();
  /**
   * Layer for neon stickers; its click listener in bindViews deselects the other two sticker
   * layers.
   */
  protected NeonsView neonsView;
  /**
   * Layer for callout stickers, marked as a callouts view in bindViews; callout edits, fonts and
   * events from the callout fragment all act on its current sticker.
   */
  protected NeonsView calloutView;
  TextView selectImageText;
  // Main tool & done row
  protected View mainToolLayout, doneLayout;
  protected View exitBg;
  /**
   * Supplies the sticker and emoji pages; selectTool opens it at page 0, at its last selected
   * page, or at page 1 for emoji.
   */
  protected StickerFragment stickerFragment = StickerFragment.Companion.newInstance();
  /**
   * Background picker; it receives each decoded first image as its blur source and reports colour,
   * bitmap and blur choices back through BackgroundListener.
   */
  protected BackgroundFragment backgroundFragment = BackgroundFragment.Companion.newInstance();
  protected FrameLayout mainFrame;
  /**
   * Template collage view placed inside containerLayout by applyRatioLayout; it is rebuilt there
   * for each new size.
   */
  protected CollageView collageView;

  protected RecyclerView outerRecycler;
  // Top area
  protected View headerView;
  /**
   * Overlay that explains swapping; onSwap shows it once per stored preference, and template,
   * layout or list changes hide it again.
   */
  protected View swapTutorial;
  LinearLayout spaceLayout;
  protected RecyclerView templatesRecycler;
  TextView discardText;
  // Sliders
  protected SeekBar redSeekBar, greenSeekBar, blueSeekBar, alphaSeekBar;
  TextView recreateAlbumText;
  AlbumListCustomView albumListView;
  /**
   * Sheet of actions for the selected collage cell; it is created in bindViews and onBackPressed
   * dereferences it without a null check.
   */
  protected ItemActionSheet itemActionSheet;
  // Album and grid stuff
  protected RecyclerView allImagesRecycler;
  // Sliders
  protected TextView brightnessText, saturationText, tempText, contrastText;
  /**
   * Created by openFilterFragment in onCreate; deep-link handling in showTemplateGrid pushes a
   * filter name into it.
   */
  protected FiltersListFragment filtersFragment;
  /**
   * Current background image, set by blur or bitmap picks and set to null whenever a plain colour
   * is chosen.
   */
  public Bitmap backgroundBitmap;
  protected CallOutFragment calloutFragment = CallOutFragment.Companion.newInstance();
  protected CollageFragment collageFragment = CollageFragment.Companion.create();
  /**
   * Panels and screens toggled by selectTool and closeEditor. editScreen and collageLayout are
   * swapped against each other: collageLayout holds the photo and template picker, and editScreen
   * holds the editing tools.
   */
  protected View filtersLayout,calloutsLayout,adjustLayout,collageLayout,editScreen,doneContainer;
  protected LoaderImage loaderImage;
  protected View quitLayout;
  protected TabLayout tabLayout;

  /**
   * Adapter for the tool row. It also records the selected tool, whose display name selectTool and
   * addTextSticker copy into the label.
   */
  protected final ToolsAdapter toolManager = new ToolsAdapter(this, true);

  protected RecyclerView toolsRecycler;

  protected RecyclerView albumsRecycler;
  /**
   * Set to true once a puzzle layout has been picked in onPuzzleLayoutSelected.
   */
  protected boolean layoutApplied;
  /**
   * Template shown in containerLayout; it must be non-null before onTemplateSelected or
   * onBitmapsChanged run, since both read it without a check.
   */
  protected TemplateItem currentTemplate;
  protected TemplateAdapter templateAdapter;
  protected PuzzleLayoutAdapter layoutController;
  protected ImageGridAdapter imageAdapter;
  protected MediaStoreViewModel mediaViewModel;
  // Misc
  protected Typeface currentTypeface;
  /**
   * Latest decoded first image from ImageLoader; the background fragment gets it as the source for
   * blurring.
   */
  protected Bitmap editBitmap;
  /**
   * When true, the next decode of the first image is blurred again with the background fragment's
   * radius; a colour or bitmap pick sets it back to false.
   */
  protected boolean blurPending;
  /**
   * When true, newly decoded images are not passed to the background fragment as its initial
   * bitmap in onCollageBitmapReady and onBackgroundBitmapReady.
   */
  protected boolean blurSkipped;
  /**
   * Read by applyRatioLayout: 0 squares the container, 2 applies the golden ratio, and any other
   * value keeps the measured size.
   */
  protected int ratioMode = 0;
  protected View textContainer;
  private CropRatioRecyclerView ratioRecycler;
  /**
   * setCollageImages rebuilds templates only for lists smaller than this, so a list of 101 or more
   * paths leaves the current template in place.
   */
  private int maxImageCount = 101;
  /**
   * Overlay recreated for each new image list; applyRatioLayout stacks it above collageView, and
   * loadBackgroundImage and onItemSwapped decode into it.
   */
  protected OverlayView imageSource;
    static {
      try { System.loadLibrary("NativeImageProcessor"); }
      catch (UnsatisfiedLinkError | Exception ignored) {}
    }
  // State
  public String currentPath = "";
  public int selectedColor = Color.WHITE;
  /**
   * Ordered paths of the chosen photos, where index i feeds template slot i and collage item i.
   * Swap, replace and crop results change entries in place, and setCollageImages keeps the
   * caller's list by reference.
   */
  protected ArrayList<String> imagePaths = new ArrayList<>();
  protected List<MediaStoreData> mediaList = new ArrayList<>();
  /**
   * Rebuilt by loadTemplates; setCollageImages reads its element at templateIndex as the current
   * template.
   */
  protected ArrayList<TemplateItem> filteredTemplates = new ArrayList<>();
  private LayoutsAdapter layoutAdapter;
  /**
   * Collects the paths of each template's filled slots when the user switches templates, so empty
   * slots in the new template can reuse them by index.
   */
  protected List<String> savedPaths = new ArrayList<>();
  /**
   * Spacing and corner radius passed to collageView.setup each time the ratio layout is rebuilt.
   */
  protected float stickerPadding = 4f, cornerRadius = 10f;
  protected float textSizeValue = 80f;
  /**
   * imageCount limits which templates loadTemplates keeps; textOpacity is the 0–255 alpha given to
   * new text stickers and reapplied on colour changes.
   */
  protected int imageCount = 0, textOpacity = 255;
  /**
   * Deep-link category from the intent; closeEditor and onBackPressed turn it into a ToolType with
   * valueOf to reopen that tool.
   */
  String category = "";
  /**
   * Scale computed from the container size by CollageUtils.getScale and passed to
   * collageView.setup.
   */
  protected float aspectScale = 1f;
  /**
   * Chooses the template source in loadTemplates: assets when true, DefaultTemplates otherwise.
   */
  private boolean showPremium = true;
  public Boolean categoryActive;
  /**
   * The chained assignment starts both flags at FALSE. They are unboxed in conditions, so they
   * must never be set to null.
   */
  public Boolean recentEditActive = categoryActive = Boolean.FALSE;
  protected Boolean allowTools;
  /**
   * Both start as TRUE. closeEditor sets toolsActive to FALSE, and onPieceSelected turns
   * allowTools off for one pass of selectTool.
   */
  public Boolean toolsActive = allowTools = Boolean.TRUE;
  boolean paused = false;

  /**
   * Draws the given template into containerLayout; it is called after template or image changes
   * and again once the container has been measured.
   */
  protected abstract void updateTemplateView(TemplateItem template);
  /**
   * Layout passed to setContentView; it must contain every id that bindViews, onCreate and
   * setupPremiumIcon look up.
   */
  protected abstract int getLayoutResId();
  /**
   * Called by the save button after every selection border and icon has been turned off.
   */
  protected abstract void saveImage(Context context);


  /**
   * Builds a template adapter and a puzzle-layout controller and wraps both in one LayoutsAdapter
   * shown as a horizontal list. A picked puzzle layout goes to onPuzzleLayoutSelected. Each call
   * from setCollageImages replaces all three adapters.
   */
  private void setupTemplates(ArrayList<TemplateItem> list) {
    layoutController = new PuzzleLayoutAdapter();
    templateAdapter = new TemplateAdapter(list, this);
    layoutController.setOnLayoutSelectedListener((puzzleLayout, i) ->
        onPuzzleLayoutSelected(puzzleLayout, i)
    );

    layoutAdapter = new LayoutsAdapter(imageCount, this, templateAdapter, layoutController);

    templatesRecycler.setLayoutManager(
        new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    );
    templatesRecycler.setAdapter(layoutAdapter);
  }
  /**
   * Showing a panel hides the edit tool row and the toolbar and shows the done row; hiding one
   * does the reverse. With a null view only the surrounding rows change, so the tool row is still
   * restored.
   */
  protected void setToolVisible(View view, boolean show) {
    if (show) {
      if (view != null) view.setVisibility(View.VISIBLE);
      if (editToolLayout != null && editToolLayout.getVisibility() == View.VISIBLE)
        editToolLayout.setVisibility(View.GONE);
      if (doneContainer != null && doneContainer.getVisibility() == View.GONE)
        doneContainer.setVisibility(View.VISIBLE);
      hideToolbarIn();
    } else {
      if (view != null && view.getVisibility() == View.VISIBLE)
        view.setVisibility(View.GONE);
      if (editToolLayout != null && editToolLayout.getVisibility() == View.GONE)
        editToolLayout.setVisibility(View.VISIBLE);
      if (doneContainer != null && doneContainer.getVisibility() == View.VISIBLE)
        doneContainer.setVisibility(View.GONE);
      showToolbarIn();
    }
  }

  /**
   * Shows the premium icon only for users without premium; tapping it opens the billing flow.
   */
  private void setupPremiumIcon() {
    if (!AssetUtils.INSTANCE.isPremium()) {
      findViewById(R.id.iconPremium).setVisibility(View.VISIBLE);
    } else {
      findViewById(R.id.iconPremium).setVisibility(View.GONE);
    }
    findViewById(R.id.iconPremium).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        launchNewIapBillingActivity();
      }
    });
  }

  private void hideToolbarIn() {
    if (toolbarIn != null && toolbarIn.getVisibility() == View.VISIBLE)
      toolbarIn.setVisibility(View.GONE);
  }

  /**
   * Passes the current imagePaths to the collage fragment with layout index 0 and registers this
   * activity as its listener, so the puzzle side follows each new image list.
   */
  private void applyCollageFragment() {
    if (collageFragment != null) {
      collageFragment.setListener(this);
      collageFragment.loadCollage(imagePaths, 0);
    }
  }

  /**
   * Switches to the puzzle container and makes the layout controller the active half of the shared
   * list.
   */
  private void showCollageContainer() {
    containerLayout.setVisibility(View.GONE);
    containerLayout2.setVisibility(View.VISIBLE);
    if (templateAdapter != null) templateAdapter.setActive(false);
    if (layoutController != null) layoutController.setActive(true);
  }

  /**
   * Called with null from onCreate and resetEditor, and with one bucket name from
   * clickedCustomAlbumBucket. Results are observed with this activity as lifecycle owner and go to
   * onAlbumImagesLoaded.
   */
  private void loadBucketImages(String[] buckets) {
    mediaViewModel = new ViewModelProvider(this).get(MediaStoreViewModel.class);
    mediaViewModel.loadAllBucketImages(buckets).observe(this, this::onAlbumImagesLoaded);
  }

  /**
   * Switches to the template container and makes the template adapter the active half of the
   * shared list.
   */
  private void showEditContainer() {
    containerLayout.setVisibility(View.VISIBLE);
    containerLayout2.setVisibility(View.GONE);
    if (templateAdapter != null) templateAdapter.setActive(true);
    if (layoutController != null) layoutController.setActive(false);
  }

  /**
   * Looks up and wires every view; it must run after setContentView. tabLayout is assigned before
   * setupTabs, which needs it. Click handlers refer to fields assigned later in this method, which
   * works because they only run after it returns.
   */
  private void bindViews() {
    ratioRecycler = findViewById(R.id.m_ratio_rv);
    labelName = findViewById(R.id.label_name);
    mainFrame   = findViewById(R.id.mainframe);
    mainToolLayout = findViewById(R.id.main_tool_layout);
    doneLayout = findViewById(R.id.done_layout);
    exitBg = findViewById(R.id.exit_bg);
    neonsLayout = findViewById(R.id.neons_layout);
    headerView = findViewById(R.id.header);
    swapTutorial = findViewById(R.id.swap_tutorial);
    swapTutorial.setOnClickListener(s -> onSwapTutorialClick(s));
    // Tapping the header clears the collage cell selection and hides the item sheet.
    headerView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (itemActionSheet != null)
        {
          itemActionSheet.onBackgroundClick();
          itemActionSheet.hide();
        }
      }
    });
    emojiStickerLayout = findViewById(R.id.emoji_sticker_layout);
    stickerView = findViewById(R.id.sticker_view);
    stickerView.setStickerListener(CollageBaseActivity.this);
    neonsView = findViewById(R.id.neons_view);
    // When a neon sticker is tapped, the plain and callout sticker layers drop their borders and
    // icons, so only one layer shows a selection.
    neonsView.setINeonsEventListener(new NeonsView.NeonsEventListener()
    {
      @Override
      public void onStickerAdded2()
      {

      }

      @Override
      public void onSingleTap()
      {

      }

      @Override
      public void onStickerClicked2()
      {
        if (stickerView != null &&
            stickerView.isShowBorder() &&
            stickerView.isShowIcons())
          stickerView.setShowBorderAndIcons(false, false);
        if (calloutView != null &&
            calloutView.isShowBorder() &&
            calloutView.isShowIcons())
          calloutView.setShowBorderAndIcons(false, false);
      }
    });
    calloutView = findViewById(R.id.call_out_view);
    calloutView.setFromCallouts(true);
    calloutView.setICalloutsEventListener(CollageBaseActivity.this);
    filtersLayout = findViewById(R.id.mRvFilters);
    calloutsLayout = findViewById(R.id.mFmCallouts);
    adjustLayout = findViewById(R.id.mAdjust);
    editScreen = findViewById(R.id.editScreen);
    doneContainer = findViewById(R.id.done_layout);
    textContainer = findViewById(R.id.fl_text_container);
    toolbarIn = findViewById(R.id.toolbarIn);
    collageLayout = findViewById(R.id.collage_layout);
    spaceLayout = findViewById(R.id.spaceLayout);
    containerLayout = findViewById(R.id.containerLayout);
    containerLayout2 = findViewById(R.id.containerLayout_2);
    selectImageText = findViewById(R.id.tv_selectImageText);
    albumListView = findViewById(R.id.albumView);
    albumListView.setAlbumClickListener(CollageBaseActivity.this);
    allImagesRecycler = findViewById(R.id.rv_allImages);
    toolsRecycler = findViewById(R.id.rvConstraintTools);
    albumsRecycler = findViewById(R.id.rv_allAlbums);
    templatesRecycler = findViewById(R.id.rv_templates);
    outerRecycler = findViewById(R.id.outter);
    quitLayout = findViewById(R.id.layout_quit);

    // Continue button on the quit layer: it slides the layer down and, only if images have been
    // chosen so the done button is enabled, switches to the edit screen.
    findViewById(R.id.m_continue).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        Animation slide_down = AnimationUtils.loadAnimation(getBaseContext(), R.anim.push_down_out);
        quitLayout.setAnimation(slide_down);
        quitLayout.setVisibility(View.GONE);
        if (doneButton.isEnabled()) closeEditor();
      }
    });

    // A tap on the quit layer outside its buttons goes through onBackPressed, which hides the
    // layer when no earlier back branch applies.
    quitLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    itemActionSheet = new ItemActionSheet(findViewById(R.id.one_item_sheet), false);
    discardText = findViewById(R.id.tv_discard);
    discardText.setOnClickListener(d -> onDiscardClick(d));
    // Clears the cell selection and turns off borders and icons on all three sticker layers, so
    // none of these handles is showing when the subclass saves.
    findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (itemActionSheet != null) {
          itemActionSheet.onBackgroundClick();
          itemActionSheet.hide();
        }
        if (stickerView != null &&
            stickerView.isShowBorder() &&
            stickerView.isShowIcons())
          stickerView.setShowBorderAndIcons(false, false);
        if (neonsView != null &&
            neonsView.isShowBorder() &&
            neonsView.isShowIcons())
          neonsView.setShowBorderAndIcons(false, false);
        if (calloutView != null &&
            calloutView.isShowBorder() &&
            calloutView.isShowIcons())
          calloutView.setShowBorderAndIcons(false, false);
        saveImage(getApplicationContext());
      }
    });
    recreateAlbumText = findViewById(R.id.tv_recreateAlbum);
    recreateAlbumText.setOnClickListener(r -> onRecreateAlbumClick(r));
    doneButton = findViewById(R.id.done);
    downButton = findViewById(R.id.btn_down);
    // Opens the edit screen, then reselects the current tool so its panel and label match the new
    // screen.
    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        closeEditor();
        selectTool(toolManager.getSelectedTool());
      }
    });
    backgroundFrame = findViewById(R.id.backgroudCollageFrame);
    editToolLayout = findViewById(R.id.editToolLayout);
    toolsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int i, int i2) {
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
      }
    });
    // The done button stays disabled until setCollageImages receives at least one image.
    doneButton.setEnabled(false);
    doneButton.setAlpha(0.3f);
    downButton.setOnClickListener(b -> onDownClick(b));
    findViewById(R.id.btn_done).setOnClickListener(bd -> onDoneButtonClick(bd));
    tabLayout = findViewById(R.id.tab_layout);
    LinearLayoutManager horizontalManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    toolsRecycler.setLayoutManager(horizontalManager);
    toolsRecycler.setAdapter(toolManager);
    setupTabs();
    // Half a second after binding, this forces the template container visible and the template
    // adapter active, whatever loadInitialImages set in the meantime.
    new Handler().postDelayed(() -> showEditContainer(), 500);
    // A ratio picked in the ratio list, such as 3 by 4, goes to applyContainerRatio.
    ratioRecycler.setIChangeRatioListener((widthRatio, heightRatio)
        -> applyContainerRatio(widthRatio, heightRatio)
    );
  }

  /**
   * ImageLoader callback after the first image of a new list has been decoded. It stores the
   * bitmap, passes it to the background fragment unless blurSkipped is set, and blurs it again if
   * a blur background is pending. It returns null because the Kotlin callback's return type is
   * Unit.
   */
  private Unit onCollageBitmapReady(Bitmap bitmap) {
    this.editBitmap = bitmap;
    if (!blurSkipped) backgroundFragment.setInitBimap(bitmap);
    if (blurPending) applyBlurBackground(bitmap, backgroundFragment.getRadius());
    return null;
  }

  /**
   * Empty results are ignored, so the previous grid stays; otherwise the items are sorted by
   * last-modified date, kept in mediaList and shown in the grid.
   */
  private void onAlbumImagesLoaded(List data) {
    if (data.size() > 0) {
      DataLibararyExtKt.sortLastModifyDate(data);
      mediaList = data;
      setupImageGrid(data);
    }
  }

  private static void onSwapTutorialClick(View view1) {

  }
  /**
   * Both the discard and recreate-album actions just close the activity.
   */
  private void onDiscardClick(View view) {
    finish();
  }
  private void onRecreateAlbumClick(View view) {
    finish();
  }
  /**
   * The down and done buttons both close the open tool panel and deselect every sticker layer.
   */
  private void onDownClick(View view) {
    selectTool(ToolType.NONE);
    clearStickerSelection();
  }
  private void onDoneButtonClick(View view) {
    selectTool(ToolType.NONE);
    clearStickerSelection();
  }


  /**
   * The axis that stays fixed follows the longer side: 3 by 4 gives DATUM_HEIGHT, 16 by 9 gives
   * DATUM_WIDTH and 1 by 1 gives DATUM_AUTO. The relayout is posted so it reads containerLayout's
   * size only after the new ratio has been measured.
   */
  private void applyContainerRatio(int w, int h) {
    RatioDatumMode datumMode = h > w ? RatioDatumMode.DATUM_HEIGHT
        : (h < w) ? RatioDatumMode.DATUM_WIDTH
        : RatioDatumMode.DATUM_AUTO;
    if (containerLayout2 != null) {
      containerLayout2.setRatio(datumMode, w, h);
      containerLayout.post(this::applyRatioLayout);
    }
    if (containerLayout != null)
      containerLayout.setRatio(datumMode, w, h);
  }

  /**
   * An empty name is ignored. The applied flag is cleared before the name is set, so the fragment
   * treats it as a new filter to apply.
   */
  private void applyFilterByName(String filterName) {
    if (filtersFragment != null && !TextUtils.isEmpty(filterName)) {
      filtersFragment.setFilterApplied(false);
      filtersFragment.setFilterName(filterName);
    }
  }
  /**
   * Forwards a deep-link id to the neons fragment, which unlocks that category.
   */
  private void loadNeonsUrl(String stringId) {
    if (neonsFragment != null)
      neonsFragment.onCategoryUnlocked(stringId);
  }
  /**
   * Forwards a deep-link id to the sticker fragment, which refreshes its categories.
   */
  private void loadStickerUrl(String stringId) {
    if (stickerFragment != null)
      stickerFragment.refreshCategories(stringId);
  }

  /**
   * Result of the add-text dialog. The new sticker takes the current typeface, text size and
   * opacity. TextProperties is attached only if it is not attached already, using
   * commitAllowingStateLoss so the commit does not throw after state is saved. Then the text panel
   * opens and TEXT is marked as selected.
   */
  private void addTextSticker(String text, int color) {
    stickerView.addSticker(
        new TextSticker(this)
            .setTypeface(currentTypeface)
            .setTextSize(textSizeValue)
            .setText(text)
            .setTextColor(color)
            .resizeText()
            .setAlpha(textOpacity),
        1
    );
    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
    if (textProperties != null && !textProperties.isAdded()) {
      t.replace(textContainer.getId(), textProperties, textProperties.getTag());
      t.commitAllowingStateLoss();
    }
    setToolVisible(textContainer, true);
    toolManager.setSelectedTool(ToolType.TEXT);
    if (!TextUtils.isEmpty(toolManager.getSelectedToolName()) && labelName != null)
      labelName.setText(toolManager.getSelectedToolName());
  }
  /**
   * Prefixes the value with # and applies it as a background colour; for example "FF0000" gives
   * red. Any parse failure, including a null or non-colour value, is ignored.
   */
  private void applyBackgroundColorHex(String hex) {
    try {
      OnClickBackground(Color.parseColor("#" + hex));
    } catch (Exception ignored) {}
  }

  /**
   * Result of editing a callout's text. The current callout takes the new text and colour if it is
   * a TextSticker, shows its handles, and the callouts panel opens; other panels are closed first
   * with NONE when it was hidden. The label is shown in bold.
   */
  private void updateCalloutSticker(String text, int color) {
    if (this.calloutView == null) return;
    Sticker sticker = calloutView.getCurrentSticker();
    if (sticker instanceof TextSticker) {
      calloutView.replace(((TextSticker) sticker).setTextColor(color).setText(text).resizeText());
    }
    calloutView.setShowBorderAndIcons(true, true);
    String label = null;
    if (toolManager != null) {
      toolManager.setSelectedTool(ToolType.CALLOUTS);
      label = toolManager.getSelectedToolName();
    }
    if (calloutsLayout != null && calloutsLayout.getVisibility() == View.GONE) {
      selectTool(ToolType.NONE);
      setToolVisible(calloutsLayout, true);
    }
    if (calloutFragment != null && calloutFragment.isAdded()) {
      calloutFragment.refreshCallouts();
    }
    if (!TextUtils.isEmpty(label)) {
      TextView lbl = findViewById(R.id.label_name);
      if (lbl != null) {
        lbl.setTypeface(Typeface.DEFAULT_BOLD);
        if (label != null) lbl.setText(label);
      }
    }
  }

  /**
   * With paths from the intent it builds the collage, selects the Layout tab and the template
   * grid, and then runs the deep-link handling in showTemplateGrid. Without paths only the photo
   * grid is shown and deep-link extras are not read.
   */
  private void loadInitialImages() {
    if (imagePaths != null && imagePaths.size() > 0) {
      setCollageImages(0, imagePaths);
      TabLayout.Tab tab = tabLayout.getTabAt(0);
      if (tab != null) tab.select();
      showAlbumGrid();
      showTemplateGrid();
    } else {
      showImageGrid();
    }
  }

  /**
   * Same handling as onCollageBitmapReady; it is used after a swap, when the first image may have
   * changed.
   */
  private Unit onBackgroundBitmapReady(Bitmap bitmap) {
    this.editBitmap = bitmap;
    if (!blurSkipped) backgroundFragment.setInitBimap(bitmap);
    if (blurPending) applyBlurBackground(bitmap, backgroundFragment.getRadius());
    return null;
  }

  /**
   * Both label helpers are posted from selectTool, so the text is read after the tool manager has
   * recorded the new selection.
   */
  private void updateLabelText() {
    labelName.setText(toolManager.getSelectedToolName());
  }
  private void updateLabelView(TextView tv) {
    tv.setText(toolManager.getSelectedToolName());
  }

  /**
   * Used when the background tool opens. It always passes the bitmap to the background fragment,
   * ignoring blurSkipped, and never starts a blur.
   */
  private Unit onPreviewBitmapReady(Bitmap bitmap) {
    this.editBitmap = bitmap;
    backgroundFragment.setInitBimap(bitmap);
    return null;
  }

  /**
   * Reads the selected index before the sheet is hidden, then removes that same index from the
   * collage fragment and the grid adapter so their lists stay aligned. The tool row comes back
   * only when the picker is not showing.
   */
  private void confirmDelete(Dialog dialog, View view) {
    int index = getSelectedImageIndex();
    if (itemActionSheet != null) {
      if (collageLayout.getVisibility() == View.GONE)
        editToolLayout.setVisibility(View.VISIBLE);
      itemActionSheet.hide();
    }
    if (collageFragment != null)
      collageFragment.removeItem(index);
    if (imageAdapter != null)
      imageAdapter.removeItem(index);
    if (dialog != null) dialog.dismiss();
  }
  private static void dismissDialog(Dialog dialog, View view) {
    if (dialog != null) dialog.dismiss();
  }

  /**
   * Switches to the puzzle container and lays the current paths out in the chosen layout. The list
   * position is not used.
   */
  private void onPuzzleLayoutSelected(PuzzleLayout puzzleLayout, int index) {
    layoutApplied = true;
    if (collageFragment != null) {
      showCollageContainer();
      collageFragment.setListener(this);
      collageFragment.setCollageLayout(imagePaths, puzzleLayout);
      if (swapTutorial != null) swapTutorial.setVisibility(View.GONE);
    }
  }

  /**
   * Creates a new filter list fragment and puts it in the filter panel under the tag "filter"; any
   * exception during this is ignored.
   */
  private void openFilterFragment() {
    try {
      filtersFragment = FiltersListFragment.Companion.newInstance();
      filtersFragment.setListener(this);
      FragmentTransaction t = getSupportFragmentManager().beginTransaction();
      t.replace(filtersLayout.getId(), filtersFragment, "filter");
      t.commitAllowingStateLoss();
    } catch (Exception ignored) {}
  }

  /**
   * Skips null fragments and fragments already added, so repeated calls do not attach a fragment
   * twice. replace clears whatever the container held before.
   */
  private void addFragment(Fragment fragment, String tag, int container) {
    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
    if (fragment != null && !fragment.isAdded()) {
      t.replace(container, fragment, tag);
      t.commitAllowingStateLoss();
    }
  }

  /**
   * With 1 to 9 images, only templates with exactly that many photo slots are kept; 3 images keep
   * only 3-slot templates. A count of 0 or above 9 keeps every template. If no template matches,
   * the list is empty and the lookup in setCollageImages throws.
   */
  private void loadTemplates(boolean showPremium) {
    ArrayList<TemplateItem> allItems = new ArrayList<>();
    if (showPremium) allItems.addAll(TemplateLoader.loadFromAssets(CollageBaseActivity.this));
    else allItems.addAll(DefaultTemplates.getTemplates());
    filteredTemplates = new ArrayList<>();
    if (imageCount > 0 && imageCount <= 9) {
      for (TemplateItem it : allItems)
        if (it.getPhotoItems().size() == imageCount) filteredTemplates.add(it);
    } else {
      filteredTemplates.addAll(allItems);
    }
  }

  /**
   * Reads the deep-link extras and lets LANDING_VALUE override type, category and name id. A known
   * category sets categoryActive, opens that tool and scrolls the tool row to the given position.
   * RECENT_EDIT only sets recentEditActive. Last, the remote bitmap is requested, with any
   * exception ignored.
   */
  private void showTemplateGrid() {
    category = getIntent().getStringExtra("category");
    String url = getIntent().getStringExtra("url");
    String type = getIntent().getStringExtra("type");
    String nameId = getIntent().getStringExtra("nameId");
    boolean notFromCarousel = getIntent().getBooleanExtra("notFromCarousel", false);
    landingValue = LandingValue.Companion.fromValue(getIntent().getStringExtra("LANDING_VALUE"));
    if (landingValue != null) {
      type = landingValue.getType();
      category = landingValue.getType();
      nameId = landingValue.getNameId();
    }
    if (!TextUtils.isEmpty(category) && category.equalsIgnoreCase("FILTER")) {
      categoryActive = Boolean.TRUE;
      selectTool(ToolType.FILTER);
      toolManager.setSelectedTool(ToolType.FILTER);
      // The filter fragment normally exists here because onCreate created it; if it does not, the
      // name is applied after the filter panel's next layout pass.
      if (filtersFragment != null) {
        if (!TextUtils.isEmpty(nameId)) {
          filtersFragment.setFilterApplied(false);
          filtersFragment.setFilterName(nameId);
        }
      } else if (filtersLayout != null) {
        final String finalNameId = nameId;
        filtersLayout.post(new Runnable() {
          @Override
          public void run() {
            applyFilterByName(finalNameId);
          }
        });
      }
    } else if (!TextUtils.isEmpty(category) && category.equalsIgnoreCase(EditImageActivity.NEONS_CATEGORY)) {
      categoryActive = Boolean.TRUE;
      selectTool(ToolType.NEONS);
      toolManager.setSelectedTool(ToolType.NEONS);
      final String finalNameId = nameId;
      // The neon category id is forwarded a second later, and the sticker id below is forwarded
      // the same way through the sticker panel.
      new Handler().postDelayed(() -> loadNeonsUrl(finalNameId), 1000);
      RecyclerViewKt.setScrollPositionOfRecyclerView(toolsRecycler, 2);
    } else if (!TextUtils.isEmpty(category) && category.equalsIgnoreCase("STICKER")) {
      categoryActive = Boolean.TRUE;
      selectTool(ToolType.STICKER);
      toolManager.setSelectedTool(ToolType.STICKER);
      final String finalNameId = nameId;
      emojiStickerLayout.postDelayed(() -> loadStickerUrl(finalNameId), 1000);
      RecyclerViewKt.setScrollPositionOfRecyclerView(toolsRecycler, 4);
    } else if (!TextUtils.isEmpty(category) &&
        (category.equalsIgnoreCase("BACKGROUND") || category.equalsIgnoreCase("bg"))) {
      selectTool(ToolType.BACKGROUND);
      categoryActive = Boolean.TRUE;
      toolManager.setSelectedTool(ToolType.BACKGROUND);
      RecyclerViewKt.setScrollPositionOfRecyclerView(toolsRecycler, 3);
    } else if (!TextUtils.isEmpty(category) && category.equalsIgnoreCase("RECENT_EDIT")) {
      recentEditActive = Boolean.TRUE;
    }
    try {
      loadAuthorizedBitmap(url, type, nameId, notFromCarousel);
    } catch (Exception ignored) {}
  }

  private void openTextEditor() {
    AddTextFragment.showAddTextDialog(this, "", 0)
        .setListener((inputText, colorCode) -> addTextSticker(inputText, colorCode));
  }

  /**
   * Called after the result that ends an editing session. It clears the background and paths,
   * empties the collage, selects the first tab, removes stickers from all three layers, reloads
   * every album and returns to the photo picker.
   */
  private void resetEditor() {
    currentPath = "";
    backgroundBitmap = null;
    selectedColor = Color.WHITE;
    imagePaths = new ArrayList<>();
    setCollageImages(0, imagePaths);
    tabLayout.getTabAt(0).select();
    if (neonsView != null) neonsView.removeAllStickers();
    if (calloutView != null) calloutView.removeAllStickers();
    if (stickerView != null) stickerView.removeAllStickers();
    loadBucketImages(null);
    showImageGrid(); // as at start with no photos: the grid opens for picking
    if (editScreen != null) editScreen.setVisibility(View.GONE);
    if (collageLayout != null) collageLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Offline devices get the network sheet instead. The remote config JSON is read on a worker
   * thread, and the billing screen is launched on the UI thread with request code 10000 only if
   * that JSON is not null. Every failure is swallowed.
   */
  private void launchNewIapBillingActivity() {
    try {
      if (!ThemeUtils.isDeviceOnline(this)) {
        BottomSheetUtilsKt.showNetworkSheet(this);
        return;
      }

      (new Thread(new Runnable() {
        @Override
        public void run() {
          try
          {
            final String originalJson = AssetUtils.INSTANCE.getRemoteConfigString(CollageBaseActivity.this,"IapDefaultJsonData");
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                try {
                  if (originalJson != null)
                    IapNewBillingActivity.Companion.launch(CollageBaseActivity.this, 10000, new IapNewBillingActivity.Params(originalJson));
                }
                catch (Exception ignored) {

                }
              }
            });
          }
          catch (Exception ignored)
          {

          }
        }
      })).start();

    }
    catch (Exception ignored)
    {

    }
  }
  /**
   * Applies a font chosen in the callout fragment to the current callout, and only when it is a
   * TextSticker, then redraws the callout layer.
   */
  private void applyFontToSticker(Typeface typeface) {
    if (calloutView == null) return;
    Sticker sticker = calloutView.getCurrentSticker();
    if (sticker instanceof TextSticker) {
      ((TextSticker) sticker).setTypeface(typeface).resizeText();
      calloutView.replace(sticker);
      calloutView.invalidate();
    }
  }

  /**
   * Text size works as a flag: 16 gives the unselected style, medium weight with no background;
   * any other size gives bold text on the selected-tab background.
   */
  private void styleTab(TabLayout.Tab tab, int textSize, int colorRes) {
    View customView = tab.getCustomView();
    if (customView != null) {
      TextView textView = customView.findViewById(R.id.tabTV);
      if (textView != null) {
        if (textSize == 16) {
          ViewKt.getRobotoMedium(textView);
          customView.setBackgroundResource(0);
        } else {
          ViewKt.getTypeFaceRobotoBold(textView);
          customView.setBackgroundResource(R.drawable.tab_select_bg);
        }
        textView.setTextSize(textSize);
        textView.setTextColor(ContextCompat.getColor(customView.getContext(), colorRes));
      }
    }
  }
  /**
   * Decodes the first chosen image into the overlay; the bitmap reaches the background fragment
   * through onPreviewBitmapReady. With no images nothing is decoded.
   */
  private void loadBackgroundImage() {
    if (imagePaths != null && imagePaths.size() > 0) {
      new ImageLoader(
          Uri.fromFile(new File(imagePaths.get(0))),
          imageSource,
          CollageBaseActivity.this::onPreviewBitmapReady
      ).execute();
    }
  }

  /**
   * Shows the images four per row; the adapter gets imagePaths so it can mark which photos are
   * already in the collage.
   */
  private void setupImageGrid(List<MediaStoreData> images) {
    imageAdapter = new ImageGridAdapter(this, images, this, imagePaths);
    allImagesRecycler.setLayoutManager(new GridLayoutManager(this, 4));
    allImagesRecycler.setAdapter(imageAdapter);
  }

  /**
   * Tab 0 is Layout and tab 1 is Border. Picking either tab with no images selects tab 0 again and
   * shows a toast; otherwise tab 0 shows the template list and tab 1 shows the spacing controls.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void setupTabs() {
    TabLayout.Tab tab1 = tabLayout.getTabAt(0);
    TabLayout.Tab tab2 = tabLayout.getTabAt(1);
    if (tab1 != null) tab1.setCustomView(createTabView("Layout", 18, R.color.white));
    if (tab2 != null) {
      if (lightTheme) tab2.setCustomView(createTabView("Border", 16, R.color.black));
      else tab2.setCustomView(createTabView("Border", 16, R.color.grey800));
    }
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        styleTab(tab, 18, R.color.white);
        if (tab == tabLayout.getTabAt(0)) {
          if (imagePaths.size() == 0) {
            tabLayout.getTabAt(0).select();
            ThemeKt.showToast(CollageBaseActivity.this, R.color.collage_blue_color, "Please select image first");
          } else {
            showAlbumGrid();
          }
        } else {
          if (imagePaths.size() == 0) {
            tabLayout.getTabAt(0).select();
            Toast.makeText(getApplicationContext(), "Please select image first", Toast.LENGTH_LONG).show();
          } else {
            showSpaceLayout();
          }
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        if (lightTheme) styleTab(tab, 16, R.color.black);
        else styleTab(tab, 16, R.color.grey800);
      }
    });
  }
  protected TextView labelName;

  /**
   * Shows progress relative to the bar's midpoint, divided by factor. With max 200, progress 150
   * shows "+50", progress 40 shows "-60" and progress 100 shows "0".
   */
  private void setSeekBarText(SeekBar seekbar, int progress, float factor, TextView textView) {
    if (seekbar == null) return;
    int midpoint = seekbar.getMax() / 2;
    if (progress > midpoint) {
      int val = (int) (-(midpoint - progress) / factor);
      textView.setText("+" + val);
    } else {
      int val = (int) (-(midpoint - progress) / factor);
      textView.setText("" + val);
    }
  }
  /**
   * The red, green, blue and alpha bars drive brightness, contrast, saturation and temperature.
   * Labels update while the user drags, but the collage fragment receives the value only when the
   * finger lifts.
   */
  private void setSeekbarListener() {
    brightnessText = findViewById(R.id.brightnessCount);
    saturationText = findViewById(R.id.saturationCount);
    tempText = findViewById(R.id.tempCount);
    contrastText = findViewById(R.id.contrastCount);
    redSeekBar = findViewById(R.id.sb_red);
    greenSeekBar = findViewById(R.id.sb_green);
    blueSeekBar = findViewById(R.id.sb_blue);
    alphaSeekBar = findViewById(R.id.sb_alpha);
    redSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        setSeekBarText(seekbar, progress, 1f, brightnessText);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekbar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekbar) {
        if (collageFragment != null) collageFragment.setBrightness(seekbar.getProgress());
      }
    });
    greenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        setSeekBarText(seekbar, progress, 1f, contrastText);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekbar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekbar) {
        if (collageFragment != null) collageFragment.setContrast(seekbar.getProgress());
      }
    });
    blueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        setSeekBarText(seekbar, progress, 1f, saturationText);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekbar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekbar) {
        if (collageFragment != null) collageFragment.setSaturation(seekbar.getProgress());
      }
    });
    alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        setSeekBarText(seekbar, progress, 1f, tempText);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekbar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekbar) {
        if (collageFragment != null) collageFragment.setTemp(seekbar.getProgress());
      }
    });
  }

  /**
   * Delete confirmation dialog: yes goes to confirmDelete and no just dismisses it.
   */
  private void showDeleteDialog() {
    final Dialog dialog = new Dialog(this);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.collage_item_delete);
    TextView title = (TextView) dialog.findViewById(R.id.cm);
    title.setTypeface(Typeface.DEFAULT_BOLD);
    dialog.findViewById(R.id.yes).setOnClickListener(v -> confirmDelete(dialog, v));
    dialog.findViewById(R.id.no).setOnClickListener(v -> dismissDialog(dialog, v));
    dialog.show();
  }

  /**
   * When categoryActive is set, the first call clears it and toolsActive, reopens the deep-link
   * category tool, shows the edit screen and returns early without deselecting stickers. A
   * category with no matching ToolType makes valueOf throw, and that is ignored. Other calls show
   * the edit screen and tool row, hide the picker, deselect stickers and restore the toolbar.
   */
  private void closeEditor() {
    if (categoryActive) {
      toolsActive = categoryActive = Boolean.FALSE;
      try {
        if (category != null &&
            !category.isEmpty() &&
            !category.toUpperCase().trim().equals("")) {
          selectTool(ToolType.valueOf(category.toUpperCase()));
        }
      } catch (Exception ignored) {}
      editScreen.setVisibility(View.VISIBLE);
      collageLayout.setVisibility(View.GONE);
      return;
    }
    if (editScreen != null) {
      editScreen.setVisibility(View.VISIBLE);
      editToolLayout.setVisibility(View.VISIBLE);
    }
    if (collageLayout != null) collageLayout.setVisibility(View.GONE);
    if (stickerView != null &&
        stickerView.isShowBorder() &&
        stickerView.isShowIcons())
      stickerView.setShowBorderAndIcons(false, false);
    if (neonsView != null &&
        neonsView.isShowBorder() &&
        neonsView.isShowIcons())
      neonsView.setShowBorderAndIcons(false, false);
    if (calloutView != null &&
        calloutView.isShowBorder() &&
        calloutView.isShowIcons())
      calloutView.setShowBorderAndIcons(false, false);
    showToolbarIn();
  }

  /**
   * Slides the quit layer up; back or continue hides it again.
   */
  private void showQuitLayer() {
    Animation slidein = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
    quitLayout.setAnimation(slidein);
    quitLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Uses the same size flag as styleTab: 16 gives the unselected look, and any other size adds the
   * selected background.
   */
  private View createTabView(String title, int textSize, int colorRes) {
    View view = getLayoutInflater().inflate(R.layout.tab_customview, null);
    TextView textView = (TextView) view.findViewById(R.id.tabTV);
    textView.setText(title);
    textView.setTextSize(textSize);
    if (textSize == 16) {
      ViewKt.getRobotoMedium(textView);
    } else {
      ViewKt.getTypeFaceRobotoBold(textView);
      view.setBackgroundResource(R.drawable.tab_select_bg);
    }
    textView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    return view;
  }

  /**
   * Defaults to the collage fragment's index, or -1 when there is no fragment. While the template
   * container is visible, collageView's selection is used instead. Callers must treat -1 as "no
   * cell".
   */
  private int getSelectedImageIndex() {
    int idx = (collageFragment != null) ? collageFragment.getCurrentIndex() : -1;
    if (containerLayout.getVisibility() == View.VISIBLE && collageView != null)
      idx = collageView.getSelectedIndex();
    return idx;
  }
  private void showToolbarIn() {
    if (toolbarIn != null && toolbarIn.getVisibility() == View.GONE)
      toolbarIn.setVisibility(View.VISIBLE);
  }

  /**
   * Swaps the two paths and updates the grid. Then the first image is decoded again, because index
   * 0 may have moved, so the blur source stays current. Out-of-range indexes throw, and that is
   * ignored.
   */
  @Override
  public void onItemSwapped(int draggedIndex, int targetIndex) {
    if (collageFragment != null) {
      try {
        String draggedPath = imagePaths.get(draggedIndex);
        imagePaths.set(draggedIndex, imagePaths.get(targetIndex));
        imagePaths.set(targetIndex, draggedPath);
        if (imageAdapter != null) imageAdapter.setSelectedPaths(imagePaths);
      } catch (Exception ignored) {}
      try {
        if (backgroundFragment != null) {
          new ImageLoader(
              Uri.fromFile(new File(imagePaths.get(0))),
              imageSource,
              CollageBaseActivity.this::onBackgroundBitmapReady
          ).execute();
        }
      } catch (Exception ignored) {}
    }
  }

  /**
   * Sets visibility and the done button from the count. Lists under maxImageCount rebuild
   * templates and fill the first min(images, slots) slots in order; three images in a four-slot
   * template fill slots 0 to 2. Finally the adapter for the visible container is activated. Any
   * Throwable is swallowed.
   */
  public void setCollageImages(int templateIndex, ArrayList<String> images) {
    try {
      if (images.size() == 0) {
        selectImageText.setVisibility(View.VISIBLE);
        if (containerLayout != null) containerLayout.setVisibility(View.GONE);
        if (containerLayout2 != null) containerLayout2.setVisibility(View.GONE);
        doneButton.setEnabled(false);
        doneButton.setAlpha(0.3f);
      } else {
        selectImageText.setVisibility(View.GONE);
        doneButton.setAlpha(1f);
        doneButton.setEnabled(true);
        if (containerLayout != null) containerLayout.setVisibility(View.VISIBLE);
        if (containerLayout2 != null) containerLayout2.setVisibility(View.GONE);
      }
      // A single image always uses the template container.
      if (images.size() == 1) {
        containerLayout2.setVisibility(View.GONE);
        containerLayout.setVisibility(View.VISIBLE);
      }
      if (images.size() < maxImageCount) {
        try {
          this.imagePaths = images;
          this.imageCount = images.size();
          this.imageSource = new OverlayView(this);
          loadTemplates(showPremium);
          // templateIndex must be valid in filteredTemplates. An out-of-range index or an empty
          // list throws here, the exception is caught, and the rest of the rebuild is skipped.
          currentTemplate = filteredTemplates.get(templateIndex);
          currentTemplate.setSelected(true);
          int minSize = Math.min(images.size(), currentTemplate.getPhotoItems().size());
          for (int idx = 0; idx < minSize; idx++)
            ((PhotoItem) currentTemplate.getPhotoItems().get(idx)).imagePath = images.get(idx);
          setupTemplates(filteredTemplates);
          // Runs once after the next layout pass, when the container has a real size: it
          // recomputes aspectScale from that size, redraws the template and removes itself.
          containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              aspectScale = CollageUtils.getScale(containerLayout.getWidth(), containerLayout.getHeight());
              updateTemplateView(currentTemplate);
              containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          });
          applyCollageFragment();
          updateTemplateView(currentTemplate);
          selectTool(ToolType.LAYOUT);
        } catch (Exception e) {
        }
      }
      // With no images the template container is hidden, so the puzzle side is activated at layout
      // index 0.
      if (containerLayout.getVisibility() == View.VISIBLE) {
        templateAdapter.setActive(true);
        layoutController.setActive(false);
      } else {
        layoutController.setSelectedIndex(0);
        templateAdapter.setActive(false);
        layoutController.setActive(true);
      }
    } catch (Throwable t) {
    }
  }

  /**
   * Moves photos into the newly picked template. Filled slots of the old template go into
   * savedPaths, inserted at the slot index when it is within the list and appended otherwise; the
   * new template's empty slots take savedPaths entries by index. For example, old slots [a, b]
   * with an empty list give [a, b], and the new slots 0 and 1 get a and b.
   */
  @Override
  public void onTemplateSelected(TemplateItem newTemplate) {
    showEditContainer();
    currentTemplate.setSelected(false);
    if (swapTutorial != null) swapTutorial.setVisibility(View.GONE);
    for (int idx = 0; idx < currentTemplate.getPhotoItems().size(); idx++) {
      PhotoItem item = (PhotoItem) currentTemplate.getPhotoItems().get(idx);
      if (item.imagePath != null && item.imagePath.length() > 0) {
        // add(index, value) inserts and shifts later entries, so a second switch with [a, b] grows
        // the list to [a, b, a, b]. Only the first entries, up to the new template's slot count,
        // are read.
        if (idx < savedPaths.size()) savedPaths.add(idx, item.imagePath);
        else savedPaths.add(item.imagePath);
      }
    }
    int minSize = Math.min(savedPaths.size(), newTemplate.getPhotoItems().size());
    for (int idx = 0; idx < minSize; idx++) {
      PhotoItem item = (PhotoItem) newTemplate.getPhotoItems().get(idx);
      if (item.imagePath == null || item.imagePath.length() < 1)
        item.imagePath = savedPaths.get(idx);
    }
    this.currentTemplate = newTemplate;
    newTemplate.setSelected(true);
    templateAdapter.notifyDataSetChanged();
    updateTemplateView(newTemplate);
    // Also refreshes the puzzle side, but only when the collage fragment already has a layout.
    if (collageFragment != null && collageFragment.getPuzzleLayout() != null) {
      collageFragment.setCollageLayout(imagePaths, collageFragment.getPuzzleLayout());
    }
  }

  protected void clearStickerSelection() {
    if (stickerView != null &&
        stickerView.isShowBorder() &&
        stickerView.isShowIcons())
      stickerView.setShowBorderAndIcons(false, false);
    if (neonsView != null &&
        neonsView.isShowBorder() &&
        neonsView.isShowIcons())
      neonsView.setShowBorderAndIcons(false, false);
    if (calloutView != null &&
        calloutView.isShowBorder() &&
        calloutView.isShowIcons())
      calloutView.setShowBorderAndIcons(false, false);
  }

  /**
   * Opens the text dialog filled with the sticker's text and colour; the result is applied to the
   * current callout through updateCalloutSticker.
   */
  @Override
  public void onTextStickerEdit(TextSticker textSticker) {
    if (textSticker == null) return;
    AddTextFragment.showAddTextDialog(this, textSticker.getText(), textSticker.getTextColor())
        .setListener((inputText, colorCode) -> updateCalloutSticker(inputText, colorCode));
  }
  @Override
  public void onToolSelected(ToolType toolType) {
    selectTool(toolType);
  }

  /**
   * While toolsActive is set and the background panel is showing its content, the call only
   * updates the label and the down icon and then returns. TEXT and GALLERY are not recorded here:
   * TEXT is recorded in addTextSticker and GALLERY closes the activity. NONE and any tool without
   * a case of its own close every panel.
   */
  public void selectTool(ToolType toolType) {
    if (toolsActive) {
      toolsActive = Boolean.TRUE;
      if (backgroundFrame.getVisibility() == View.VISIBLE &&
          backgroundFragment.isBackgroundShown()) {
        if (labelName != null) labelName.post(() -> updateLabelText());
        if (downButton != null) downButton.setImageResource(R.drawable.ic_down_outline);
        return;
      }
    }
    if (toolManager != null && toolType != ToolType.TEXT && toolType != ToolType.GALLERY) {
      toolManager.setSelectedTool(toolType);
      if (!TextUtils.isEmpty(toolManager.getSelectedToolName())) {
        TextView tv = findViewById(R.id.label_name);
        if (tv != null) tv.post(() -> updateLabelView(tv));
      }
    }
    switch (toolType) {
      case RATIO:
        setToolVisible(ratioRecycler, true);
        break;
      case ADJUST:
        setToolVisible(adjustLayout, true);
        break;
      case FILTER:
        setToolVisible(filtersLayout, true);
        break;
      case BACKGROUND:
        setToolVisible(backgroundFrame, true);
        loadBackgroundImage();
        break;
      case NEONS:
        setToolVisible(neonsLayout, true);
        break;
      case STICKER:
        setToolVisible(emojiStickerLayout, true);
        Log.d("heelo_index", "" + stickerFragment.getSelectedPosition());
        if (stickerFragment != null) {
          // -1 means no page was selected before, so the sticker pager opens at page 0.
          if (stickerFragment.getSelectedPosition() == -1) {
            stickerFragment.setCurrentPage(0);
          } else {
            stickerFragment.setCurrentPage(stickerFragment.getSelectedPosition());
          }
        }
        break;
      case CALLOUTS:
        setToolVisible(calloutsLayout, true);
        break;
      case EMOJI:
        setToolVisible(emojiStickerLayout, true);
        // Emoji are page 1 of the same sticker pager.
        if (stickerFragment != null) stickerFragment.setCurrentPage(1);
        break;
      case TEXT:
        openTextEditor();
        break;
      case GALLERY:
        finish();
        break;
      // LAYOUT and BORDER go back to the picker with tab 0 or tab 1 selected, then call selectTool
      // with NONE to close every panel before hiding the toolbar.
      case LAYOUT:
        if (editScreen != null)
          editScreen.setVisibility(View.GONE);
        if (collageLayout != null)
          collageLayout.setVisibility(View.VISIBLE);
        tabLayout.selectTab(tabLayout.getTabAt(0));
        selectTool(ToolType.NONE);
        hideToolbarIn();
        break;
      case BORDER:
        if (editScreen != null)
          editScreen.setVisibility(View.GONE);
        if (collageLayout != null)
          collageLayout.setVisibility(View.VISIBLE);
        tabLayout.selectTab(tabLayout.getTabAt(1));
        selectTool(ToolType.NONE);
        hideToolbarIn();
        break;
      default:
        // Hides the callouts and their handles only while the callout panel is open and its
        // fragment is attached.
        if (calloutsLayout != null && calloutsLayout.getVisibility() == View.VISIBLE &&
            calloutFragment != null && calloutFragment.isAdded()) {
          calloutFragment.hideCallouts();
          if (calloutView != null) calloutView.setShowBorderAndIcons(false, false);
        }
        setToolVisible(adjustLayout, false);
        setToolVisible(filtersLayout, false);
        setToolVisible(backgroundFrame, false);
        setToolVisible(ratioRecycler, false);
        setToolVisible(neonsLayout, false);
        setToolVisible(emojiStickerLayout, false);
        setToolVisible(calloutsLayout, false);
        setToolVisible(textContainer, false);
        // allowTools works as a one-shot switch: when it is false, the selection made by
        // onPieceSelected is kept and the flag goes back to TRUE for the next call.
        if (itemActionSheet != null && allowTools) {
          itemActionSheet.onBackgroundClick();
        } else {
          if (!allowTools) allowTools = Boolean.TRUE;
        }
    }
  }

  /**
   * A colour background replaces any blur or bitmap: pending blur and backgroundBitmap are cleared
   * only when the collage fragment exists, the container takes the colour and the background list
   * drops its selection.
   */
  @Override
  public void OnClickBackground(int color) {
    if (collageFragment != null) {
      blurPending = false;
      backgroundBitmap = null;
      selectedColor = color;
      collageFragment.setBackground(color);
    }
    if (containerLayout != null) containerLayout.setBackgroundColor(color);
    backgroundFragment.removeSelected();
  }

  @Override
  public void onClear() {
    if (swapTutorial != null) swapTutorial.setVisibility(View.GONE);
  }

  /**
   * Wraps the base context so view inflation passes through ViewPump's interceptors.
   */
  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  /**
   * When the collage selection clears, the item sheet hides, and the tool row returns if the
   * picker is not showing.
   */
  @Override
  public void onSelectionCleared() {
    if (itemActionSheet != null) {
      if (collageLayout.getVisibility() == View.GONE)
        editToolLayout.setVisibility(View.VISIBLE);
      itemActionSheet.hide();
    }
  }
  // Callbacks and listeners from fragments

  @Override
  public void clickedCustomAlbumBucket(String bucketName) {
    loadBucketImages(new String[]{bucketName});
    showImageGrid();
  }

  /**
   * Uses the view model created earlier by loadBucketImages. Unlike onAlbumImagesLoaded, results
   * replace the grid directly, with no sorting and no check for an empty list.
   */
  @Override
  public void clickedCustomAlbumBucketPath(String path) {
    mediaViewModel.loadAllMediaType(null, false, false, FILE_MIME_TYPE.IMAGE, path)
        .observe(this, list -> setupImageGrid(list));
    showImageGrid();
  }

  /**
   * Called by the grid adapter when the user's picks change. It rebuilds the collage with template
   * 0, hides the tutorial and the sheet, and decodes the first image again as the blur source.
   */
  @Override
  public void collageImageListChanged(ArrayList<String> images) {
    setCollageImages(0, images);
    if (swapTutorial != null) swapTutorial.setVisibility(View.GONE);
    if (itemActionSheet != null) {
      if (collageLayout.getVisibility() == View.GONE)
        editToolLayout.setVisibility(View.VISIBLE);
      itemActionSheet.hide();
    }
    if (images != null && images.size() > 0) {
      new ImageLoader(
          Uri.fromFile(new File(images.get(0))),
          containerLayout,
          CollageBaseActivity.this::onCollageBitmapReady
      ).execute();
    }
  }

  /**
   * A radius above 4 is blurred asynchronously and applied to both containers in the callback; a
   * failed blur leaves the background unchanged. A radius of 4 or less, including 0, applies the
   * bitmap unblurred right away.
   */
  protected void applyBlurBackground(Bitmap bitmap, int radius) {
      if (radius > 4) {
        com.hoko.blur.HokoBlur.with(this)
            .radius(radius)
            .scheme(1003)
            .mode(2)
            .sampleFactor(2f)
            .forceCopy(false)
            .needUpscale(true)
            .asyncBlur(bitmap, new com.hoko.blur.task.AsyncBlurTask.Callback() {
              @Override
              public void onBlurSuccess(Bitmap blurredBitmap) {
                if (collageFragment != null) {
                  backgroundBitmap = blurredBitmap;
                  collageFragment.setBackgroundDrawable(
                      new BitmapDrawable(getResources(), blurredBitmap));
                }
                if (containerLayout != null) {
                  containerLayout.setBackground(new BitmapDrawable(getResources(), blurredBitmap));
                }
              }

              @Override
              public void onBlurFailed(Throwable t) {
              }
            });

    } else {
      if (collageFragment != null) {
        backgroundBitmap = bitmap;
        collageFragment.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
      }
      if (containerLayout != null) {
        containerLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
      }
    }

  }

  /**
   * The typeface is remembered only when a text sticker is current, and new text stickers then use
   * it.
   */
  @Override
  public void onFontSelected(Typeface typeface) {
    if (currentSticker instanceof TextSticker) {
      ((TextSticker) currentSticker).setTypeface(typeface).resizeText();
      stickerView.replace(currentSticker);
      stickerView.invalidate();
      currentTypeface = typeface;
    }
  }

  /**
   * Mode 0 squares the container to its shorter side: 1080×1500 becomes 1080×1080. In mode 2,
   * 1000×2000 gives height 1618 because 1000×1.618 is less than 2000, while 1000×1200 gives width
   * 741 because 1618 is at least 1200. collageView and the overlay are then re-added, centred, at
   * that size.
   */
  protected void applyRatioLayout() {
    int width = containerLayout.getWidth();
    int height = containerLayout.getHeight();
    if (ratioMode == 0) {
      if (width > height) width = height;
      else height = width;
    } else if (ratioMode == 2) {
      if (width <= height) {
        double wBasedHeight = width * 1.61803398875;
        if (wBasedHeight >= height) width = (int) (height / 1.61803398875);
        else height = (int) wBasedHeight;
      } else if (height <= width) {
        double hBasedWidth = height * 1.61803398875;
        if (hBasedWidth >= width) height = (int) (width / 1.61803398875);
        else width = (int) hBasedWidth;
      }
    }
    aspectScale = CollageUtils.getScale(width, height);
    if (collageView != null) {
      collageView.removeAllViews();
      collageView.setup(width, height, aspectScale, stickerPadding, cornerRadius);
    }
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
    params.gravity = Gravity.CENTER;
    containerLayout.removeAllViews();
    containerLayout.addView(collageView, params);
    containerLayout.removeView(imageSource);
    containerLayout.addView(imageSource, params);
  }

  /**
   * When type and name id are both set, url is also tried as a hex colour, and a non-colour url is
   * silently ignored. The image is fetched with Glide using the Authorization header and full disk
   * caching, and nothing is requested once the activity is finishing or destroyed.
   */
  public void loadAuthorizedBitmap(String url, String dataType, String nameId, boolean notFromCarousel)
  {
    if (!TextUtils.isEmpty(dataType) && !TextUtils.isEmpty(nameId)) {
      new Handler().post(() -> applyBackgroundColorHex(url));
    }

    String authorizationUrl = Url.getAuthorizationUrl(url);
    GlideUrl glideUrl = new GlideUrl(
        authorizationUrl,
        new LazyHeaders.Builder()
            .addHeader("Authorization", ThemeUtils.authorization)
            .build()
    );
    if (!isDestroyed() &&
        !isFinishing()) {
      ((RequestBuilder<Bitmap>) Glide.with(CollageBaseActivity.this).asBitmap()
          .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
          .load(glideUrl)
          .listener(new RequestListener<Bitmap>() {
            // Both listener methods return false, so Glide still delivers the result or failure to
            // the target below.
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
              return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
              return false;
            }
          })
          .into(new CustomTarget<Bitmap>() {
            // Applies a loaded background image and scrolls the background list to the item with
            // the given name.
            private void applyBackground(Bitmap resource, String fileName) {
              onBitmapSetInBackground(resource);
              if (backgroundFragment != null) {
                backgroundFragment.setShouldScroll(true);
                backgroundFragment.scrollToName(fileName);
              }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            // Dispatches on type. Sticker and neon bitmaps are posted on EventBus and reach
            // onStickerClick and onAddNeonItem, and their fragments select the matching item.
            // Background bitmaps are applied on the main looper. Other types, and a dead activity,
            // are ignored.
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
              if (ThemeUtils.getActivityIsAlive(CollageBaseActivity.this) && !TextUtils.isEmpty(dataType)) {
                if (dataType.equalsIgnoreCase("STICKER")) {
                  EventBus.getDefault().post(new Event.Sticker(resource, ""));
                  if (stickerFragment != null) {
                    stickerFragment.setDefaultSelection(false);
                    stickerFragment.selectItem(url, nameId);
                  }
                } else if (dataType.equalsIgnoreCase(EditImageActivity.NEONS_CATEGORY)) {
                  EventBus.getDefault().post(new Event.Neons(resource));
                  if (neonsFragment != null) {
                    neonsFragment.setLoaded(false);
                    neonsFragment.loadCategory(url, nameId);
                  }
                } else if (dataType.equalsIgnoreCase("BACKGROUND") && resource != null) {
                  new Handler(getMainLooper()).post(() -> applyBackground(resource, nameId));
                }
              }
            }
          });
    }
  }
  @Override
  public void onDeleteConfirmed(Uri filePath) {

  }

  @Override
  public void onRemoveConfirmed(Uri filePath) {

  }

  /**
   * Shows the tutorial and stores false, and onSwap shows the tutorial only while this preference
   * is false.
   */
  public void showSwapTutorial() {
    swapTutorial.setVisibility(View.VISIBLE);
    AppThemePrefrences.SetBooleanSharedPreference(getApplicationContext(), "SWAP_TUTORILA_KEY", false);
    editToolLayout.setVisibility(View.VISIBLE);
  }
  /**
   * Result 255 with OK replaces imagePaths with the returned list, rebuilds the collage and
   * returns. Otherwise a data_type containing bg, sticker or neons reopens that tool, after
   * closing the other panels with NONE. Code 54 comes from the crop started in startCropWithImage
   * and 254 from onReplace; 378 shows an ad and, with result 90, resets the editor and shows the
   * rate-us layer.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 255 && resultCode == RESULT_OK) {
      if (data != null) {
        imagePaths = data.getStringArrayListExtra("imagePaths");
        if (imagePaths != null) setCollageImages(0, imagePaths);
      }
      return;
    }
    if (data != null) {
      try {
        String type = data.getStringExtra("data_type");
        if (!TextUtils.isEmpty(type)) {
          if (type.contains("bg")) {
            selectTool(ToolType.NONE);
            selectTool(ToolType.BACKGROUND);
          } else if (type.contains("sticker")) {
            selectTool(ToolType.NONE);
            selectTool(ToolType.STICKER);
          } else if (type.contains("neons")) {
            selectTool(ToolType.NONE);
            selectTool(ToolType.NEONS);
          }
        }
      } catch (Throwable ignored) {}
    }
    if (requestCode == 238 && resultCode == 76) {
      startActivityForResult(new Intent(this, ShopActivity.class), 238);
    }
    if (requestCode != 54) {
      if (requestCode != 254) {
        if (requestCode == 378) {
          showLoadedEditInstAd();
          if (resultCode == 90) {
            resetEditor();
            RateUs.User_IS_HAPPY_FLAG = true;
            RateUs.showRateUsLayer(this);
          }
        }
      } else if (resultCode == RESULT_OK) {
        int index = getSelectedImageIndex();
        if (data != null && data.getData() != null) {
          String path = data.getData().getPath();
          // The returned path replaces the selected slot only when the index is valid. The collage
          // fragment and collageView are still updated at that index.
          if (imagePaths.size() > index && index != -1) imagePaths.set(index, path);
          if (imageAdapter != null) {
            imageAdapter.setSelectedPaths(imagePaths);
            imageAdapter.notifyDataSetChanged();
          }
          if (collageFragment != null) {
            collageFragment.resetItem(index);
            collageFragment.replaceImage(path, index);
          }
          if (collageView != null) {
            collageView.refresh();
            CollageItemView item = collageView.getItemView(index);
            if (item != null) item.getPhotoItem().imagePath = path;
            if (item != null) item.reload();
          }
        }
      }
    } else if (resultCode == RESULT_OK && collageFragment != null) {
      // Turns on new scaling for the selected cell, then hands the cropped bitmap held in
      // BitmapHolder to the collage fragment.
      if (collageView != null &&
          collageView.getItemView(getSelectedImageIndex()) != null) {
        collageView.refresh();
        CollageItemView item = collageView.getItemView(getSelectedImageIndex());
        if (item != null) item.setEnableNewScale(true);
      }
      collageFragment.replaceBitmap(BitmapHolder.Companion.getBitmap());
    }
  }

  /**
   * EventBus delivers this on the main thread; the neon bitmap is added only while the activity is
   * alive.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddNeonItem(final Event.Neons event) {
    try {
      if (ThemeUtils.getActivityIsAlive(CollageBaseActivity.this)) {
        if (neonsView != null) {
          neonsView.addBitmapSticker(event.getBitmap());
        }
      }
    } catch (Exception ignored) {}
  }
  /**
   * Back is handled by the first step that matches: close a deep-link category, hide the item
   * sheet, close a tool opened from the picker, leave the album list, hide the quit layer, leave
   * the picker for the edit screen, or close the open tool. Only when none of these applies does
   * the quit layer appear.
   */
  @Override
  public void onBackPressed() {
    if (categoryActive) {
      closeEditor();
      return;
    }
    if (itemActionSheet.isVisible()) {
      itemActionSheet.onBackgroundClick();
      itemActionSheet.hide();
      return;
    }
    // A tool selected while the picker is showing closes the picker first and then reopens the
    // deep-link category tool, if the category names one.
    if (toolManager != null && toolManager.getSelectedTool() != ToolType.NONE
        && collageLayout.getVisibility() == View.VISIBLE) {
      closeEditor();
      try {
        if (category != null && !category.isEmpty() &&
            !category.toUpperCase().trim().equals("")) {
          selectTool(ToolType.valueOf(category.toUpperCase()));
        }
      } catch (Exception ignored) {}
      return;
    }
    if (albumListView.getVisibility() == View.VISIBLE) {
      showImageGrid();
      return;
    }
    if (quitLayout.getVisibility() == View.VISIBLE) {
      Animation slide_down = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
      quitLayout.setAnimation(slide_down);
      quitLayout.setVisibility(View.GONE);
      return;
    }
    if (collageLayout.getVisibility() == View.VISIBLE) {
      collageLayout.setVisibility(View.GONE);
      showToolbarIn();
      closeEditor();
      editToolLayout.setVisibility(View.VISIBLE);
      return;
    }
    if (toolManager != null && toolManager.getSelectedTool() != ToolType.NONE) {
      selectTool(ToolType.NONE);
      return;
    }
    if (itemActionSheet != null) {
      itemActionSheet.hide();
      itemActionSheet.onBackgroundClick();
    }
    showQuitLayer();
  }

  /**
   * A bitmap background clears any pending blur and replaces the colour in both containers; the
   * background list drops its selection.
   */
  @Override
  public void onBitmapSetInBackground(Bitmap bitmap) {
    if (collageFragment != null) {
      blurPending = false;
      backgroundBitmap = bitmap;
      collageFragment.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
    }
    if (containerLayout != null) containerLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
    backgroundFragment.removeSelected();
  }

  /**
   * Also stores the opacity, so later text stickers and colour changes keep it.
   */
  @Override
  public void onChangeAlpha(Integer alpha) {
    if (currentSticker instanceof TextSticker) {
      ((TextSticker) currentSticker).setAlpha(alpha).setTypeface(currentTypeface);
      stickerView.replace(currentSticker);
      stickerView.invalidate();
      textOpacity = alpha;
    }
  }

  /**
   * Label changes posted on EventBus; empty names are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangeLabelName(Event.LabelName event) {
    try {
      if (ThemeUtils.getActivityIsAlive(CollageBaseActivity.this) &&
          !TextUtils.isEmpty(event.getName()))
        if (labelName != null) labelName.setText(event.getName());
    } catch (Exception ignored) {}
  }

  /**
   * Item 0 clears the background to transparent and resets the stored colour to white. Item 1
   * turns blurSkipped off again when the current radius is 0 or less.
   */
  @Override
  public void onClickBlurBackGroundItem(int itemPosition) {
    if (itemPosition == 0) {
      if (collageFragment != null) {
        blurPending = false;
        backgroundBitmap = null;
        selectedColor = Color.WHITE;
        collageFragment.setBackground(Color.TRANSPARENT);
      }
      if (containerLayout != null) containerLayout.setBackgroundColor(Color.TRANSPARENT);
    }
    if (itemPosition == 1 && backgroundFragment.getRadius() <= 0) blurSkipped = false;
  }

  /**
   * In replace mode the current callout keeps its text but takes the event's font colour and both
   * background drawables; otherwise a new callout is added. A colour string that cannot be parsed
   * throws, and that is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onClickCallouts(Event.Callouts event) {
    try {
      if (ThemeUtils.getActivityIsAlive(CollageBaseActivity.this) &&
          event != null &&
          calloutView != null) {
        if (event.isReplace()) {
          Sticker sticker = calloutView.getCurrentSticker();
          Resources res = getResources();
          if (sticker instanceof TextSticker) {
            BitmapDrawable drawable = new BitmapDrawable(res, event.getBitmap());
            BitmapDrawable overlayDrawable = new BitmapDrawable(res, event.getOverlayBitmap());
            calloutView.replace(((TextSticker) sticker)
                .setTextColor(Color.parseColor(event.getFontColor()))
                .setBackgroundDrawables(drawable, overlayDrawable)
                .resizeText());
          }
        } else {
          calloutView.addCalloutsSticker(event);
        }
      }
    } catch (Exception ignored) {}
  }

  /**
   * Reapplies the stored opacity and typeface along with the colour, so they are not lost on the
   * replaced sticker.
   */
  @Override
  public void onClickColorChange(Integer color) {
    if (currentSticker instanceof TextSticker) {
      ((TextSticker) currentSticker)
          .setTextColor(color)
          .setAlpha(textOpacity)
          .setTypeface(currentTypeface);
      stickerView.replace(currentSticker);
      stickerView.invalidate();
    }
  }

  @Override
  public void onClickTopItem(TopItem item) {
    if (labelName != null) labelName.setText(item.getTitle());
    if (downButton != null) downButton.setImageResource(R.drawable.ic_close_white);
  }

  /**
   * The theme is set before setContentView so inflation uses it, and bindViews needs the inflated
   * layout. Fragments are attached only after their containers are bound. loadInitialImages is
   * posted so it runs after onCreate returns, and the swap-tutorial preference is reset on every
   * creation.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ThemeUtils.setLanguage(this);
    ThemeModel themeModel = RemotConfigUtils.getThemeModel(this);
    setTheme(themeModel);
    setContentView(getLayoutResId());
    // The mere presence of the NO_AD extra, whatever its value, skips the ad.
    if (!getIntent().hasExtra("NO_AD")) showLoadedEditInstAd();
    bindViews();
    try {
      if (themeModel.isLightTheme()) {
        lightTheme = true;
        mainFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_white));
        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_white));
        mainToolLayout.setBackgroundResource(R.drawable.second_half_round_corner_light);
        doneLayout.setBackgroundResource(R.drawable.second_half_round_corner_light);
        exitBg.setBackgroundResource(R.drawable.second_half_round_corner_light);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(getResources().getColor(R.color.white));
      } else {
        lightTheme = false;
        mainFrame.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d));
        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_d));
        exitBg.setBackgroundResource(R.drawable.bottom_nav_rounded_corner_dark);
        mainToolLayout.setBackgroundResource(R.drawable.second_half_round_corner);
        doneLayout.setBackgroundResource(R.drawable.top_half_round_corner);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.setStatusBarColor(getResources().getColor(com.ixrovel.themelibrary.R.color.main_bg_d));
      }
    } catch (Exception ignored) {}
    // An interstitial is loaded only when none is held yet.
    if (EntryInterstitialSingletone.mInterstitialAd == null) loadInterstitialAdEditAd();
    loadAds();
    setupPremiumIcon();
    loaderImage = new LoaderImage(findViewById(R.id.m_loader_container));

    View bc = findViewById(R.id.iconToolbar);
    if (bc != null) {
      bc.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onBackPressed();
        }
      });
    }
    setSeekbarListener();
    openFilterFragment();
    addFragment(neonsFragment, "neons Fragment", neonsLayout.getId());
    addFragment(stickerFragment, "sticker Fragment", emojiStickerLayout.getId());
    addFragment(backgroundFragment, "background Fragment", backgroundFrame.getId());
    addFragment(calloutFragment, "callouts Fragment", calloutsLayout.getId());
    calloutFragment.setFontListener(new FontAdapter.FontEventListener() {
      @Override
      public void onFontApply(Typeface typeface, String fontName) {

      }

      @Override
      public void onTypefaceChanged(Typeface typeface) {
        applyFontToSticker(typeface);
      }
    });
    stickerFragment.setOnFragmentInteractionListener(this);
    stickerFragment.setOnClickEmoji(this);
    textProperties.setListener(this);
    backgroundFragment.setListener(this);

    imagePaths = getIntent().getStringArrayListExtra("imagePaths");
    CollageBaseActivity activity = CollageBaseActivity.this;
    new Handler().postDelayed(() -> activity.loadInitialImages(), 0);
    loadBucketImages(null);
    AppThemePrefrences.SetBooleanSharedPreference(getApplicationContext(), "SWAP_TUTORILA_KEY", false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
  /**
   * Emoji become text stickers at a fixed size of 80, without the current typeface or opacity.
   */
  @Override
  public void onEmojisClick(String emoji) {
    stickerView.addSticker(
        new TextSticker(this)
            .setText(emoji)
            .setTextSize(80.0f)
            .resizeText()
            .setEmoji(true),
        1
    );
  }

  /**
   * Both filter kinds, this one and the GPU filter below, go straight to the collage fragment; a
   * null filter is ignored.
   */
  @Override
  public void onFilterSelected(xf.Filter filter) {
    if (collageFragment != null && filter != null) collageFragment.setFilter(filter);
  }

  /**
   * A bitmap picked in the image sticker fragment becomes a drawable sticker; a null bitmap is
   * ignored.
   */
  @Override
  public void onFragmentInteraction(Bitmap bmp, String s) {
    if (bmp != null) {
      BitmapDrawable drawable = new BitmapDrawable(getResources(), bmp);
      stickerView.addSticker(new DrawableSticker(drawable));
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    paused = true;
  }
  @Override
  protected void onResume() {
    super.onResume();
  }
  @Override
  public void onSelectImageActivity() {
    SelectImageActivity.Companion.launch(this, SELECT_IMAGE_STICKER_REQUEST, true);
  }
  /**
   * Registration is tied to onStart and onStop, so EventBus events reach this activity only
   * between them; exceptions from registering or unregistering are ignored.
   */
  @Override
  public void onStart() {
    super.onStart();
    try { EventBus.getDefault().register(this); } catch (Exception ignored) {}
  }

  /**
   * Sticker bitmaps posted on EventBus, including those from loadAuthorizedBitmap, are added as
   * drawable stickers on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStickerClick(Event.Sticker sticker) {
    try {
      if (ThemeUtils.getActivityIsAlive(CollageBaseActivity.this) && stickerView != null) {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), sticker.getBitmap());
        stickerView.addSticker(new DrawableSticker(drawable));
      }
    } catch (Exception ignored) {}
  }
  @Override
  public void onStop() {
    super.onStop();
    try { EventBus.getDefault().unregister(CollageBaseActivity.this); } catch (Exception ignored) {}
  }
  @Override
  public void openManageActivity() {
    ManageImageSticker.start(this, MANAGE_REQ_CODE);
  }

  /**
   * Action sheet for the selected collage cell; each action finds its target through
   * getSelectedImageIndex.
   */
  public class ItemActionSheet extends SingleItemSheet {
    public ItemActionSheet(View sheetView, boolean replaceAllowed) {
      super(sheetView, replaceAllowed, false);
    }
    /**
     * The decode runs on a background thread so a large image does not block the UI.
     */
    @Override
    public void onCrop() {
      final Intent run = new Intent(CollageBaseActivity.this, CropImageViewActivity.class);
      ContextKt.executeOnBackGroundThread(() -> startCropWithImage(run));
    }
    /**
     * Decodes the selected image, trying once more after a garbage collection if memory runs out.
     * The bitmap goes into a cleared BitmapHolder, and the crop screen starts with request code
     * 54, which onActivityResult handles. If no bitmap is decoded, nothing starts.
     */
    private Unit startCropWithImage(Intent intent) {
      try {
        int index = getSelectedImageIndex();
        Bitmap bounds = null;
        if (imagePaths != null && imagePaths.size() > index && index != -1) {
          try {
              bounds = FileUtils.decodeBitmap(imagePaths.get(index));
          } catch (OutOfMemoryError e) {
            System.gc();
            try {
              bounds = FileUtils.decodeBitmap(imagePaths.get(index));
            } catch (OutOfMemoryError ignored) {}
          }
        }
        if (bounds != null) {
          BitmapHolder.Companion holder = BitmapHolder.Companion;
          holder.clear();
          holder.setBitmap(bounds);
          intent.putExtra("fromfs", false);
          CollageBaseActivity.this.startActivityForResult(intent, 54);
        }
      } catch (Exception ignored) {}

      return null;
    }

    @Override
    public void onDelete() {
      showDeleteDialog();
    }

    /**
     * Refreshes collageView, selects the current cell in the collage fragment, then flips it
     * horizontally or vertically.
     */
    @Override
    public void onFlip(boolean horizontal) {
      if (horizontal) {
        if (collageView != null) collageView.refresh();
        if (collageFragment != null) {
          collageFragment.selectPosition(getSelectedImageIndex());
          collageFragment.flipHorizontal();
        }
      } else {
        if (collageView != null) collageView.refresh();
        if (collageFragment != null) {
          collageFragment.selectPosition(getSelectedImageIndex());
          collageFragment.flipVertical();
        }
      }
    }

    @Override
    public void onHidden() {
      clearStickerSelection();
    }

    /**
     * Clears the selection in both containers. On the edit screen it also closes an open tool when
     * the done row shows, and brings back the tool row.
     */
    @Override
    public void onBackgroundClick() {
      if (collageFragment != null) collageFragment.clearSelection();
      if (collageView != null) collageView.clearSelection();
      if (collageLayout.getVisibility() == View.GONE) {
        if (doneLayout.getVisibility() == View.VISIBLE)
          selectTool(ToolType.NONE);
        editToolLayout.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Starts image selection with request code 254; onActivityResult puts the returned path in the
     * selected slot.
     */
    @Override
    public void onReplace() {
      SelectImageActivity.Companion.launch(CollageBaseActivity.this, 254, true);
    }

    /**
     * Rotates the selected cell; the flag tells the fragment whether the template container is the
     * one showing.
     */
    @Override
    public void onRotate() {
      if (collageView != null) collageView.refresh();
      if (collageFragment != null) {
        collageFragment.selectPosition(getSelectedImageIndex());
        collageFragment.rotate(containerLayout.getVisibility() == View.VISIBLE);
      }
    }

    @Override
    public void onShown() {
      clearStickerSelection();
    }

    /**
     * Turns on swapping in both containers and shows the tutorial only while the stored preference
     * is false, then stores true so it shows once per creation.
     */
    @Override
    public void onSwap() {
      if (collageFragment != null) collageFragment.setSwapEnable(true);
      if (collageView != null) collageView.setSwapEnable(true);
      if (swapTutorial != null && !AppThemePrefrences.GetBooleanSharedPreference(getApplicationContext(), "SWAP_TUTORILA_KEY", false)) {
        swapTutorial.setVisibility(View.VISIBLE);
        AppThemePrefrences.SetBooleanSharedPreference(getApplicationContext(), "SWAP_TUTORILA_KEY", true);
      }
    }
  }

  /**
   * Turning allowTools off makes the selectTool call below close panels without clearing the cell
   * selection just made. Then the tool row hides and the item sheet opens; code 1 marks the
   * collage as having a single item.
   */
  @Override
  public void onPieceSelected(PuzzlePiece piece, int pos, int code) {
    Boolean disabled = allowTools = Boolean.FALSE;
    selectTool(ToolType.NONE);
    editToolLayout.setVisibility(View.GONE);
    if (labelName.getText().equals(ToolType.BACKGROUND))
    {
      allowTools = disabled;
      selectTool(ToolType.NONE);
    }
    itemActionSheet.show2();
    if (itemActionSheet != null &&
        editToolLayout != null &&
        editToolLayout.getVisibility() == View.VISIBLE) {
      itemActionSheet.setOnlyOneItem(code == 1);
      if (editScreen != null && editScreen.getVisibility() == View.VISIBLE) {
        itemActionSheet.show2();
      } else {
        itemActionSheet.show2();
      }
    }
  }

  /**
   * Border tab content: only the spacing controls stay visible.
   */
  public void showSpaceLayout() {
    allImagesRecycler.setVisibility(View.GONE);
    albumListView.setVisibility(View.GONE);
    spaceLayout.setVisibility(View.VISIBLE);
    templatesRecycler.setVisibility(View.GONE);
    outerRecycler.setVisibility(View.GONE);
    backgroundFrame.setVisibility(View.GONE);
  }

  /**
   * Syncs the four bars to the given values. setProgress updates their labels but does not reach
   * the collage fragment, which only applies a value when a drag ends. The filter list also marks
   * the matching filter.
   */
  @Override
  public void onAdjustChanged(AdjustEvent.AdjustBuilder values, Object o) {
    redSeekBar.setProgress(values.getBrightness());
    greenSeekBar.setProgress(values.getContrast());
    blueSeekBar.setProgress(values.getSaturation());
    alphaSeekBar.setProgress(values.getTemperatureValue());
    if (filtersFragment != null) filtersFragment.updateSelectedFilter(o);
  }

  // Sticker/Neon update broadcast
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateStickerData(Event.StickerUpdate event) {
    try {
      if (!TextUtils.isEmpty(event.getEventName())) {
        if (ThemeUtils.getActivityIsAlive(CollageBaseActivity.this) &&
            stickerFragment != null &&
            stickerFragment.isAdded()) {
          stickerFragment.clearObserving();
        }
        if (ThemeUtils.getActivityIsAlive(CollageBaseActivity.this) &&
            neonsFragment != null &&
            neonsFragment.isAdded()) {
          neonsFragment.resetRefreshFlag();
        }
      } else {
        if (ThemeUtils.getActivityIsAlive(CollageBaseActivity.this) &&
            stickerFragment != null &&
            stickerFragment.isAdded()) {
          stickerFragment.observeAllStickers();
        }
        if (ThemeUtils.getActivityIsAlive(CollageBaseActivity.this) &&
            neonsFragment != null &&
            neonsFragment.isAdded()) {
          neonsFragment.refreshNeons();
        }
      }
    } catch (Exception ignored) {}
  }
  /**
   * Called by the grid adapter with the chosen bitmaps; the template is redrawn and the puzzle
   * list gets the layouts for that bitmap count.
   */
  @Override
  public void onBitmapsChanged(List<Bitmap> bitmapList) {
    if (layoutController != null) {
      updateTemplateView(currentTemplate);
      layoutController.setData(PuzzleLayouts.getLayouts(bitmapList.size()), bitmapList, imageCount, this);
    }
  }

  /**
   * A touch on the collage clears the neon and plain sticker selections; callouts keep theirs.
   */
  @Override
  public void onTouchedDown() {
    if (neonsView != null &&
        neonsView.isShowBorder() &&
        neonsView.isShowIcons())
      neonsView.setShowBorderAndIcons(false, false);
    if (stickerView != null &&
        stickerView.isShowBorder() &&
        stickerView.isShowIcons())
      stickerView.setShowBorderAndIcons(false, false);
  }

  /**
   * Photo picker view. It also posts a new ratio layout so the container is rebuilt at its current
   * size.
   */
  public void showImageGrid() {
    containerLayout.post(this::applyRatioLayout);
    allImagesRecycler.setVisibility(View.VISIBLE);
    albumListView.setVisibility(View.GONE);
    spaceLayout.setVisibility(View.GONE);
    templatesRecycler.setVisibility(View.GONE);
    outerRecycler.setVisibility(View.GONE);
    backgroundFrame.setVisibility(View.GONE);
  }

  /**
   * Layout tab content: the template list and the outer list are shown, and the other grids are
   * hidden.
   */
  public void showAlbumGrid() {
    allImagesRecycler.setVisibility(View.GONE);
    albumListView.setVisibility(View.GONE);
    spaceLayout.setVisibility(View.GONE);
    templatesRecycler.setVisibility(View.VISIBLE);
    outerRecycler.setVisibility(View.VISIBLE);
    backgroundFrame.setVisibility(View.GONE);
  }

  @Override
  public void onFilterSelected(zg.GpuFilter filter) {
    if (collageFragment != null && filter != null) collageFragment.setFilter(filter);
  }

  /**
   * Marks a blur as pending unless blurSkipped is set, then passes the item position to
   * applyBlurBackground as the radius.
   */
  @Override
  public void onClickBlurBackGroundItem(int itemPosition, Bitmap bitmap) {
    blurPending = !blurSkipped;
    applyBlurBackground(bitmap, itemPosition);
  }
}
