/*
 * Downloads a list of image paths on a background IO coroutine and saves each body under the app's
 * external pictures directory, keeping the path's folder structure. The caller's listener gets
 * onStart, then one onProgressChange per item, then onComplete, each on the main thread. The
 * companion holds one shared root path that getPath fills in lazily. Each item flows from download
 * to saveFile, which asks getFilePath for its parent folder. Getting getBaseUrl's address is left
 * to Url.
 */
package com.ixrovel.shop

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.ixrovel.shop.network.Url
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDownloader(val context: Context?, private val mImageLoaderListener: OnImageLoaderListener) {
    companion object {
        /**
         * Shared by every instance; set either by getPath on first use or directly through
         * setRootPath.
         */
        private var rootPath: String? = null

        @JvmStatic
        fun getRootPath(): String? {
            return rootPath
        }

        @JvmStatic
        fun setRootPath(rootPath: String?) {
            this.rootPath = rootPath
        }

        fun getBaseUrl(path: String?): String? {
            return Url.getAuthorizationUrl(path)
        }

        /**
         * Location is appended with no separator inserted. For example, root "/pics" and location
         * "/a/b.jpg" give "/pics/a/b.jpg". The first call with an empty root caches the pictures
         * directory.
         */
        fun getPath(context: Context?, location: String?): String {
            return if (getRootPath().isNullOrEmpty()) {
                setRootPath(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath)
                File(getRootPath() + location).absolutePath
            } else {
                getRootPath() + location
            }
        }

        /**
         * Returns the folder that holds the file, not the file. For example, "/img/a/b.jpg" splits
         * to ["", "img", "a", "b.jpg"], and dropping the name joins to "/img/a" under the pictures
         * directory. Returns null for a null location. A failed mkdirs is only logged, and the
         * File is still returned.
         */
        fun getFilePath(context: Context?, location: String?): File? {
            val mutableList = location?.split("/")?.toMutableList()
            // drops the last path segment
            mutableList?.removeAt(mutableList.lastIndex)
            val join: String = mutableList?.let { TextUtils.join("/", it) } ?: return null
            val root = StringBuilder()
                .append(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath)
                .append(join)
                .toString()
            val file = File(root)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    Log.e("@STORAGE", "Directory not created")
                }
            }
            return file
        }
    }

    interface OnImageLoaderListener {
        fun onStart()
        fun onComplete()
        fun onProgressChange(percent: Int)
    }

    /**
     * Names the file after the last path segment inside getFilePath's folder. FileOutputStream
     * replaces any existing contents. Any failure is swallowed by runCatching.
     */
    private fun saveFile(location: String?, result: ByteArrayOutputStream?) {
        val mutableList = location?.split("/")?.toMutableList()
        val parentDir: File? = getFilePath(context, location)
        val file = File("${parentDir?.absolutePath}/${mutableList?.last()}")
        runCatching {
            if (!file.exists()) {
                file.createNewFile()
            }
            FileOutputStream(file).use { fileOutputStream ->
                fileOutputStream.write(result!!.toByteArray())
            }
        }
    }

    fun download(imageUrls: List<String>?, displayProgress: Boolean) {
        // A fresh scope per call; the SupervisorJob keeps it independent of any caller's job.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                mImageLoaderListener.onStart()
            }

            var downloadProgress: Int

            val totalImages = imageUrls?.count()

            var index = 0

            // Items run one after another, and index counts every item, failed or not, so progress
            // still advances past failures.
            imageUrls?.forEach {
                index = index.plus(1)

                var byteArrayOutputStream: ByteArrayOutputStream? = null
                var bufferedInputStream: InputStream? = null
                var httpConnection: HttpURLConnection? = null

                runCatching {
                    val url = URL(getBaseUrl(it))
                    httpConnection = url.openConnection() as HttpURLConnection

                    // Both branches copy the body into byteArrayOutputStream.
                    if (!displayProgress) {
                        bufferedInputStream = httpConnection!!.inputStream
                        byteArrayOutputStream = ByteArrayOutputStream()
                        bufferedInputStream!!.copyTo(byteArrayOutputStream!!)
                    } else {
                        httpConnection!!.connect()

                        bufferedInputStream = BufferedInputStream(
                            httpConnection!!.inputStream,
                            8192
                        )

                        runCatching {
                            byteArrayOutputStream = ByteArrayOutputStream()
                            val buffer = ByteArray(8192)
                            var bytes = bufferedInputStream!!.read(buffer)
                            while (bytes >= 0) {
                                byteArrayOutputStream!!.write(buffer, 0, bytes)
                                bytes = bufferedInputStream!!.read(buffer)
                            }
                        }.getOrThrow()

                    }
                }.onFailure {
                    // A null buffer marks this item as failed, so the save step below skips it.
                    byteArrayOutputStream = null
                }

                // Closing a ByteArrayOutputStream leaves its bytes readable, so saveFile can still
                // call toByteArray afterwards.
                runCatching {
                    // close
                    httpConnection?.disconnect()
                    byteArrayOutputStream?.flush()
                    byteArrayOutputStream?.close()
                    bufferedInputStream?.close()
                }.onFailure {
                    it.printStackTrace()
                }

                // save to location
                if (byteArrayOutputStream != null) {
                    saveFile(it, byteArrayOutputStream)
                }

                // update image download progress

                downloadProgress = ((index * 100.0f) / totalImages!!).toInt()
                // The percentage is index over total, truncated: the 2nd of 3 items gives 200/3 =
                // 66.
                withContext(Dispatchers.Main) {
                    mImageLoaderListener.onProgressChange(downloadProgress)
                }
            }

            // Task is done
            withContext(SupervisorJob() + Dispatchers.Main) {
                // Also reached for a null or empty list, where no progress update is sent.
                mImageLoaderListener.onComplete()
            }
        }

    }
}
