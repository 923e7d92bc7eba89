/*
 * Loads each font asset once and reuses its Typeface; a path that fails to load is cached as null,
 * so it is never retried and the view keeps its current typeface.
 */
package fonts

import android.graphics.Typeface
import android.widget.TextView

/** Sets a typeface from the app's assets (for example "fonts/OpenSans-Regular.ttf"). */
object FontUtils {
    private val cache = HashMap<String, Typeface?>()

    @JvmStatic
    fun applyFont(textView: TextView?, assetPath: String) {
        if (textView == null) return
        val typeface = synchronized(cache) {
            cache.getOrPut(assetPath) {
                runCatching { Typeface.createFromAsset(textView.context.assets, assetPath) }.getOrNull()
            }
        }
        if (typeface != null) textView.typeface = typeface
    }
}
