/*
 * Lists six GPU filter types under display names and turns each into a GpuFilter that pairs a
 * GPUImage filter with a ColorMatrix. Four take a strength p through a lambda that sets the GPU
 * filter and returns the matrix for that strength; grayscale and invert have a fixed matrix.
 */
package ja.burhanrashid52.photoeditor.ImageFilter

import android.content.Context
import android.graphics.ColorMatrix
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import zg.GpuFilter

/**
 * The GPU filters offered in the filter strips: their names and types, and a factory that builds
 * each as a GpuFilter with its strength (0..100; 50 leaves brightness, contrast and saturation as
 * they are).
 */
object ImageFilterTools {

    enum class FilterType { BRIGHTNESS, CONTRAST, SATURATION, SEPIA, GRAYSCALE, INVERT }

    /**
     * Keeps names and filters index-aligned: names[i] is the label of filters[i].
     */
    class FilterList {
        val names: MutableList<String> = ArrayList()
        val filters: MutableList<FilterType> = ArrayList()

        fun addFilter(name: String, type: FilterType) {
            names.add(name)
            filters.add(type)
        }
    }

    fun filterList() = FilterList().apply {
        addFilter("Brightness", FilterType.BRIGHTNESS)
        addFilter("Contrast", FilterType.CONTRAST)
        addFilter("Saturation", FilterType.SATURATION)
        addFilter("Sepia", FilterType.SEPIA)
        addFilter("Grayscale", FilterType.GRAYSCALE)
        addFilter("Invert", FilterType.INVERT)
    }

    fun createFilterForType(context: Context, type: FilterType): GpuFilter = when (type) {
        // v runs from -1 at p=0 to 1 at p=100; the matrix adds v*255 to red, green and blue, so
        // p=75 adds 127.5.
        FilterType.BRIGHTNESS -> GpuFilter("Brightness", GPUImageBrightnessFilter(), { f, p ->
            val v = (p - 50) / 50f
            (f as GPUImageBrightnessFilter).setBrightness(v)
            offset(v * 255f)
        }, 50)
        // c = p/50 scales each channel and t = (1-c)*128 shifts it so 128 stays put: p=100 gives
        // c=2, t=-128, and 128 maps to 2*128-128 = 128.
        FilterType.CONTRAST -> GpuFilter("Contrast", GPUImageContrastFilter(), { f, p ->
            val c = p / 50f
            (f as GPUImageContrastFilter).setContrast(c)
            val t = (1f - c) * 128f
            ColorMatrix(floatArrayOf(c, 0f, 0f, 0f, t, 0f, c, 0f, 0f, t, 0f, 0f, c, 0f, t, 0f, 0f, 0f, 1f, 0f))
        }, 50)
        FilterType.SATURATION -> GpuFilter("Saturation", GPUImageSaturationFilter(), { f, p ->
            (f as GPUImageSaturationFilter).setSaturation(p / 50f)
            // p/50 is the saturation factor: 0 at p=0 gives grey, 1 at p=50 no change, 2 at p=100
            // doubles it.
            ColorMatrix().apply { setSaturation(p / 50f) }
        }, 50)
        FilterType.SEPIA -> GpuFilter("Sepia", GPUImageSepiaToneFilter(), { f, p ->
            val i = p / 100f
            (f as GPUImageSepiaToneFilter).setIntensity(i)
            // The full sepia matrix blended with identity by i = p/100.
            mix(ColorMatrix(floatArrayOf(0.3588f, 0.7044f, 0.1368f, 0f, 0f, 0.299f, 0.587f, 0.114f, 0f, 0f,
                0.2392f, 0.4696f, 0.0912f, 0f, 0f, 0f, 0f, 0f, 1f, 0f)), i)
        }, 100)
        FilterType.GRAYSCALE -> GpuFilter("Grayscale", GPUImageGrayscaleFilter(), ColorMatrix().apply { setSaturation(0f) })
        // Each channel becomes 255 minus itself: 55 turns into 200.
        FilterType.INVERT -> GpuFilter("Invert", GPUImageColorInvertFilter(),
            ColorMatrix(floatArrayOf(-1f, 0f, 0f, 0f, 255f, 0f, -1f, 0f, 0f, 255f, 0f, 0f, -1f, 0f, 255f, 0f, 0f, 0f, 1f, 0f)))
    }

    /**
     * Identity with v added to the red, green and blue offsets in the fifth column; alpha is
     * untouched.
     */
    private fun offset(v: Float) =
        ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, v, 0f, 1f, 0f, 0f, v, 0f, 0f, 1f, 0f, v, 0f, 0f, 0f, 1f, 0f))

    /** Identity blended with the matrix by the intensity. */
    private fun mix(m: ColorMatrix, i: Float): ColorMatrix {
        val id = ColorMatrix().array
        val a = m.array
        // Entry-by-entry interpolation: i=0 keeps identity, i=1 gives the full matrix; at i=0.5
        // the red-from-red entry is 1 + (0.3588 - 1) * 0.5 = 0.6794.
        return ColorMatrix(FloatArray(20) { id[it] + (a[it] - id[it]) * i })
    }
}
