/*
 * Holds one text layer's properties as an immutable value that Gson maps to and from JSON through
 * the SerializedName keys, and that java.io serialization can also write. Equality, hashing and
 * printing are written out by hand so that every constructor value, the float matrix included,
 * takes part. Only the twelve fields from text to angle carry Expose. A Gson instance that
 * requires that annotation therefore leaves out path, both spacings and matrix, and matrix has no
 * JSON key at all.
 */
package com.dorrelin

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Arrays

/**
 * Every property is a val, so changing a layer means building a new item.
 */
class TextItems(
    @field:Expose @field:SerializedName("text") val text: String?,
    @field:Expose
    @field:SerializedName("fontPath")
    val fontPath: String?, @field:Expose
    @field:SerializedName("alignment")
    val textAlignment: String?, @field:Expose
    @field:SerializedName("offsetX")
    val offsetX: Float, @field:Expose
    @field:SerializedName("offsetY")
    val offsetY: Float, @field:Expose
    @field:SerializedName("width")
    val width: Float, @field:Expose
    @field:SerializedName("height")
    val height: Float, @field:Expose
    @field:SerializedName("textColor")
    val textColor: String, @field:Expose
    @field:SerializedName("scale")
    val scale: Float, @field:Expose
    @field:SerializedName("textSize")
    val textSize: Float, @field:Expose
    @field:SerializedName("isLock")
    val isLock: Boolean, @field:Expose
    @field:SerializedName("angle")
    val angle: Int, @field:SerializedName("path")
    val path: String?, @field:SerializedName("lineSpacing")
    val textLineSpacing: Float?, @field:SerializedName("letterSpacing")
    val textLetterSpacing: Float?,
    val matrix: FloatArray?
) : Serializable {
    /**
     * Fields are checked in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextItems) return false

        if (text != other.text) return false
        if (fontPath != other.fontPath) return false
        if (textAlignment != other.textAlignment) return false
        // Floats are compared like boxed values (NaN equals NaN, 0.0 differs from -0.0)
        if (offsetX.compareTo(other.offsetX) != 0) return false
        if (offsetY.compareTo(other.offsetY) != 0) return false
        if (width.compareTo(other.width) != 0) return false
        if (height.compareTo(other.height) != 0) return false
        if (textColor != other.textColor) return false
        if (scale.compareTo(other.scale) != 0) return false
        if (textSize.compareTo(other.textSize) != 0) return false
        if (isLock != other.isLock) return false
        if (angle != other.angle) return false
        if (path != other.path) return false
        // The cast to Any? makes these nullable floats compare through boxed equals, like the
        // floats above, and two nulls count as equal.
        if (textLineSpacing as Any? != other.textLineSpacing) return false
        if (textLetterSpacing as Any? != other.textLetterSpacing) return false
        return matrix == other.matrix
    }

    /**
     * Folds each field in as 31 * result + fieldHash, using 0 for a null and 1 or 0 for isLock,
     * and lets Int overflow wrap. For example, text "a" (hash 97) followed by a null fontPath
     * gives 31 * 97 + 0 = 3007 after two steps.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (fontPath?.hashCode() ?: 0)
        result = 31 * result + (textAlignment?.hashCode() ?: 0)
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + textSize.hashCode()
        result = 31 * result + (if (isLock) 1 else 0)
        result = 31 * result + angle
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (textLineSpacing?.hashCode() ?: 0)
        result = 31 * result + (textLetterSpacing?.hashCode() ?: 0)
        // Arrays.hashCode hashes the matrix by its contents.
        result = 31 * result + (matrix?.let { Arrays.hashCode(it) } ?: 0)
        return result
    }

    /**
     * Arrays.toString prints the matrix values, or null when there is none, rather than the
     * array's identity.
     */
    override fun toString(): String {
        return "TextItems(text=$text, fontPath=$fontPath, textAlignment=$textAlignment, offsetX=$offsetX, offsetY=$offsetY, width=$width, height=$height, textColor=$textColor, scale=$scale, textSize=$textSize, isLock=$isLock, angle=$angle, path=$path, textLineSpacing=$textLineSpacing, textLetterSpacing=$textLetterSpacing, matrix=${Arrays.toString(matrix)})"
    }
}
