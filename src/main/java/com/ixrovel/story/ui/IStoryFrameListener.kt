/*
 * Callback contract that adds sheet display and background clicks to ContainerListener.
 */
package com.ixrovel.story.ui

import com.ixrovel.story.data.ImageItems

interface IStoryFrameListener : ContainerListener {

    fun showSheet(size: ImageItems)
    fun onClickBackground()

}
