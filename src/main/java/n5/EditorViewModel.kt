package n5

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.dorrelin.imageeditor.tools.ToolType

/**
 * State of the free-style collage screen that its layout binds: album list or gallery grid, the empty state
 * (no photo yet) and the tool whose panel is open. The activity names them albumVisibility / emptyState /
 * selectedTool, the binding reads them through getAlbumVisible / getPreviewVisible / getCurrentTool.
 */
class EditorViewModel : ViewModel() {

    @get:JvmName("getAlbumVisible")
    val albumVisibility = ObservableBoolean(false)

    @get:JvmName("getPreviewVisible")
    val emptyState = ObservableBoolean(false)

    @get:JvmName("getCurrentTool")
    val selectedTool = ObservableField(ToolType.NONE)
}
