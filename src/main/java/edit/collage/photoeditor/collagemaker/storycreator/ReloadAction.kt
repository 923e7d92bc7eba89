/*
 * Wraps the activity's reload as a no-argument function value.
 */
package edit.collage.photoeditor.collagemaker.storycreator

internal class ReloadAction(private val activity: CollageHomeScreenActivity) : Function0<Unit> {
    override fun invoke() {
        activity.reload()
    }
}
