/*
 * Parses a JSON array of templates into remoteCategoryList with Gson, then shows the new-template
 * section on the main thread. An empty string hides the section instead.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.view.View
import com.google.gson.Gson
import com.ixrovel.story.ui.TemplateDataClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollageHomeScreenActivity.loadRemoteCategories(remoteCategory: String) {
    if (remoteCategory.length <= 0) {
        withContext(Dispatchers.Main) {
            mBinding.inclNewHomeLayout.newTempLayout.visibility = View.GONE
        }
        return
    }
    try {
        if (remoteCategory.isNotEmpty()) {
            val type = TemplateListTypeToken().type

            remoteCategoryList = Gson().fromJson<List<TemplateDataClass>>(remoteCategory, type)
        }
        withContext(Dispatchers.Main) {
            mBinding.inclNewHomeLayout.newTempLayout.visibility = View.VISIBLE
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
    }
}
