/*
 * Shows a horizontal progress dialog, themed by nightMode, and starts a background thread that
 * copies the values given through setValues into it every 100 ms. Callers are expected to call
 * startDeleting first, then setValues as items are processed, then dismiss, which interrupts the
 * thread and closes the dialog on the main thread.
 */
package com.ixrovel.themelibrary

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class DeleteProgressDialog(val context: Context?) {
    private var progress: ProgressDialog? = null
    var thread: Thread?=null
    /**
     * These three are volatile because setValues writes them on the caller's thread while the
     * polling thread reads them.
     */
    @Volatile var progressStatus = 1
    @Volatile var progressMax = 100
    @Volatile var totalProgressTime = 100

    fun dismiss(){
        thread?.interrupt()
        val handler = Handler(Looper.getMainLooper())
        // The dismiss runs 100 ms later on the main looper; if it throws, the reference is cleared
        // instead.
        handler.postDelayed({
            try {
                if (progress != null && progress!!.isShowing) {
                    progress!!.dismiss()
                }
            } catch (e: Exception) {

                progress = null
            }
        }, 100)
    }

    /**
     * Because the loop stops once status reaches total, setValues(5, 5) ends polling after its
     * next check.
     */
    fun setValues(pos : Int, size :Int){
        progressStatus = pos
        totalProgressTime = size
        progressMax = size
    }

    fun startDeleting() {
        context?.run {
                nightMode { progress =
                    if (it)
                        ProgressDialog(context, R.style.AppCompatAlertDialogStyleDark)
                    else
                        ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
                }
        }
       progress?.setMessage("Deleting...")
        progress?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progress?.progress = 0
        progress?.show()
        // Polls the values given through setValues until the last item is reached
        thread = object : Thread() {
            override fun run() {
                // With the defaults (1 < 100) polling keeps going until setValues brings status up
                // to total or the thread is interrupted.
                while (progressStatus < totalProgressTime) {
                    try {
                        sleep(100)

                            progress?.max = progressMax
                            progress?.progress = progressStatus
                            Log.d("@delete","max:"+progressStatus+ "-->progress:"+totalProgressTime)

                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        break
                    }
                }
            }
        }
        thread?.start()
    }

}
