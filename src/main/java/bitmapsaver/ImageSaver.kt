package bitmapsaver

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import collage.CollageUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * Writes a bitmap as `<millis>.png` into the collage output folder off the main thread, then hands the file's path
 * to the listener on the main thread. A failed write reports nothing.
 */
class ImageSaver(private val bitmap: Bitmap, private val listener: OnImageSavedListener) {

    fun interface OnImageSavedListener {
        fun onSaved(path: String)
    }

    fun execute() {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val saved = runCatching {
                val dir = File(CollageUtils.outputPath).apply { mkdirs() }
                val file = File(dir, "${System.currentTimeMillis()}.png")
                check(FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) })
                file.absolutePath
            }.getOrNull() ?: return@execute
            Handler(Looper.getMainLooper()).post { listener.onSaved(saved) }
        }
        executor.shutdown()
    }
}
