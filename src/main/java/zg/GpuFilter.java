package zg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import xf.Filter;

/**
 * A named GPUImage filter with an optional strength (0..100). On a device it renders through
 * GPUImage; where OpenGL ES 2 is not there (the JVM under Robolectric), the plain path runs the
 * filter's colour-matrix equivalent on the CPU instead.
 */
public class GpuFilter extends GPUImageFilterGroup {

    /** Sets the strength (0..100) on the GL filter and gives the CPU equivalent for it. */
    public interface Strength {
        ColorMatrix apply(GPUImageFilter filter, int progress);
    }

    private final String name;
    private final GPUImageFilter filter;
    private final Strength strength;
    private int progress;
    private ColorMatrix cpuMatrix = new ColorMatrix();

    /** The unchanged image ("Normal"). */
    public GpuFilter() {
        this("Normal", new GPUImageFilter(), null, 0);
    }

    public GpuFilter(String name, GPUImageFilter filter, Strength strength, int progress) {
        super(Collections.singletonList(filter));
        this.name = name;
        this.filter = filter;
        this.strength = strength;
        adjust(progress);
    }

    /** A filter without a strength; cpu is its plain-path equivalent. */
    public GpuFilter(String name, GPUImageFilter filter, ColorMatrix cpu) {
        this(name, filter, null, 0);
        cpuMatrix = cpu;
    }

    public String name() {
        return name;
    }

    public String getName() {
        return name;
    }

    public boolean isAdjustable() {
        return strength != null;
    }

    /** The strength last set, for the seek bar. */
    public int adjustProgress() {
        return progress;
    }

    public void adjust(int progress) {
        this.progress = progress;
        if (strength != null) cpuMatrix = strength.apply(filter, progress);
    }

    /** The bitmap with this filter applied; the source bitmap is left as it is. */
    public Bitmap render(Context context, Bitmap source) {
        if (source == null) return null;
        GPUImage gpuImage;
        try {
            gpuImage = new GPUImage(context);
        } catch (IllegalStateException noGles2) {
            return Filter.applyMatrix(source.copy(Bitmap.Config.ARGB_8888, true), cpuMatrix);
        }
        gpuImage.setFilter(this);
        return gpuImage.getBitmapWithFilterApplied(source);
    }
}
