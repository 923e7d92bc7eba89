/*
 * Serializable card state: position, scale, angle, filter, optional path and five adjustments,
 * each defaulting to 50.
 */
package com.ixrovel.story.data

import java.io.Serializable

data class CardMatrix(

    val x:Float,
    val y:Float,
    val scale:Float,
    val angle:Float,
    val filter:String,
    var brightnessValue:Int=50,
    var hueValue:Int=50,
    var contrastValue:Int=50,
    var saturationValue:Int=50,
    var tempValue:Int=50,
    var path: String?,

    ) : Serializable
