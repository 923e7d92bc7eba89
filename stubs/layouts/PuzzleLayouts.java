// Stand-in for the layout catalogue of the PuzzleView library fork (no registry serves it): every straight theme
// for a piece count.
package layouts;

import com.dorrelin.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public final class PuzzleLayouts {
    private PuzzleLayouts() {
    }

    public static List<PuzzleLayout> getLayouts(int count) {
        List<PuzzleLayout> list = new ArrayList<>();
        for (int t = 0; t < PuzzleLayout.themeCount(count); t++) list.add(PuzzleLayout.straight(0, count, t));
        return list;
    }
}
