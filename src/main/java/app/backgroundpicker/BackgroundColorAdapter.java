/*
 * Feeds a RecyclerView of background swatches: the first cell is an add tile that opens
 * BackgroundColorActivity, and each later cell paints one color from the current palette and
 * reports it to a BackgroundClickListener when tapped. The palette lives in the shared colors
 * list. It is filled by one of three builders that resolve color resources through the stored
 * context, either synchronously through the use...Palette methods or on a background task through
 * applyPalette. Binding reads colors, the controlsHidden and forceLightIcons flags and the current
 * theme, so flags and palette should be set before the list is shown or be followed by a refresh.
 */
package app.backgroundpicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelin.imageeditor.background.BackgroundColorActivity;
import com.ixrovel.datalibrary.task.AsyncTaskCoroutine;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeModel;

import java.util.ArrayList;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class BackgroundColorAdapter extends RecyclerView.Adapter<BackgroundColorAdapter.ColorViewHolder> {

    /**
     * Palette in display order. Index 0 is never drawn as a color, because position 0 is the add
     * tile, yet it is counted by getItemCount and returned by getDefaultColor. The list starts
     * empty, so no rows appear until a palette is loaded.
     */
    private ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Receives the tapped color. It stays null when the single-argument constructor is used, and
     * then neither color taps nor the add tile do anything, since both click branches require it.
     */
    private BackgroundClickListener listener;

    /**
     * The context must be an Activity for the add tile to work, because the click handler casts it
     * to start BackgroundColorActivity for a result.
     */
    public BackgroundColorAdapter(Context context, BackgroundClickListener clickListener) {
        listener = clickListener;
        this.context = context;
    }

    /**
     * Overwritten by every onCreateViewHolder call, so it only refers to the most recently
     * inflated row, not to any particular position.
     */
    private View inflatedView;

    /**
     * When true, the add tile's icon and label are hidden and color cells are forced visible. It
     * is set through hideControls or directly, and takes effect only on the next bind.
     */
    public boolean controlsHidden = false;

    /**
     * Read only when binding position 0.
     */
    public boolean forceLightIcons = false;

    /**
     * Margins are in pixels and are applied only when the view's layout params support margins;
     * otherwise the call does nothing. requestLayout is needed because changing the params object
     * in place does not trigger a new layout pass by itself.
     */
    private void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's root layout params resolve against it.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_background, parent, false);
        return new ColorViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {

        // Looked up on every bind, so a theme change shows up the next time rows are rebound.
        ThemeModel themeModel = RemotConfigUtils.getThemeModel(context);

        // Position 0 is the add tile whatever the palette's first color is: the background is
        // cleared to 0 and an add icon is shown. With a light theme the black icon and black label
        // are used; with any other theme the white icon and white label are used.
        if (position == 0) {
            holder.swatchView.setBackgroundColor(0);
            if (forceLightIcons) {
                if (themeModel.isLightTheme()) {
                    holder.swatchView.setImageResource(R.drawable.ic_collage_add_black);
                    holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
                } else {
                    holder.swatchView.setImageResource(R.drawable.ic_collage_add);
                    holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
                }
            } else if (themeModel.isLightTheme()) {
                holder.swatchView.setImageResource(R.drawable.ic_collage_add_black);
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            } else {
                holder.swatchView.setImageResource(R.drawable.ic_collage_add);
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
            }

            // Hidden mode removes the tile's icon and label, leaving an empty cell. Otherwise the
            // swatch gets a 20 px right margin, and the label is made visible again because a
            // holder recycled from a color cell arrives with it GONE.
            if (controlsHidden) {
                holder.swatchView.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.GONE);
            } else {
                setViewMargins(holder.swatchView, 0, 0, 20, 0);
                holder.nameView.setVisibility(View.VISIBLE);
            }
        } else {
            // Show the color as the swatch background
            holder.swatchView.setBackgroundColor(colors.get(position));

            // Clear any image resource that might exist
            holder.swatchView.setImageResource(0);

            // Hide the name view
            holder.nameView.setVisibility(View.GONE);


            // Color cells reuse holders that may have been bound at position 0, so each branch
            // undoes what that bind did. In hidden mode the swatch is made visible after position
            // 0 set it GONE; otherwise the 20 px right margin is reset to 0.
            if (controlsHidden) {
                holder.swatchView.setVisibility(View.VISIBLE);
            } else {
                setViewMargins(holder.swatchView,0, 0, 0, 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Called with the resolved color int of a tapped color cell, never for the add tile.
     */
    public interface BackgroundClickListener {
        void OnClickBackground(int colour);
    }

    /**
     * Only flips the flag; the adapter is not notified, so rows already bound keep their look
     * until they are rebound.
     */
    public void hideControls() {
        controlsHidden = true;
    }

    /**
     * Builds and swaps the list on the calling thread without notifying the adapter. Call it
     * before the adapter is attached or follow it with notifyDataSetChanged, so that the item
     * count RecyclerView last saw matches the new list.
     */
    public void useClassicPalette() {
        colors = buildClassicColors();
    }

    /**
     * Returns the palette's first entry, which every builder fills from the transparent resource.
     * While colors is still empty, the bg_black resource is returned instead. If resolving that
     * throws, for example with a null context, the result is 0.
     */
    public int getDefaultColor() {
        try {
            if (colors != null && colors.size() > 0) {
                return colors.get(0);
            } else {
                // fallback if palette not built yet
                return ContextCompat.getColor(context, R.color.bg_black);
            }
        } catch (Exception e) {
            return 0;
        }
    }



    /**
     * Same rule as useClassicPalette: the list is swapped on the calling thread with no
     * notification.
     */
    public void useModernPalette() {
        colors = buildModernColors();
    }

    /**
     * Same rule as useClassicPalette; builds the 47-entry Morandi list.
     */
    public void useMorandiPalette() {
        colors = buildMorandiColors();
    }

    /**
     * Builds the named palette in the background and swaps it in on the main thread. Names match
     * ignoring case, so "Classic" or "MORANDI" work, and any other name falls back to the modern
     * palette.
     */
    public void applyPalette(String palette) {
        new AsyncTaskCoroutine<>(new AsyncTaskCoroutine.OnCoroutineScope<Object>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public Object doInBackground() {
                ArrayList<Integer> built;
                try {
                    // A null palette throws NullPointerException here. The Throwable catch below
                    // turns that, and any failure inside the classic or Morandi builder, into the
                    // modern palette.
                    if (palette.equalsIgnoreCase("classic")) {
                        built = buildClassicColors();
                    } else if (palette.equalsIgnoreCase("modern")) {
                        built = buildModernColors();
                    } else if (palette.equalsIgnoreCase("morandi")) {
                        built = buildMorandiColors();
                    } else {
                        built = buildModernColors();
                    }
                } catch (Throwable throwable) {
                    built = buildModernColors();
                }
                return built;
            }

            @Override
            public void onPostExecute(Object result) {
                try {
                    // colors is assigned and the adapter notified in one main-thread runnable, so
                    // the list RecyclerView reads and its change notification stay in step.
                    // Swapping the list from a worker thread could let a layout pass see a size
                    // that differs from the last notified count. The cast is unchecked;
                    // doInBackground only ever returns an ArrayList<Integer>.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        colors = (ArrayList<Integer>) result;
                        notifyAdapterChanged();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The anonymous callback class has no notifyDataSetChanged of its own, so the
            // unqualified call resolves to the enclosing adapter and refreshes every row.
            private void notifyAdapterChanged() {
                notifyDataSetChanged();
            }
        }, 0L).execute();
    }


    /**
     * Used by the palette builders, getDefaultColor, the theme lookup and the add-tile click. Both
     * constructors set it, and the builders fail if it is null.
     */
    private Context context;

    /**
     * Leaves listener null, so taps on any cell are ignored while the palette still displays.
     */
    public BackgroundColorAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the swatch ImageView and label TextView, found by id in the inflated row. The whole
     * row is wired as one click target.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {

        private ImageView swatchView;
        private TextView nameView;

        public ColorViewHolder(final View view) {
            super(view);
            swatchView = (ImageView) view.findViewById(R.id.color_picker);
            nameView = (TextView) view.findViewById(R.id.name);
            view.setOnClickListener(v -> onItemClick(v));
        }

        private void onItemClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) while an update is pending, and that
            // case is excluded. Positions from 1 up pass their own palette color; for example,
            // tapping position 3 with the classic palette reports the color of bg_gray_4.
            if (listener != null && getAdapterPosition() > -1 && getAdapterPosition() > 0) {
                listener.OnClickBackground(colors.get(getAdapterPosition()));
            }

            // The add tile starts BackgroundColorActivity for a result with request code 55, which
            // comes back to the hosting Activity's onActivityResult, and then logs an analytics
            // event. The cast throws ClassCastException if the context is not an Activity, such as
            // an application context.
            if (listener != null && getAdapterPosition() == 0 && context != null) {
                ((Activity) context).startActivityForResult(new Intent(context, BackgroundColorActivity.class), 55);
                FirebaseAnalyticsUtils.sendEvent(context, "EDIT_IMAGE", "BACKGROUND_VARIANT");
            }
        }

    }

    /**
     * Resolves 48 color resources in a fixed order, starting with transparent for the add tile's
     * slot. Because applyPalette can call it from a background task, it only reads resources and
     * never touches views.
     */
    public ArrayList<Integer> buildClassicColors() {

        ArrayList<Integer> color = new ArrayList<>();

        color.add(ContextCompat.getColor(context, R.color.transparent));
        color.add(ContextCompat.getColor(context, R.color.bg_gray_2));
        color.add(ContextCompat.getColor(context, R.color.bg_gray_3));
        color.add(ContextCompat.getColor(context, R.color.bg_gray_4));
        color.add(ContextCompat.getColor(context, R.color.bg_black));
        color.add(ContextCompat.getColor(context, R.color.bg_plate_chestnut));
        color.add(ContextCompat.getColor(context, R.color.bg_vermilion));
        color.add(ContextCompat.getColor(context, R.color.bg_red_1));
        color.add(ContextCompat.getColor(context, R.color.bg_yellow_1));
        color.add(ContextCompat.getColor(context, R.color.bg_yellow_2));
        color.add(ContextCompat.getColor(context, R.color.bg_yellow_3));
        color.add(ContextCompat.getColor(context, R.color.orange_1));
        color.add(ContextCompat.getColor(context, R.color.flax));
        color.add(ContextCompat.getColor(context, R.color.lemon));
        color.add(ContextCompat.getColor(context, R.color.selective_yellow));
        color.add(ContextCompat.getColor(context, R.color.pink_1));
        color.add(ContextCompat.getColor(context, R.color.pink_3));
        color.add(ContextCompat.getColor(context, R.color.pink_4));
        color.add(ContextCompat.getColor(context, R.color.pink_5));
        color.add(ContextCompat.getColor(context, R.color.violet_1));
        color.add(ContextCompat.getColor(context, R.color.violet_3));
        color.add(ContextCompat.getColor(context, R.color.violet_4));
        color.add(ContextCompat.getColor(context, R.color.violet_5));
        color.add(ContextCompat.getColor(context, R.color.blue_2));
        color.add(ContextCompat.getColor(context, R.color.blue_3));
        color.add(ContextCompat.getColor(context, R.color.blue_5));
        color.add(ContextCompat.getColor(context, R.color.blue_6));
        color.add(ContextCompat.getColor(context, R.color.blue_8));
        color.add(ContextCompat.getColor(context, R.color.blue_9));
        color.add(ContextCompat.getColor(context, R.color.aqua_2));
        color.add(ContextCompat.getColor(context, R.color.aqua_3));
        color.add(ContextCompat.getColor(context, R.color.aqua_5));
        color.add(ContextCompat.getColor(context, R.color.aqua_7));
        color.add(ContextCompat.getColor(context, R.color.aqua_8));
        color.add(ContextCompat.getColor(context, R.color.aqua_10));
        color.add(ContextCompat.getColor(context, R.color.green_1));
        color.add(ContextCompat.getColor(context, R.color.green_2));
        color.add(ContextCompat.getColor(context, R.color.green_4));
        color.add(ContextCompat.getColor(context, R.color.green_5));
        color.add(ContextCompat.getColor(context, R.color.green_7));
        color.add(ContextCompat.getColor(context, R.color.green_9));
        color.add(ContextCompat.getColor(context, R.color.green_10));
        color.add(ContextCompat.getColor(context, R.color.green_11));
        color.add(ContextCompat.getColor(context, R.color.green_1));
        color.add(ContextCompat.getColor(context, R.color.brown_1));
        color.add(ContextCompat.getColor(context, R.color.brown_2));
        color.add(ContextCompat.getColor(context, R.color.brown_3));
        color.add(ContextCompat.getColor(context, R.color.brown_4));
        return color;
    }

    /**
     * Builds the modern color palette.
     */
    public ArrayList<Integer> buildModernColors() {
        // Resolves 63 resources, the longest of the three palettes, again with transparent at
        // index 0. applyPalette uses it for "modern", for unknown names and as the fallback after
        // any failure.
        ArrayList<Integer> list = new ArrayList<>();

        list.add(ContextCompat.getColor(context, R.color.transparent));
        list.add(ContextCompat.getColor(context, R.color.bg_gray_2));
        list.add(ContextCompat.getColor(context, R.color.bg_gray_3));
        list.add(ContextCompat.getColor(context, R.color.bg_gray_4));
        list.add(ContextCompat.getColor(context, R.color.bg_black));
        list.add(ContextCompat.getColor(context, R.color.bg_plate_chestnut));
        list.add(ContextCompat.getColor(context, R.color.bg_salmon));
        list.add(ContextCompat.getColor(context, R.color.bg_vermilion));
        list.add(ContextCompat.getColor(context, R.color.bg_red_1));
        list.add(ContextCompat.getColor(context, R.color.bg_red_2));
        list.add(ContextCompat.getColor(context, R.color.bg_yellow_1));
        list.add(ContextCompat.getColor(context, R.color.bg_yellow_2));
        list.add(ContextCompat.getColor(context, R.color.bg_yellow_3));
        list.add(ContextCompat.getColor(context, R.color.orange_1));
        list.add(ContextCompat.getColor(context, R.color.titan));
        list.add(ContextCompat.getColor(context, R.color.flax));
        list.add(ContextCompat.getColor(context, R.color.lemon));
        list.add(ContextCompat.getColor(context, R.color.selective_yellow));
        list.add(ContextCompat.getColor(context, R.color.pumpkin));
        list.add(ContextCompat.getColor(context, R.color.pink_1));
        list.add(ContextCompat.getColor(context, R.color.pink_2));
        list.add(ContextCompat.getColor(context, R.color.pink_3));
        list.add(ContextCompat.getColor(context, R.color.pink_4));
        list.add(ContextCompat.getColor(context, R.color.pink_5));
        list.add(ContextCompat.getColor(context, R.color.violet_1));
        list.add(ContextCompat.getColor(context, R.color.violet_2));
        list.add(ContextCompat.getColor(context, R.color.violet_3));
        list.add(ContextCompat.getColor(context, R.color.violet_4));
        list.add(ContextCompat.getColor(context, R.color.violet_5));
        list.add(ContextCompat.getColor(context, R.color.blue_1));
        list.add(ContextCompat.getColor(context, R.color.blue_2));
        list.add(ContextCompat.getColor(context, R.color.blue_3));
        list.add(ContextCompat.getColor(context, R.color.blue_4));
        list.add(ContextCompat.getColor(context, R.color.blue_5));
        list.add(ContextCompat.getColor(context, R.color.blue_6));
        list.add(ContextCompat.getColor(context, R.color.blue_7));
        list.add(ContextCompat.getColor(context, R.color.blue_8));
        list.add(ContextCompat.getColor(context, R.color.blue_9));
        list.add(ContextCompat.getColor(context, R.color.aqua_1));
        list.add(ContextCompat.getColor(context, R.color.aqua_2));
        list.add(ContextCompat.getColor(context, R.color.aqua_3));
        list.add(ContextCompat.getColor(context, R.color.aqua_5));
        list.add(ContextCompat.getColor(context, R.color.aqua_6));
        list.add(ContextCompat.getColor(context, R.color.aqua_7));
        list.add(ContextCompat.getColor(context, R.color.aqua_8));
        list.add(ContextCompat.getColor(context, R.color.aqua_9));
        list.add(ContextCompat.getColor(context, R.color.aqua_10));
        list.add(ContextCompat.getColor(context, R.color.green_1));
        list.add(ContextCompat.getColor(context, R.color.green_2));
        list.add(ContextCompat.getColor(context, R.color.green_3));
        list.add(ContextCompat.getColor(context, R.color.green_4));
        list.add(ContextCompat.getColor(context, R.color.green_5));
        list.add(ContextCompat.getColor(context, R.color.green_7));
        list.add(ContextCompat.getColor(context, R.color.green_9));
        list.add(ContextCompat.getColor(context, R.color.green_9));
        list.add(ContextCompat.getColor(context, R.color.green_10));
        list.add(ContextCompat.getColor(context, R.color.green_11));
        list.add(ContextCompat.getColor(context, R.color.green_1));
        list.add(ContextCompat.getColor(context, R.color.silver_1));
        list.add(ContextCompat.getColor(context, R.color.brown_1));
        list.add(ContextCompat.getColor(context, R.color.brown_2));
        list.add(ContextCompat.getColor(context, R.color.brown_3));
        list.add(ContextCompat.getColor(context, R.color.brown_4));
        return list;
    }

    /**
     * Builds the Morandi color palette.
     */
    public ArrayList<Integer> buildMorandiColors() {
        // Resolves 47 resources, with transparent at index 0 like the others. applyPalette builds
        // it for any name equal to "morandi" ignoring case.
        ArrayList<Integer> list = new ArrayList<>();

        list.add(ContextCompat.getColor(context, R.color.transparent));
        list.add(ContextCompat.getColor(context, R.color.bg_gray_1));
        list.add(ContextCompat.getColor(context, R.color.bg_gray_2));
        list.add(ContextCompat.getColor(context, R.color.bg_gray_3));
        list.add(ContextCompat.getColor(context, R.color.material_gray_900));
        list.add(ContextCompat.getColor(context, R.color.bg_gray_4));
        list.add(ContextCompat.getColor(context, R.color.bg_black));
        list.add(ContextCompat.getColor(context, R.color.bg_salmon));
        list.add(ContextCompat.getColor(context, R.color.bg_vermilion));
        list.add(ContextCompat.getColor(context, R.color.bg_red_2));
        list.add(ContextCompat.getColor(context, R.color.bg_yellow_1));
        list.add(ContextCompat.getColor(context, R.color.bg_yellow_2));
        list.add(ContextCompat.getColor(context, R.color.orange_1));
        list.add(ContextCompat.getColor(context, R.color.flax));
        list.add(ContextCompat.getColor(context, R.color.lemon));
        list.add(ContextCompat.getColor(context, R.color.pumpkin));
        list.add(ContextCompat.getColor(context, R.color.pink_2));
        list.add(ContextCompat.getColor(context, R.color.pink_3));
        list.add(ContextCompat.getColor(context, R.color.pink_4));
        list.add(ContextCompat.getColor(context, R.color.violet_1));
        list.add(ContextCompat.getColor(context, R.color.violet_2));
        list.add(ContextCompat.getColor(context, R.color.violet_4));
        list.add(ContextCompat.getColor(context, R.color.blue_1));
        list.add(ContextCompat.getColor(context, R.color.blue_2));
        list.add(ContextCompat.getColor(context, R.color.blue_3));
        list.add(ContextCompat.getColor(context, R.color.blue_5));
        list.add(ContextCompat.getColor(context, R.color.blue_6));
        list.add(ContextCompat.getColor(context, R.color.blue_8));
        list.add(ContextCompat.getColor(context, R.color.aqua_1));
        list.add(ContextCompat.getColor(context, R.color.aqua_2));
        list.add(ContextCompat.getColor(context, R.color.aqua_3));
        list.add(ContextCompat.getColor(context, R.color.aqua_6));
        list.add(ContextCompat.getColor(context, R.color.aqua_8));
        list.add(ContextCompat.getColor(context, R.color.aqua_9));
        list.add(ContextCompat.getColor(context, R.color.green_1));
        list.add(ContextCompat.getColor(context, R.color.green_2));
        list.add(ContextCompat.getColor(context, R.color.green_3));
        list.add(ContextCompat.getColor(context, R.color.green_4));
        list.add(ContextCompat.getColor(context, R.color.green_7));
        list.add(ContextCompat.getColor(context, R.color.green_9));
        list.add(ContextCompat.getColor(context, R.color.green_9));
        list.add(ContextCompat.getColor(context, R.color.green_10));
        list.add(ContextCompat.getColor(context, R.color.green_1));
        list.add(ContextCompat.getColor(context, R.color.silver_1));
        list.add(ContextCompat.getColor(context, R.color.brown_1));
        list.add(ContextCompat.getColor(context, R.color.brown_3));
        list.add(ContextCompat.getColor(context, R.color.edit_bototm_bg));
        return list;
    }
}
