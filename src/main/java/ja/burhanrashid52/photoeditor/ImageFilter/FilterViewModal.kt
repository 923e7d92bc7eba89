package ja.burhanrashid52.photoeditor.ImageFilter

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import vf.FilterLoader
import wg.FilterItem
import zg.GpuFilter

/**
 * Builds the filter strip's list ("Normal" first, then the GPU filters, then the preset filters)
 * and finds a filter by name.
 */
class FilterViewModal : ViewModel() {

    private fun items(activity: Activity): List<FilterItem> {
        val list = ArrayList<FilterItem>()
        list.add(FilterItem(GpuFilter()))
        val tools = ImageFilterTools.filterList()
        tools.filters.forEach { list.add(FilterItem(ImageFilterTools.createFilterForType(activity, it))) }
        FilterLoader.load(activity).forEach { list.add(FilterItem(it)) }
        return list
    }

    /** The source bitmap is not needed: the tiles are samples. */
    fun loadFilters(activity: Activity, source: Bitmap?): LiveData<List<FilterItem>> =
        liveData(Dispatchers.Default) { emit(items(activity)) }

    /** The item named (case ignored) and its position, or null when there is none. */
    fun findFilter(activity: Activity, name: String): LiveData<Pair<Any, Any>?> =
        liveData(Dispatchers.Default) {
            val list = items(activity)
            val index = list.indexOfFirst { it.name().equals(name, ignoreCase = true) }
            emit(if (index >= 0) Pair<Any, Any>(list[index], index) else null)
        }
}
