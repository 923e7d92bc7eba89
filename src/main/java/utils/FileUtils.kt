package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * File and bitmap helpers for the user's image stickers, the crop screen and the puzzle collage:
 * decode, scale, rotate, save as PNG, copy, delete, and resolve a content Uri to a file path.
 */
object FileUtils {

    /** The folder itself, created when missing. */
    @JvmStatic
    fun resolveDir(dir: File?): File? {
        if (dir != null && !dir.exists()) dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun loadBitmap(path: String?): Bitmap? = if (path == null) null else BitmapFactory.decodeFile(path)

    /** Decodes path at most 2048 pixels on its longer side. */
    @JvmStatic
    fun decodeBitmap(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    /** Scaled so that its longer side is maxSize, keeping the aspect ratio. */
    @JvmStatic
    fun resizeBitmap(bitmap: Bitmap?, maxSize: Int): Bitmap? {
        if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) return null
        val ratio = maxSize.toFloat() / maxOf(bitmap.width, bitmap.height)
        return Bitmap.createScaledBitmap(
            bitmap, maxOf(1, (bitmap.width * ratio).toInt()), maxOf(1, (bitmap.height * ratio).toInt()), true
        )
    }

    /** As resizeBitmap, but never enlarges. */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?, maxSize: Int): Bitmap? =
        if (bitmap != null && maxOf(bitmap.width, bitmap.height) <= maxSize) bitmap else resizeBitmap(bitmap, maxSize)

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Writes bitmap as PNG name in dir; its file Uri, or null when it could not be written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, name: String, dir: File?): Uri? {
        val file = File(resolveDir(dir) ?: return null, name)
        return try {
            check(FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) })
            Uri.fromFile(file)
        } catch (e: Exception) {
            null
        }
    }

    /** Copies from to to (replacing it); the new file, or null when from is missing. */
    @JvmStatic
    fun copyFile(from: String?, to: String): File? {
        val source = File(from ?: return null)
        if (!source.exists()) return null
        return source.copyTo(File(to), overwrite = true)
    }

    @JvmStatic
    fun deleteFiles(uris: List<Uri>, context: Context) {
        uris.forEach { uri -> getPathFromUri(context, uri)?.let { File(it).delete() } }
    }

    /** The file path of a file Uri, or the DATA column of a content Uri; null when unknown. */
    @JvmStatic
    fun getPathFromUri(context: Context?, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        return try {
            context?.contentResolver?.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
