/*
 * Returns the activity's default ViewModelProvider.Factory, looked up each time the function is
 * invoked.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
