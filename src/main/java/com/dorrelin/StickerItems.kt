/*
 * Holds one placed sticker: lock and auth flags, offset, size, angle, image path and an optional
 * transform matrix. It is serialized by Gson through the @SerializedName keys and is also
 * Java-Serializable. equals, hashCode and toString are written by hand so that the FloatArray can
 * be handled.
 */
package com.dorrelin

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Arrays

class StickerItems(


    @Expose
    @SerializedName("isLock")
    val lock: Boolean,
    @Expose
    @SerializedName("isAuth")
    val auth: Boolean,
    @Expose
    @SerializedName("offsetX")
    val offsetX: Float,
    @Expose
    @SerializedName("offsetY")
    val offsetY: Float,
    @Expose
    @SerializedName("path")
    val path: String,
    @Expose
    @SerializedName("width")
    val width: Float,
    @Expose
    @SerializedName("height")
    val height: Float,
    @Expose
    @SerializedName("angle")
    val angle: Int,
    val matrix: FloatArray?) : Serializable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerItems) return false

        if (lock != other.lock) return false
        if (auth != other.auth) return false
        // Float.compareTo is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode.
        if (offsetX.compareTo(other.offsetX) != 0) return false
        if (offsetY.compareTo(other.offsetY) != 0) return false
        if (path != other.path) return false
        if (width.compareTo(other.width) != 0) return false
        if (height.compareTo(other.height) != 0) return false
        if (angle != other.angle) return false
        // The matrix is compared by reference: two separate arrays holding the same numbers make
        // the items unequal.
        if (matrix !== other.matrix) return false

        return true
    }

    override fun hashCode(): Int {
        // Builds the hash with the usual 31-multiplier chain over each field in declaration order;
        // a null matrix adds 0, otherwise its content hash.
        var result = if (lock) 1 else 0
        result = 31 * result + (if (auth) 1 else 0)
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + angle
        result = 31 * result + (matrix?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Arrays.toString prints the matrix values, or "null" when there is no matrix.
        return "StickerItems(isLock=" + lock + ", isAuth=" + auth + ", offsetX=" + offsetX + ", offsetY=" + offsetY +
                ", path=" + path + ", width=" + width + ", height=" + height + ", angle=" + angle +
                ", matrix=" + Arrays.toString(matrix) + ")"
    }
}
