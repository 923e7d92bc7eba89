/*
 * Shows a title-less dialog on a transparent window after a purchase, with a scaling crown and a
 * continue button. onCreate configures the window before inflating the layout. onStart replays the
 * crown animation each time the dialog starts. Pressing continue dismisses the dialog and then
 * runs the onContinue callback.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.zenlalin.core_pulgin.core.listeners.ClickListener
import edit.collage.photoeditor.collagemaker.storycreator.R.layout as LayoutIds
import edit.collage.photoeditor.collagemaker.storycreator.R.id as ViewIds

class PurchaseCompleteDialog(
    private val activity: Activity,
    val onContinue: () -> Unit
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, which setupContinueButton calls next. Android
        // rejects window features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only outside taps are blocked. The back key can still cancel the dialog, which skips
        // onContinue.
        setCanceledOnTouchOutside(false)
        setupContinueButton()
    }

    override fun onStart() {
        super.onStart()
        val crownImageView = findViewById<ImageView>(ViewIds.crown)
        animateCrown(crownImageView)
    }

    private fun setupContinueButton() {
        setContentView(LayoutIds.view_iap_billing_purchase_complete_dialog)
        val continueButton: TextView = findViewById(ViewIds.btn_continue)
        val crownImageView = findViewById<ImageView>(ViewIds.crown)

        continueButton.setOnTouchListener(object : ClickListener() {
            override fun onClick() {
                // The dialog is dismissed before the callback runs, so onContinue can open other
                // screens over the activity.
                dismiss()
                onContinue.invoke()
            }
        })
    }

    private fun animateCrown(crownImageView: ImageView?) {
        if (crownImageView != null) {
            // The crown grows from half size to full size on both axes together over 500 ms. It
            // accelerates toward the end.
            val startScaleX = ObjectAnimator.ofFloat(crownImageView, "scaleX", 0.5f, 1f)
            val startScaleY = ObjectAnimator.ofFloat(crownImageView, "scaleY", 0.5f, 1f)
            val duration = 500L
            startScaleX.duration = duration
            startScaleY.duration = duration
            val interpolator = AccelerateInterpolator()
            startScaleX.interpolator = interpolator
            startScaleY.interpolator = interpolator
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(startScaleX, startScaleY)
            animatorSet.start()
        }
    }
}
