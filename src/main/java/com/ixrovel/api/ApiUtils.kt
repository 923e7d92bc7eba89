/*
 * Holds shared string keys plus helpers that build a category path, hand a File to a callback,
 * load a rounded GIF with Glide and inflate a data-binding class by reflection.
 */
package com.ixrovel.api

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

const val BACKGROUND = "background"
const val CATEGORY = "Category"
const val COLLAGE_TEMP = "background"
const val DATA_TYPE = "DataType"
const val ICON = "icon"
const val ICON_PATH = "iconPath"
const val NEONS_TEMP = "neons"
const val STICKERS = "sticker"

/**
 * A null or empty category falls back to a built name, e.g. dataType "sticker" gives
 * "all_sticker_image".
 */
fun getCategoryPath(dataType: String?, category: String?): String =
    if (category.isNullOrEmpty()) "all_${dataType}_image" else category

/**
 * The callback runs on the calling thread before this returns; it is skipped if creating the File
 * throws.
 */
fun String.getFileAsync(callback: (File?) -> Unit) {
    val file = try {
        File(this)
    } catch (e: Throwable) {
        return
    }
    callback(file)
}

fun ImageView.roundConner(
    path: String?,
    roundedCorners: Int,
    srcId: Int = com.ixrovel.themelibrary.R.drawable.transparent_bg
) {
    // Any Exception while starting the load is swallowed, leaving the view as it was.
    try {
        Glide.with(this).asGif().dontAnimate()
            .load(path).thumbnail(0.04f)
            .transform(RoundedCorners(roundedCorners))
            .placeholder(srcId)
            .into(this)
    } catch (ignore: Exception) {

    }

}

/**
 * Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean) with attach set to
 * false; reified V lets this find that class at run time.
 */
inline fun <reified V : ViewDataBinding> ViewGroup.toBinding(): V =
    V::class.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
    ).invoke(null, LayoutInflater.from(context), this, false) as V
