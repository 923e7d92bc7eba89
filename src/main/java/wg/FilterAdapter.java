/*
 * Each row is a column built in code: a 56 dp tile and a label that can be hidden. The tile shows
 * the same gradient for every filter. Selection is tracked by name, not position, and starts as
 * "Normal". A tap stores the clicked name and rebinds all rows, so only matching rows are fully
 * opaque with a blue label. It then passes the listener the item's GPU filter when it has one,
 * else its CPU filter.
 */
package wg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import xf.Filter;
import zg.GpuFilter;

/**
 * The filter strip: a tile and a label per filter; a tap selects the filter and reports it.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    /**
     * Callers implement both overloads; the one that fires depends on whether the tapped item has
     * a GPU filter.
     */
    public interface OnFilterClickListener {
        void onFilterSelected(Filter filter);

        void onFilterSelected(GpuFilter filter);
    }

    public interface ItemListener extends OnFilterClickListener {
    }

    private final Context context;
    /**
     * The adapter's own list: the constructor and setData copy the given items into it, so later
     * changes to the caller's list show only after another setData.
     */
    private final List<FilterItem> items = new ArrayList<>();
    private final OnFilterClickListener listener;
    /**
     * Compared with item.name() using equals, so rows sharing a name all look selected, and a name
     * not in the list leaves every row dimmed.
     */
    private String selectedName = "Normal";
    private boolean showLabels;

    public FilterAdapter(Context context, List<FilterItem> items, OnFilterClickListener listener) {
        this.context = context;
        this.listener = listener;
        if (items != null) this.items.addAll(items);
    }

    public boolean getShowLabels() {
        return showLabels;
    }

    /**
     * Rebinds every row so all labels switch between VISIBLE and GONE together.
     */
    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
        notifyDataSetChanged();
    }

    public void setData(List<FilterItem> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectedFilter(String name) {
        selectedName = name;
        notifyDataSetChanged();
    }

    public String getSelectedFilter() {
        return selectedName;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Converts dp to pixels for the screen density, truncating; 56 dp at density 2.0 gives 112 px.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView tile = new ImageView(parent.getContext());
        root.addView(tile, new LinearLayout.LayoutParams(dp(56), dp(56)));
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        root.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(root, tile, label);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem item = items.get(position);
        // A new gradient for each bind, the same for every filter, so tiles differ only in label
        // and selection state.
        GradientDrawable sample = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{0xFFE8A060, 0xFF4A90C8, 0xFF60B060});
        sample.setCornerRadius(dp(6));
        holder.tile.setImageDrawable(sample);
        boolean selected = item.name().equals(selectedName);
        holder.itemView.setAlpha(selected ? 1f : 0.7f);
        holder.label.setText(item.name());
        holder.label.setTextColor(selected ? Color.parseColor("#2F80ED") : Color.GRAY);
        holder.label.setVisibility(showLabels ? View.VISIBLE : View.GONE);
        // The click handler holds this item, not its position, and each rebind replaces it; the
        // new selection is stored before the listener is told.
        holder.itemView.setOnClickListener(v -> {
            setSelectedFilter(item.name());
            // A non-null GPU filter takes priority; getFilter() is reported only when gpuFilter()
            // is null.
            if (item.gpuFilter() != null) listener.onFilterSelected(item.gpuFilter());
            else listener.onFilterSelected(item.getFilter());
        });
    }

    /**
     * Keeps the tile and label created in onCreateViewHolder, so binding needs no view lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView tile;
        final TextView label;

        Holder(View itemView, ImageView tile, TextView label) {
            super(itemView);
            this.tile = tile;
            this.label = label;
        }
    }
}
