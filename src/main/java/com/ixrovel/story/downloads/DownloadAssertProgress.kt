/*
 * Wraps a cancelable dialog with a transparent background that shows download progress as a
 * percentage, or a rendering message. createDialog attaches the layout and the cancel hook, so it
 * runs before show; setProgress then updates the label while the dialog is open.
 */
package com.ixrovel.story.downloads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.ixrovel.story.maker.databinding.DownloadAssertProgressBinding

class DownloadAssertProgress(val activity: Activity) {

    /**
     * The dialog and the binding are both created on first use, tied to the given activity.
     */
    private val mDialog: Dialog by lazy { Dialog(activity) }
    private val mBinding: DownloadAssertProgressBinding by lazy {
        DownloadAssertProgressBinding.inflate(activity.layoutInflater)
    }

    var onCancel: (() -> Unit)? = null

    fun createDialog() {


        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setCancelable(true)
        mDialog.setContentView(mBinding.root)
        // Fires on a back press or outside tap, not when hide dismisses the dialog.
        mDialog.setOnCancelListener {
            onCancel?.invoke()
        }
    }

    fun show() {
        mDialog.show()
    }

    fun showWithoutProgress() {
        // A later setProgress call replaces this text.
        mBinding.mPercentage.text = "Rendering..."
        mDialog.show()
    }

    fun hide() {
        mDialog.dismiss()
    }

    fun setProgress(percent: Int) {
        // For example, 42 shows as "42%".
        mBinding.mPercentage.text = "$percent%"
    }


}
