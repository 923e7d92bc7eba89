/*
 * Supplies ViewModel creation extras from the given producer when one is set, otherwise from the
 * activity's own default extras.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
