/*
 * On every emission, picks the template category on the activity's story view model and then
 * starts the activity's template-frame observer. The emitted boolean is not used.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import kotlinx.coroutines.flow.FlowCollector

internal class TemplateObserver(
    private val activity: CollageHomeScreenActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Category "103" is used when no template category was chosen
        if (activity.categoryIdForTemplateActivity == 0) {
            activity.mStoryDataViewModel.setTemplate("103")
        } else {
            activity.mStoryDataViewModel.setTemplate(activity.categoryIdForTemplateActivity.toString())
        }
        // Runs after setTemplate on every emission, once the category is in place.
        activity.observerToGetTemplateFrame()
    }
}
