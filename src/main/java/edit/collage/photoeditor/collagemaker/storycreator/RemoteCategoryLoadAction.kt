/*
 * Passes a non-empty remote category string on to the activity's remote loader. An empty string is
 * ignored.
 */
package edit.collage.photoeditor.collagemaker.storycreator

internal class RemoteCategoryLoadAction(
    private val remoteCategory: String,
    private val activity: CollageHomeScreenActivity
) {
    operator fun invoke() {
        if (remoteCategory.isNotEmpty()) {
            activity.loadRemoteData(remoteCategory)
        }
    }
}
