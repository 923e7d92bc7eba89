/*
 * Lists crop choices as icon-and-label rows and reports the CropImageView.CropMode of a tapped row
 * to a CropModeListener. The constructor fills twelve default rows, with the TRANSFORMS row at
 * index 0. toggleExtraItems inserts or removes the X and Y rows at indexes 1 and 2, which shifts
 * every later row by two. selectedPosition marks the tinted row. The view holder's click handler
 * updates it together with lastNonTransformPosition, so that removing the extras can move the
 * highlight back to the last ordinary crop row.
 */
package com.dorrelin.crop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;

import java.util.ArrayList;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class CropRatioAdapter extends RecyclerView.Adapter<CropRatioAdapter.CropViewHolder> {
    private ArrayList<CropItem> items= new ArrayList<>();
    /**
     * Starts at 1, the Free row in the default list, so Free is tinted before any tap.
     */
    private  int selectedPosition=1;
    /**
     * The last selected row whose mode is not TRANSFORMS, X or Y, as its index without the X and Y
     * rows. toggleExtraItems restores it when the X and Y rows are removed.
     */
    private  int lastNonTransformPosition=1;
    private CropImageView.CropMode cropMode=CropImageView.CropMode.ORIGINAL;
    private CropModeListener listener;
    private View inflatedView;
    private boolean extraItemsAdded;

    public CropRatioAdapter(CropModeListener listener){
        this.listener=listener;
        addDefaultItems();
    }

    /**
     * Each call flips between the two layouts. Adding leaves selectedPosition as it was. Removing
     * first moves it to lastNonTransformPosition, which is kept as an index into the list without
     * X and Y, so it points at the right row once both are gone.
     */
    public void toggleExtraItems() {
        if (!extraItemsAdded) {
            items.add(1, new CropItem("X", CropImageView.CropMode.TRANSFORMS_X, R.drawable.ic_gallery_icon_transformation_left)); // Add X option at position 1
            items.add(2, new CropItem("Y", CropImageView.CropMode.TRANSFORMS_Y, R.drawable.ic_gallery_icon_transformation_rt)); // Add Y option at position 2
            extraItemsAdded = true;
        } else {
            selectedPosition=lastNonTransformPosition;
            // remove(1) runs twice because after the first removal the Y row slides from index 2
            // to index 1.
            items.remove(1); // Remove X option
            items.remove(1); // Remove Y option
            extraItemsAdded = false;
        }
        notifyDataSetChanged(); // Notify adapter that the data set has changed
    }

    public void addDefaultItems() {
        items.add(new CropItem("Transformation", CropImageView.CropMode.TRANSFORMS, R.drawable.ic_gallery_icon_transformation));
        items.add(new CropItem("Free", CropImageView.CropMode.FREE, R.drawable.ic_gallery_icon_free));
        items.add(new CropItem("Square", CropImageView.CropMode.SQUARE, R.drawable.ic_gallery_icon_squre));
        items.add(new CropItem("Portrait", CropImageView.CropMode.PORTRAIT, R.drawable.ic_gallery_icon_portrait));
        items.add(new CropItem("Story", CropImageView.CropMode.STORY, R.drawable.ic_gallery_icon_story));
        items.add(new CropItem("Post", CropImageView.CropMode.POST, R.drawable.ic_gallery_icon_post));
        items.add(new CropItem("Cover", CropImageView.CropMode.COVER, R.drawable.ic_gallery_icon_cover));
        items.add(new CropItem("Circle", CropImageView.CropMode.CIRCLE, R.drawable.ic_gallery_icon_0));
        items.add(new CropItem(" 3:4", CropImageView.CropMode.RATIO_3_4, R.drawable.ic_gallery_icon_3__4));
        items.add(new CropItem("4:3", CropImageView.CropMode.RATIO_4_3, R.drawable.ic_gallery_icon_4_3));
        items.add(new CropItem("9:16", CropImageView.CropMode.RATIO_9_16, R.drawable.ic_gallery_icon_9_16));
        items.add(new CropItem("16:9", CropImageView.CropMode.RATIO_16_9, R.drawable.ic_gallery_icon_16_9));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCropMode(CropImageView.CropMode mode){
        this.cropMode=mode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CropViewHolder holder, int position) {
        CropItem item=items.get(position);
        holder.textView.setText(item.getLabel());
        holder.iconView.setImageResource(item.iconRes);
        // Only the row equal to selectedPosition gets the collage_blue_color filter. Every other
        // row is set to grey700 explicitly, so a recycled view does not keep an old highlight.
        if (selectedPosition==position) {
            holder.iconView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(),R.color.collage_blue_color));
        } else {
            holder.iconView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(),R.color.grey700));
        }
    }

    @NonNull
    @Override
    public CropViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // inflatedView keeps only the most recently inflated row; each call overwrites it.
       inflatedView= LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_button,parent,false);
       return new CropViewHolder(inflatedView);
    }

    /**
     * An inner, non-static class, so the click handler can read and change the adapter's items,
     * selection fields and listener.
     */
    public class CropViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView iconView;
        public CropViewHolder(@NonNull View itemView) {
            super(itemView);
            textView= itemView.findViewById(R.id.cropText);
            iconView= itemView.findViewById(R.id.ratioIcon);
            itemView.setOnClickListener(v-> onItemClick(v));
        }
        private void onItemClick(View v) {
            // getAdapterPosition() returns -1 when the holder has no current position, for example
            // while the list is changing. Such taps, taps with no listener set and taps on an
            // empty list change nothing.
            if (listener != null && items.size() > 0 && getAdapterPosition() > -1) {
                selectedPosition = getAdapterPosition();
                // Picking TRANSFORMS, X or Y leaves the remembered row unchanged, so turning the
                // extras off returns to the crop mode in use. A row picked while X and Y are shown
                // is remembered at its index without them.
                if (items.get(getAdapterPosition()).cropMode != CropImageView.CropMode.TRANSFORMS && (!extraItemsAdded || selectedPosition > 2)) {
                    // Example: with X and Y shown, tapping 4:3 at index 11 stores 9, its index
                    // among the twelve default rows, so toggling the extras off tints 4:3 again.
                    lastNonTransformPosition = extraItemsAdded ? selectedPosition - 2 : selectedPosition;
                }
                listener.onCropModeSelected(items.get(getAdapterPosition()).cropMode);
                // A full rebind is used because both the previously selected row and the new one
                // must change tint.
                notifyDataSetChanged();
            }
        }
    }

     interface CropModeListener {
        void onCropModeSelected(CropImageView.CropMode mode);
    }

    /**
     * One row's label, crop mode and drawable resource; the label is shown exactly as given,
     * including the leading space of the 3:4 row.
     */
    private class CropItem {
        String label;
        CropImageView.CropMode cropMode;
        int iconRes;

        public CropItem(String ratio, CropImageView.CropMode cropMode,int i) {
            this.label=ratio;
            this.cropMode=cropMode;
            this.iconRes=i;
        }

        public String getLabel() {
            return label;
        }
    }
}
