/*
 * Positions story frame views from template data and reads the bundled localTemplate.json asset as
 * a UTF-8 string. move applies an ImageItems' offsets, converted from percentages to pixels by the
 * extension functions in StoryFrameUtilsKt, plus its angle to a view. The private helpers keep
 * rotation angles within one turn and keep a view visually still while its pivot changes.
 */
package com.ixrovel.story

import android.content.Context
import android.view.View
import com.ixrovel.story.data.ImageItems
import com.ixrovel.themelibrary.getDpToPx
import java.io.InputStream

object StoryFrameUtils {

    fun generateValue(max: Float): Float {
        return max.getDpToPx()
    }
/* rotation */
    private fun adjustAngle(angle: Float):Float {
        // Wraps only once into -180..180: 190 gives -170 and -200 gives 160, while 600 comes out
        // as 240.
        return if (angle > 180) {
            angle - 360
        } else if (angle < -180) {
            angle + 360
        } else {
            angle
        }
    }

    private fun adjustTranslation(view: View?, deltaX: Float, deltaY: Float)
    {
        // mapVectors applies the view's rotation and scale but not its translation, so a delta
        // measured in the view's own frame moves it the matching way in its parent.
        val deltaVector = floatArrayOf(deltaX, deltaY)
        view?.matrix?.mapVectors(deltaVector)
        view?.translationX = view?.translationX!! + deltaVector[0]
        view!!.translationY = view.translationY + deltaVector[1]
    }
    private fun computeRenderOffset(view: View?, pivotX: Float, pivotY: Float) {
        if (view!!.pivotX == pivotX && view.pivotY == pivotY) {
            return
        }
        // Recording where the view's origin lands before and after the pivot change, then
        // subtracting that shift from the translation, keeps the drawn content from jumping.
        val prevPoint = floatArrayOf(0.0f, 0.0f)
        view.matrix.mapPoints(prevPoint)
        view.pivotX = pivotX
        view.pivotY = pivotY
        val currPoint = floatArrayOf(0.0f, 0.0f)
        view.matrix.mapPoints(currPoint)
        val offsetX: Float = currPoint[0] - prevPoint[0]
        val offsetY: Float = currPoint[1] - prevPoint[1]
        view.translationX = view.translationX - offsetX
        view.translationY = view.translationY - offsetY
    }

    /*json*/
    fun loadJSONFromAsset(activity: Context?): String? {
        var json: String?
        try {
            val `is`: InputStream? = activity?.assets?.open("localTemplate.json")
            // available() is taken as the full asset size and a single read fills the buffer; any
            // exception, including a missing asset, returns null.
            val size = `is`?.available()!!
            val buffer = ByteArray(size)
            `is`?.read(buffer)
            `is`?.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    fun move(view: View, info: ImageItems){
        view.translationX = info.offsetX()
        view.translationY = info.offsetY()
        view.rotation = info.angle
    }

}
