/*
 * Supplies CreationExtras for view model creation, using the given producer when there is one and
 * the activity's default extras otherwise.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val thisViewModels: ComponentActivity) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Only a null producer falls back, because the producer itself returns a non-null value.
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
