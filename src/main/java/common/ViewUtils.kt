/*
 * Small helpers: three visibility setters, an online check handed to ThemeUtils, and an alert
 * dialog with a single OK button. The dialog is skipped when the activity is finishing or
 * destroyed.
 */
package common

import android.app.Activity
import android.content.Context
import android.view.View
import com.ixrovel.themelibrary.ThemeUtils
import androidx.appcompat.app.AlertDialog
import edit.collage.photoeditor.collagemaker.storycreator.R

/**
 * View visibility, network and dialog helpers of the background-eraser screen.
 */
object ViewUtils {
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun isOnline(context: Context): Boolean = ThemeUtils.isDeviceOnline(context)

    /** True while the activity can still show a dialog. */
    fun isActivityAlive(activity: Activity): Boolean {
        // isFinishing covers an activity that is closing, and isDestroyed one that is already
        // gone. Showing a dialog on either can fail.
        return !activity.isFinishing && !activity.isDestroyed
    }

    fun showOfflineDialog(activity: Activity) {
        showAlertDialog(activity, activity.getString(R.string.cutout_offline_message), activity.getString(R.string.cutout_offline_title))
    }

    fun showAlertDialog(activity: Activity, message: String, title: String) {
        // Does nothing for a dead activity, so a late callback cannot fail on a dialog.
        if (!isActivityAlive(activity)) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
