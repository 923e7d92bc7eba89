/*
 * Wraps the activity's onTempClickItem as a no-argument function value.
 */
package edit.collage.photoeditor.collagemaker.storycreator

internal class TempClickItemAction(private val receiver: CollageHomeScreenActivity) : Function0<Unit> {
    override fun invoke() {
        receiver.onTempClickItem()
    }
}
