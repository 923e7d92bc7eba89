package com.ixrovel.themelibrary

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Theme picker screen: hosts ThemeFragment; a changed theme ends the screen with RESULT_OK
 * (callers start it for ThemeUtils.THEME_ACTIVITY_REQUEST_CODE).
 */
class ThemeActivity : AppCompatActivity(), ThemeFragment.OnFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.view.View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, ThemeFragment.newInstance()).commit()
        }
    }

    override fun onThemeChangeRestartApp() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
