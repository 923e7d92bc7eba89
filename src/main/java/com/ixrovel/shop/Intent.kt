/*
 * Builds an android.content.Intent for a given activity class with extras packed from key-value
 * pairs. The two overloads differ only in taking an Activity or a Context.
 */
package com.ixrovel.shop

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

open class Intent<T: AppCompatActivity>(private val cls: Class<T>){

    fun applyIntent(activity: Activity?,vararg args: Pair<String, Any?>):android.content.Intent {
        return android.content.Intent(activity, cls).putExtras(bundleOf(*args))
    }

    fun applyIntent(activity: Context?,vararg args: Pair<String, Any?>):android.content.Intent {
        return android.content.Intent(activity, cls).putExtras(bundleOf(*args))
    }
}
