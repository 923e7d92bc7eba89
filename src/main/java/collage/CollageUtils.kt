package collage

import android.os.Environment
import java.io.File

/** Where the collage screens save their pictures, and the scale of a collage frame against the templates' unit. */
object CollageUtils {

    /** The templates are laid out on a 1000-unit square frame. */
    const val TEMPLATE_SIZE = 1000f

    @JvmField
    val outputPath: String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Collage").absolutePath

    /** Scale from the template unit frame to a frame of w x h pixels (the smaller side decides). */
    @JvmStatic
    fun getScale(w: Int, h: Int): Float = minOf(w, h) / TEMPLATE_SIZE
}
