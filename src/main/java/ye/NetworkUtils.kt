/*
 * Both checks go to ThemeUtils.isDeviceOnline, so isConnected always gives the same answer as
 * isNetworkAvailable.
 */
package ye

import android.content.Context
import com.ixrovel.themelibrary.ThemeUtils

/** Connectivity checks of the premium screens. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = ThemeUtils.isDeviceOnline(context)

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
}
