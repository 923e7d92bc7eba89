/*
 * Shows a row of color swatches, reports the color of a tapped swatch to an
 * OnColorSelectedListener and marks one swatch as selected. When mode equals
 * EditorConstants.TEXT_FRAGMENT or EditorConstants.DOODLE, the selected index is written through
 * AppThemePrefrences under a key for that mode on every selection and read back from that key on
 * every bind. With any other mode, including the null mode left by the list constructor, the index
 * lives only in selectedPosition, which starts at 0.
 */
package com.dorrelin.imageeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.themelibrary.AppThemePrefrences;

import java.util.ArrayList;
import java.util.List;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnColorSelectedListener listener;
    private List<Integer> colors;
    private int selectedPosition;
    String mode;


    public ColorPickerAdapter(Context mContext, List<Integer> color) {
        context = mContext;
        inflater = LayoutInflater.from(context);
        colors = color;
    }

    public ColorPickerAdapter(Context mContext, String flag) {
        // Chaining to the list constructor sets colors to the twelve defaults from
        // getDefaultColors.
        this(mContext, getDefaultColors(mContext));

        this.context = mContext;
        this.mode = flag;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Resolves each color resource through ContextCompat.getColor into an int, in a fixed order. A
     * stored selection is an index into this order, so reordering or inserting colors changes
     * which swatch an earlier stored index marks.
     */
    public static List<Integer> getDefaultColors(Context mContext) {

        List<Integer> colorPickerColors = new ArrayList<>();

        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.blue_color_picker));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.brown_color_picker));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.green_color_picker));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.orange_color_picker));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.red_color_picker));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.black));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.red_orange_color_picker));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.sky_blue_color_picker));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.violet_color_picker));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.white));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.yellow_color_picker));
        colorPickerColors.add(ContextCompat.getColor(mContext, R.color.yellow_green_color_picker));

        return colorPickerColors;
    }


    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        holder.colorView.setBackgroundColor(colors.get(position));
        if (constants.EditorConstants.TEXT_FRAGMENT.equals(mode)) {
            // The key is read again for every row, with 0 passed as the default, so after
            // setSelectedPosition in the same mode each bind sees the new index rather than an
            // older field value.
            selectedPosition = AppThemePrefrences.GetIntSharedPreference(context, "position_key_text", 0);
        } else if (constants.EditorConstants.DOODLE.equals(mode)) {
            selectedPosition = AppThemePrefrences.GetIntSharedPreference(context, "position_key_doodle", 0);
        }

        if (selectedPosition == position) {
            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }
    /**
     * Example in DOODLE mode: tapping the fourth swatch calls this with 3, which is written under
     * position_key_doodle. The full redraw then shows the indicator only on row 3.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        if (constants.EditorConstants.TEXT_FRAGMENT.equals(mode)) {
            AppThemePrefrences.SetIntSharedPreference(context, "position_key_text", position);
        } else if (constants.EditorConstants.DOODLE.equals(mode)) {
            AppThemePrefrences.SetIntSharedPreference(context, "position_key_doodle", position);
        }


        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }


    class ColorViewHolder extends RecyclerView.ViewHolder {
        View colorView;
        View selectedIndicator;
        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_picker_view);
            selectedIndicator = itemView.findViewById(R.id.color_picker_selecter);
            itemView.setOnClickListener(v-> onItemClick(v));
        }

        /**
         * The listener receives the color int, not its index. The selection is updated even when
         * no listener is set, and both steps skip a position of -1.
         */
        private void onItemClick(View v) {
                if (listener != null) {
                    if (getAdapterPosition() > -1)
                        listener.onColorSelected(colors.get(getAdapterPosition()));
                }
                if (getAdapterPosition() > -1)
                    setSelectedPosition(getAdapterPosition());
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
