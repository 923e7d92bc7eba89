/*
 * Each read of fontFiles builds a new LiveData. It lists the "font" asset folder on the IO
 * dispatcher and emits one list of FontItem entries, which is empty when there is no context.
 */
package com.dorrelin

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrovel.api.base.BaseViewModal
import com.ixrovel.themelibrary.catchException
import fonts.FontItem
import kotlinx.coroutines.Dispatchers

class FontViewModel : BaseViewModal() {

    val fontFiles: LiveData<List<FontItem>> get() {
        return liveData(Dispatchers.IO) {
            val dataList = ArrayList<FontItem>()
            val fileList = context?.assets?.list("font")
            fileList?.forEach { file ->
                catchException {
                    val path = "font" + "/" + file
                    val indexOf = file.indexOf(".")
                    // The display name is the text before the first dot with hyphens turned into
                    // spaces, so "Open-Sans.ttf" gives "Open Sans"; a name without a dot makes
                    // substring throw before the item is added.
                    var fontDisplayName = file.substring(0, indexOf)
                    fontDisplayName = fontDisplayName.replace("-", " ")
                    dataList.add(FontItem(path, fontDisplayName))
                }
            }
            emit(dataList)
        }
    }
}
