// Stand-in for the puzzle layout of the PuzzleView library fork (no registry serves it): a list of piece areas in
// unit coordinates (0..1 of the frame), built from straight rows and columns.
package com.dorrelin.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PuzzleLayout {
    private final int type;
    private final int theme;
    private final List<RectF> areas;

    public PuzzleLayout(int type, int theme, List<RectF> areas) {
        this.type = type;
        this.theme = theme;
        this.areas = new ArrayList<>(areas);
    }

    public int getType() {
        return type;
    }

    public int getTheme() {
        return theme;
    }

    public int getAreaCount() {
        return areas.size();
    }

    /** Area i in unit coordinates. */
    public RectF getArea(int i) {
        return new RectF(areas.get(i));
    }

    public List<RectF> getAreas() {
        return Collections.unmodifiableList(areas);
    }

    /** How many themes {@link #straight} has for count pieces. */
    public static int themeCount(int count) {
        return count <= 1 ? 1 : count == 2 ? 2 : 4;
    }

    /**
     * A straight layout of count pieces. Theme 0: rows of a near-square grid (the last row shares its width);
     * 1: the same grid by columns; 2: one large piece on top over a row of the rest; 3: one large piece on the left
     * beside a column of the rest. Themes wrap around.
     */
    public static PuzzleLayout straight(int type, int count, int theme) {
        int n = Math.max(1, count);
        int t = Math.floorMod(theme, themeCount(n));
        List<RectF> areas = new ArrayList<>();
        if (n == 1) {
            areas.add(new RectF(0, 0, 1, 1));
        } else if (t == 0 || t == 1) {
            int cols = (int) Math.ceil(Math.sqrt(n));
            int rows = (int) Math.ceil(n / (double) cols);
            int placed = 0;
            for (int r = 0; r < rows; r++) {
                int inRow = Math.min(cols, n - placed);
                for (int c = 0; c < inRow; c++) {
                    RectF a = new RectF(c / (float) inRow, r / (float) rows, (c + 1) / (float) inRow, (r + 1) / (float) rows);
                    areas.add(t == 0 ? a : new RectF(a.top, a.left, a.bottom, a.right));
                }
                placed += inRow;
            }
        } else {
            int rest = n - 1;
            if (t == 2) {
                areas.add(new RectF(0, 0, 1, 0.6f));
                for (int i = 0; i < rest; i++) areas.add(new RectF(i / (float) rest, 0.6f, (i + 1) / (float) rest, 1));
            } else {
                areas.add(new RectF(0, 0, 0.6f, 1));
                for (int i = 0; i < rest; i++) areas.add(new RectF(0.6f, i / (float) rest, 1, (i + 1) / (float) rest));
            }
        }
        return new PuzzleLayout(type, t, areas);
    }
}
