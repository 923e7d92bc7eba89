package app.backgroundpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * The blur strip of the background panels. Position 0 is "none", position 1 picks another image
 * to blur, and the positions after that are blur radii (radiusList is indexed by position).
 * "None" and the image item report their position; a radius reports the radius and the bitmap
 * being blurred.
 */
public class BlurPicker extends RecyclerView.Adapter<BlurPicker.BlurViewHolder> {

    public interface BlurItemListener {
        void onClickBlurBackGroundItem(int position);

        void onClickBlurBackGroundItem(int radius, Bitmap bitmap);
    }

    private static final List<Integer> RADII = Collections.unmodifiableList(Arrays.asList(0, 0, 5, 10, 15, 20, 25));

    private final Context context;
    private final BlurItemListener listener;
    private Bitmap bitmap;
    /** -1 while the editor's own photo is blurred, -2 once a picked image has replaced it. */
    private int imageType = -1;
    private int selectedPosition = -1;
    private int blurRadius = 0;

    public BlurPicker(Context context, BlurItemListener listener, Bitmap bitmap) {
        this.context = context;
        this.listener = listener;
        this.bitmap = bitmap;
    }

    public List<Integer> getRadiusList() {
        return RADII;
    }

    /** The radius last picked, 0 while "none" (or nothing) is selected. */
    public int getBlurRadius() {
        return blurRadius;
    }

    /** Position of the radius last picked, -1 when none is. */
    public int getRadiusPosition() {
        return blurRadius > 0 ? RADII.indexOf(blurRadius) : -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        notifyDataSetChanged();
    }

    /** Highlights a position (-1 clears); a radius position also becomes the current radius. */
    public void setSelection(int position) {
        selectedPosition = position;
        if (position >= 2 && position < RADII.size()) {
            blurRadius = RADII.get(position);
        } else if (position <= 0) {
            blurRadius = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return RADII.size();
    }

    @NonNull
    @Override
    public BlurViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlurViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blur_picker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlurViewHolder holder, int position) {
        if (position == 0) {
            holder.image.setImageResource(R.drawable.ic_close_white);
            holder.label.setText(R.string.blur_none);
        } else if (position == 1) {
            holder.image.setImageResource(R.drawable.blur);
            holder.label.setText(R.string.blur_image);
        } else {
            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
            } else {
                holder.image.setImageResource(R.drawable.ic_close_white);
            }
            holder.label.setText(String.valueOf(RADII.get(position)));
        }
        holder.selection.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    private void onItemClick(int position) {
        if (position == RecyclerView.NO_POSITION || listener == null) {
            return;
        }
        if (position < 2) {
            if (position == 0) {
                setSelection(0);
            }
            listener.onClickBlurBackGroundItem(position);
        } else {
            setSelection(position);
            listener.onClickBlurBackGroundItem(RADII.get(position), bitmap);
        }
    }

    public class BlurViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;
        final View selection;

        BlurViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.blur_image);
            label = view.findViewById(R.id.blur_label);
            selection = view.findViewById(R.id.blur_selection);
            view.setOnClickListener(v -> onItemClick(getAdapterPosition()));
        }
    }
}
