/*
 * Base activity that applies the stored language and theme on creation and wires a shared toolbar
 * title and back icon.
 */
package com.ixrovel.api.base

import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixrovel.api.R
import com.ixrovel.themelibrary.ThemeUtils

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.setLanguage(this)
        ThemeUtils.onActivityCreateSetTheme(this)
    }
    /**
     * Both views are looked up by id and may be absent, in which case that part is skipped, so
     * this must run after the content view is set.
     */
    fun setToolText(text: String?) {
        val title = findViewById<TextView?>(R.id.toolbarText)
        val back = findViewById<ImageView?>(R.id.iconToolbar)
        title?.text = text
        title?.typeface = Typeface.DEFAULT_BOLD
        title?.textSize = 16f
        back?.setOnClickListener {
            onBackPressed()
        }
    }
}
