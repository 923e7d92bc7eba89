/*
 * Returns the activity's ViewModelStore, so view models kept in it are scoped to that activity.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
