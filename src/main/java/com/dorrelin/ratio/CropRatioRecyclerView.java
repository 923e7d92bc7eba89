/*
 * Configures its own horizontal LinearLayoutManager and private adapter, so only a listener has to
 * be added. The adapter builds plain TextView rows from the fixed RATIOS table. A tap stores the
 * row index in selected and rebinds all rows so only that row is coloured. It then passes the
 * ratio's two parts to the listener, if one is set.
 */
package com.dorrelin.ratio;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip of aspect ratios (1:1, 4:5, ...). Nothing is selected at first; a tap selects
 * a ratio and reports its width and height parts to the listener.
 */
public class CropRatioRecyclerView extends RecyclerView {

    public interface IChangeRatioListener {
        void onRatioChanged(int width, int height);
    }

    /**
     * Each entry is {width part, height part}. The row position indexes this array, so reordering
     * it changes what each row reports.
     */
    private static final int[][] RATIOS = {{1, 1}, {4, 5}, {3, 4}, {2, 3}, {9, 16}, {16, 9}, {4, 3}, {3, 2}, {5, 4}};

    private IChangeRatioListener listener;
    /**
     * -1 means nothing is chosen yet, which isRatioSelected reports as false. Only taps change it,
     * and always to a valid index.
     */
    private int selected = -1;

    public CropRatioRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CropRatioRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new RatioAdapter());
    }

    public void setIChangeRatioListener(IChangeRatioListener listener) {
        this.listener = listener;
    }

    public boolean isRatioSelected() {
        return selected >= 0;
    }

    private class RatioAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // Converts 12dp to pixels for the screen density; for example, at a density of 3 this
            // gives 36 px.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            int[] r = RATIOS[position];
            tv.setText(r[0] + ":" + r[1]);
            tv.setTextColor(position == selected ? Color.parseColor("#2F80ED") : Color.GRAY);
            tv.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                // A negative position means the row has no adapter position, so the tap is
                // dropped.
                if (pos < 0) return;
                selected = pos;
                notifyDataSetChanged();
                if (listener != null) listener.onRatioChanged(RATIOS[pos][0], RATIOS[pos][1]);
            });
        }

        @Override
        public int getItemCount() {
            return RATIOS.length;
        }
    }
}
