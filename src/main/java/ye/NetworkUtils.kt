package ye

import android.content.Context
import android.net.ConnectivityManager

/** Connectivity checks of the premium screens. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
}
