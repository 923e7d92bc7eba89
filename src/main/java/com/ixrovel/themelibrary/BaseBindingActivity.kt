/*
 * Subclasses supply the binding and the two hooks. onReady can use every view because it runs
 * after setContentView and after the lifecycle owner is set. setWindowBarColorsWhite is a helper
 * that subclasses call themselves.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding

/**
 * Activity base of the binding screens: shows mBinding's root, then calls onReady(); results of
 * startActivityForResult come back through onResult(result, requestCode).
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : AppCompatActivity() {
    abstract val mBinding: B

    abstract fun onReady()

    abstract fun onResult(result: ActivityResult, requestCode: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading mBinding here is its first use, so a lazy binding is inflated at this point.
        setContentView(mBinding.root)
        // Lets LiveData used in the layout's expressions update the views while this activity is
        // active.
        mBinding.lifecycleOwner = this
        onReady()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code and data are packed into an ActivityResult, and the request code is
        // passed beside it.
        onResult(ActivityResult(resultCode, data), requestCode)
    }

    /** White status and navigation bars with dark icons. */
    fun setWindowBarColorsWhite(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        activity.window.navigationBarColor = Color.WHITE
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }
}
