// Stand-in for the layout chooser adapter of the PuzzleView library fork (no registry serves it): one small preview
// per layout (its areas drawn as tiles), the chosen one marked while the adapter is active; a tap reports the layout.
package layouts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelin.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter<PuzzleLayoutAdapter.Holder> {

    public interface OnLayoutSelectedListener {
        void onLayoutSelected(PuzzleLayout layout, int position);
    }

    private final List<PuzzleLayout> layouts = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private OnLayoutSelectedListener listener;
    private int selectedIndex = -1;
    private boolean active;

    public void setOnLayoutSelectedListener(OnLayoutSelectedListener l) {
        listener = l;
    }

    public void setActive(boolean active) {
        this.active = active;
        notifyDataSetChanged();
    }

    public boolean isActive() {
        return active;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setData(List<PuzzleLayout> list, List<Bitmap> pictures, int count, Context context) {
        layouts.clear();
        if (list != null) layouts.addAll(list);
        bitmaps.clear();
        if (pictures != null) bitmaps.addAll(pictures);
        notifyDataSetChanged();
    }

    public PuzzleLayout getLayout(int position) {
        return layouts.get(position);
    }

    @Override
    public int getItemCount() {
        return layouts.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        Preview v = new Preview(parent.getContext());
        v.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Preview v = (Preview) holder.itemView;
        v.layout = layouts.get(position);
        v.marked = active && position == selectedIndex;
        v.invalidate();
        v.setOnClickListener(view -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            selectedIndex = pos;
            notifyDataSetChanged();
            if (listener != null) listener.onLayoutSelected(layouts.get(pos), pos);
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }

    static class Preview extends View {
        PuzzleLayout layout;
        boolean marked;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Preview(Context c) {
            super(c);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (layout == null) return;
            float pad = getWidth() * 0.1f, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
            paint.setColor(marked ? 0xFF2196F3 : Color.GRAY);
            for (RectF a : layout.getAreas()) {
                canvas.drawRect(pad + a.left * w + 2, pad + a.top * h + 2, pad + a.right * w - 2, pad + a.bottom * h - 2, paint);
            }
        }
    }
}
