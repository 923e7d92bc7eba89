package collage

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import java.io.File

/** Enters a saved collage into the MediaStore at once, so the recent edits list shows it before the scanner runs. */
object CollageStorage {
    @JvmStatic
    fun registerSavedImage(path: String, context: Context) {
        val file = File(path)
        if (!file.exists()) return
        runCatching {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DATA, file.absolutePath)
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.DATE_ADDED, file.lastModified() / 1000)
                put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000)
                put(MediaStore.Images.Media.SIZE, file.length())
            }
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }
}
