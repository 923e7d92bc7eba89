/*
 * Plain holder for a translation offset and a width and height, all starting at zero.
 */
package com.ixrovel.story.ui

data class  Coordinate(
    var translationX: Float = 0f,
    var translationY: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
)
