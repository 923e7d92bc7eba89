/*
 * Shows a bottom panel of drawing tools (brush, eraser, color, opacity and size) that switches the
 * mode of a PhotoEditor held in a static field and reports color, opacity and size changes to a
 * listener. When the view is created it binds the views, restores the last color from shared
 * preferences, sends the starting size and color to the listener, and fills a horizontal color
 * list. Each tool click shows at most one sub-panel (color list, size options or opacity bar),
 * hides the others, highlights that tool and sets the editor mode. newInstance must run before
 * tool clicks can reach the editor. setListener must run before onViewCreated for the listener to
 * receive the starting values.
 */
package com.dorrelin.imageeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BridgeBaseFragment;
import com.ixrovel.themelibrary.PhotoGalleryExtensionFunctionKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeModel;
import com.ixrovel.themelibrary.ui.alphaslider.OpacityBar;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import palette.ColorPalette;
import edit.collage.photoeditor.collagemaker.storycreator.R;

public class BottomPropertiesFragment extends BridgeBaseFragment implements SeekBar.OnSeekBarChangeListener {
    private LinearLayout brushLayout,eraserLayout;
    private RecyclerView colorPicker;
    private ImageView colorIcon,brushIcon,sizeIcon,opacityIcon,eraserIcon;
    private TextView colorLabel,sizeLabel,opacityLabel,brushLabel,eraserLabel;
    private FrameLayout sizeOption1,sizeOption2,sizeOption3,sizeOption4;
    private ImageView sizeDot1,sizeDot2,sizeDot3,sizeDot4;
    private LinearLayout opacityLayout,colorLayout,sizeLayout,sizeOfDoodleLayout;
    /**
     * Static, so every instance shares the editor given to the most recent newInstance call. Tool
     * clicks check it for null before using it.
     */
    private static PhotoEditor mPhotoEditor;

    private final String colorPrefKey = "color";
    /**
     * Last chosen color. It is saved under colorPrefKey and used to tint the opacity bar.
     */
    private int color;
    /**
     * Raw value last reported by the opacity bar, starting at 255. It is put back on the bar each
     * time the opacity panel opens.
     */
    private int opacity = 255;
    private OpacityBar opacityBar;

    private BottomPropertiesListener listener;

    public interface BottomPropertiesListener {
        void onColorChanged(int color);
        void onOpacityChanged(int opacity);
        void onSizeChanged2(int size);    }

    public BottomPropertiesFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the shared static editor instead of putting anything in arguments, and returns a
     * fragment with no arguments.
     */
    public static BottomPropertiesFragment newInstance(PhotoEditor activity) {
        mPhotoEditor = activity;
        return new BottomPropertiesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        // Falls back to the blue picker color when no color has been saved yet.
        color = AppThemePrefrences.GetIntSharedPreference(getActivity(),colorPrefKey,ContextCompat.getColor(getActivity(),R.color.blue_color_picker));
        // Sends size 10, the same value as the first size option, and the restored color, so the
        // drawing matches the panel before the user touches anything.
        if(listener != null){
            listener.onSizeChanged2(10);
            listener.onColorChanged(color);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        colorPicker.setLayoutManager(layoutManager);
        colorPicker.setHasFixedSize(true);
        // The adapter reports taps to onColorSelected. It only lists the colors; storing them is
        // left to this fragment.
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity(), ColorPalette.doodleColors);
        colorPickerAdapter.setListener(this::onColorSelected);
        colorPicker.setAdapter(colorPickerAdapter);

    }

    /**
     * The whole body depends on the listener. Without one, a tapped color is neither stored in the
     * field nor saved to preferences.
     */
    private void onColorSelected(int colorCode) {
        if(listener != null){
            color = colorCode;
            AppThemePrefrences.SetIntSharedPreference(getActivity(),colorPrefKey,colorCode);
            listener.onColorChanged(colorCode);
        }
    }
    /**
     * Any exception while finding views or wiring them is wrapped, logged and swallowed. Views
     * bound after the failing step stay null, and highlightTool skips such nulls.
     */
    void bindViews(View v){
        try {
            brushLayout = v.findViewById(R.id.ll_brush);
            eraserLayout = v.findViewById(R.id.llEraser);
            colorLayout = v.findViewById(R.id.ll_color);
            opacityLayout = v.findViewById(R.id.ll_opacity);
            sizeLayout = v.findViewById(R.id.ll_size);
            sizeOfDoodleLayout = v.findViewById(R.id.il_size_of_doodle);
            colorPicker = v.findViewById(R.id.rv_color_picker);
            opacityBar = v.findViewById(R.id.sb_size_change);
            sizeOption1 = v.findViewById(R.id.cv_1);
            sizeOption2 = v.findViewById(R.id.cv_2);
            sizeOption3 = v.findViewById(R.id.cv_3);
            sizeOption4 = v.findViewById(R.id.cv_4);
            sizeDot1 = v.findViewById(R.id.iv_1);
            sizeDot2 = v.findViewById(R.id.iv_2);
            sizeDot3 = v.findViewById(R.id.iv_3);
            sizeDot4 = v.findViewById(R.id.iv_4);
            brushLabel = v.findViewById(R.id.tv_brush);
            opacityLabel = v.findViewById(R.id.tv_opacity);
            brushIcon = v.findViewById(R.id.iv_brush);
            opacityIcon = v.findViewById(R.id.iv_opacity);
            sizeLabel = v.findViewById(R.id.tv_size);
            sizeIcon = v.findViewById(R.id.iv_size);
            colorIcon = v.findViewById(R.id.iv_color);
            colorLabel = v.findViewById(R.id.tv_color);
            eraserLabel = v.findViewById(R.id.tvEraser);
            eraserIcon = v.findViewById(R.id.ivEraser);


            setupListeners();
        } catch (Exception e) {
            PhotoGalleryExtensionFunctionKt.logException(new Throwable("Bottom sheet critical issue",e));
        }
    }

    /**
     * Each tool row, and each of the four size options, gets its own click handler.
     */
    private void setupListeners() {

        eraserLayout.setOnClickListener(this::onEraserClick);
        brushLayout.setOnClickListener(this::onBrushClick);
        colorLayout.setOnClickListener(this::onColorClick);
        opacityLayout.setOnClickListener(this::onOpacityClick);
        sizeLayout.setOnClickListener(this::onSizeClick);
        sizeOption1.setOnClickListener(this::onSizeOption1Click);
        sizeOption2.setOnClickListener(this::onSizeOption2Click);
        sizeOption3.setOnClickListener(this::onSizeOption3Click);
        sizeOption4.setOnClickListener(this::onSizeOption4Click);

        // Keeps the raw bar value for later, but sends it to the listener divided by 2.5 and
        // truncated. For example, 255 becomes 102, 128 becomes 51 and 100 becomes 40.
        opacityBar.setOnOpacityChangedListener(new OpacityBar.OnOpacityChangedListener() {
            @Override
            public void onOpacityChanged(int opacity) {
                if (listener != null) {
                    BottomPropertiesFragment.this.opacity = opacity;
                    listener.onOpacityChanged((int)(opacity / 2.5));
                }
            }
        });
    }

    /**
     * Hides all three sub-panels and puts the editor in eraser mode.
     */
    private void onEraserClick(View view) {
        colorPicker.setVisibility(View.GONE);
        sizeOfDoodleLayout.setVisibility(View.GONE);
        opacityBar.setVisibility(View.GONE);
        highlightTool(eraserIcon);
        if(mPhotoEditor != null)
            mPhotoEditor.brushEraser();
    }

    /**
     * Hides all three sub-panels and turns brush drawing on.
     */
    private void onBrushClick(View view) {
        colorPicker.setVisibility(View.GONE);
        sizeOfDoodleLayout.setVisibility(View.GONE);
        opacityBar.setVisibility(View.GONE);
        highlightTool(brushIcon);
        if(mPhotoEditor != null)
            mPhotoEditor.setBrushDrawingMode(true);

    }

    /**
     * Shows only the color list and turns drawing on, so a color picked there applies to brush
     * strokes.
     */
    private void onColorClick(View view) {
        colorPicker.setVisibility(View.VISIBLE);
        sizeOfDoodleLayout.setVisibility(View.GONE);
        opacityBar.setVisibility(View.GONE);
        highlightTool(colorIcon);
        if(mPhotoEditor != null)
            mPhotoEditor.setBrushDrawingMode(true);
    }

    /**
     * The bar is given the current color and the stored raw opacity before it shows, so it
     * reflects the last choice rather than a default.
     */
    private void onOpacityClick(View view) {
        colorPicker.setVisibility(View.GONE);
        sizeOfDoodleLayout.setVisibility(View.GONE);
        opacityBar.setVisibility(View.VISIBLE);
        opacityBar.setColor(color);
        opacityBar.setOpacity(opacity);
        highlightTool(opacityIcon);
        if(mPhotoEditor != null)
            mPhotoEditor.setBrushDrawingMode(true);
    }

    /**
     * Shows only the row of size options and turns drawing on.
     */
    private void onSizeClick(View view) {
        colorPicker.setVisibility(View.GONE);
        sizeOfDoodleLayout.setVisibility(View.VISIBLE);
        opacityBar.setVisibility(View.GONE);
        highlightTool(sizeIcon);
        if(mPhotoEditor != null)
            mPhotoEditor.setBrushDrawingMode(true);
    }

    /**
     * The four size options send 10, 30, 40 and 50. The chosen option's dot gets circle_shape_2
     * and the other three get circle_shape, so exactly one dot looks selected.
     */
    private void onSizeOption1Click(View view) {
        if(listener != null){
            listener.onSizeChanged2(10);
        }
        sizeDot1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape_2));
        sizeDot2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
        sizeDot3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
        sizeDot4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
    }

    private void onSizeOption2Click(View view) {
        if(listener != null){
            listener.onSizeChanged2(30);
        }
        sizeDot1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
        sizeDot2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape_2));
        sizeDot3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
        sizeDot4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
    }

    private void onSizeOption3Click(View view) {
        if(listener != null){
            listener.onSizeChanged2(40);
        }
        sizeDot1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
        sizeDot2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
        sizeDot3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape_2));
        sizeDot4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
    }

    private void onSizeOption4Click(View view) {
        if(listener != null){
            listener.onSizeChanged2(50);
        }
        sizeDot1.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
        sizeDot2.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
        sizeDot3.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape));
        sizeDot4.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.circle_shape_2));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void setListener(BottomPropertiesListener listener) {
        this.listener = listener;
    }

    /**
     * The four arrays are parallel. Index i refers to the same tool in each, in the order brush,
     * color, size, opacity, eraser. Reordering one array without the others would pair icons with
     * the wrong drawables.
     */
    void highlightTool(ImageView selectedTool) {
        ThemeModel model = RemotConfigUtils.getThemeModel(requireContext());
        
        ImageView[] tools = {brushIcon, colorIcon, sizeIcon, opacityIcon, eraserIcon};
        TextView[] labels = {brushLabel, colorLabel, sizeLabel, opacityLabel, eraserLabel};
        int[] normalResIds = {
                R.drawable.ic_gallery_icon_brush,
                R.drawable.ic_gallery_icon_color,
                R.drawable.ic_gallery_icon_size,
                R.drawable.ic_gallery_icon_opacity,
                R.drawable.ic_gallery_icon_eraser
        };
        int[] selectedResIds = {
                R.drawable.ic_gallery_icon_brush_s,
                R.drawable.ic_gallery_icon_color_s,
                R.drawable.ic_gallery_icon_size_s,
                R.drawable.ic_gallery_icon_opacity_s,
                R.drawable.ic_gallery_icon_eraser_s
        };

        for (int i = 0; i < labels.length; i++){
            TextView child = labels[i];
            ImageView icon = tools[i];
            // Skips pairs left null by a failed bindViews, so the remaining tools are still
            // updated.
            if (icon == null || child == null) continue;
            
            // Matches by view id. The chosen tool gets its selected icon and blue label, and every
            // other tool gets its normal icon with a black label in light themes or a white label
            // otherwise.
            if (icon.getId() == selectedTool.getId()){
                icon.setImageResource(selectedResIds[i]);
                child.setTextColor(ContextCompat.getColor(getContext(),R.color.collage_blue_color));
            }else{
                icon.setImageResource(normalResIds[i]);
                if (model.isLightTheme()){
                   child.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                }else {
                    child.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                }

            }
        }
    }
}
