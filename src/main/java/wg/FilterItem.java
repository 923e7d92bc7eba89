package wg;

import xf.Filter;
import zg.GpuFilter;

/**
 * One entry of the filter strip: a preset (CPU) filter or a GPU filter, never both.
 */
public class FilterItem {
    private final Filter filter;
    private final GpuFilter gpuFilter;

    public FilterItem(Filter filter) {
        this.filter = filter;
        this.gpuFilter = null;
    }

    public FilterItem(GpuFilter gpuFilter) {
        this.filter = null;
        this.gpuFilter = gpuFilter;
    }

    public Filter getFilter() {
        return filter;
    }

    public GpuFilter gpuFilter() {
        return gpuFilter;
    }

    public String name() {
        return gpuFilter != null ? gpuFilter.name() : filter.name();
    }
}
