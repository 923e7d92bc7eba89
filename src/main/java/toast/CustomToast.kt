package toast

import android.content.Context
import android.widget.Toast

/** A toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG). */
object CustomToast {
    @JvmStatic
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context, text, duration)
}
