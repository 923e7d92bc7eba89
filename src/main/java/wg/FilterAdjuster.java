package wg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zg.GpuFilter;

/**
 * Drives a GPU filter's strength from the seek bar and hands the changed filter back to be
 * applied again.
 */
public class FilterAdjuster {
    private final GpuFilter filter;
    private final Function1<GpuFilter, Unit> onAdjusted;

    public FilterAdjuster(GpuFilter filter, Function1<GpuFilter, Unit> onAdjusted) {
        this.filter = filter;
        this.onAdjusted = onAdjusted;
    }

    public boolean isAdjustable() {
        return filter != null && filter.isAdjustable();
    }

    public void adjust(int progress) {
        if (!isAdjustable()) return;
        filter.adjust(progress);
        onAdjusted.invoke(filter);
    }
}
