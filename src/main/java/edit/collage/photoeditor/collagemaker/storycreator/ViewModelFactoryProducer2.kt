/*
 * Returns the activity's default view model factory on each invoke, with the same body as
 * ViewModelFactoryProducer.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer2(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
