/*
 * Callback for when a view asks to add a photo.
 */
package com.ixrovel.story.ui

import android.view.View

interface ContainerListener {
    fun onClickAddPhoto(view: View)
}
