/*
 * Downloads a list of image paths over HTTP and writes each one under the app's external pictures
 * directory, keeping the folders named in the path. download fetches on an IO coroutine tied to
 * downloadJob and hands each buffered body to saveFile, which builds the folder with getFilePath,
 * writes the bytes and then loads the file through Glide. Progress and completion go to a listener
 * stored in the companion object, so every instance shares it. rootPath is also shared and is
 * filled lazily by whichever path helper runs first.
 */
package com.ixrovel.story.downloads

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.Glide
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.story.ui.RemoteConfiguration
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDownloader {
    /**
     * Parent of the coroutine that download launches, so cancelDownload cancels that work.
     */
    val downloadJob = Job()

    interface OnImageLoaderListener {
        fun onStart()
        fun onComplete()
        fun onProgressChange(progress: Int)
    }


    companion object {

        /**
         * Cached absolute path of the external pictures directory; it is set when empty or null
         * and reused after that.
         */
        @JvmStatic
        var rootPath: String? = null

        /**
         * Appends path to whatever RemoteConfiguration returns for the image base, given a
         * system-property value or the fixed fallback.
         */
        fun getBaseUrl(path: String?): String {
            return RemoteConfiguration.getTempApiDomainUrlForImage(System.getProperty("content.server.url")?.plus("/img/story_maker") ?: "https://cdn.example/img/story_maker") + path

        }

        /**
         * Joins the pictures directory and location by plain string concatenation, so location
         * needs its own leading slash, e.g. "/a/b.png".
         */
        fun getPath(context: Context?, location: String?): String {

            return if (rootPath.isNullOrEmpty()) {
                rootPath = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                File(rootPath + location).absolutePath

            } else {

                rootPath + location

            }

        }

        // Creates the parent directory of location under the pictures folder
        fun getFilePath(context: Context?, location: String?): File? {
            // Splitting "/a/b/c.png" gives ["", "a", "b", "c.png"]; dropping the file name and
            // rejoining yields "/a/b", which is appended to the pictures directory. A null
            // location returns null.
            val array: MutableList<String>? = location?.split("/")?.toMutableList()
            array?.removeAt(array.lastIndex)
            val filename = array?.let { TextUtils.join("/", it) } ?: return null
            val file = File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + filename)
            if (!file.exists()) {
                val mkdirs = file.mkdirs()
                if (!mkdirs) {
                    Log.e("@STORAGE", "Directory not created")
                }
            }
            return file
        }

        /**
         * Same lazy caching as getPath, but nothing is appended.
         */
        fun getAppPath(context: Context?): String? {

            return if (rootPath.isNullOrEmpty()) {
                rootPath = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                rootPath?.let { File(it) }?.absolutePath
            } else {
                rootPath
            }
        }

        fun getFontPath(context: Context?, location: String?): String? {

            // A null location passes through unchanged.
            if (location == null) {
                return location
            }
            // Locations containing "font" are returned as given; any other location resolves under
            // the pictures directory, as in getPath.
            return if (!location.contains("font")) {
                if (rootPath.isNullOrEmpty()) {
                    rootPath = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                    File(rootPath + location).absolutePath

                } else {

                    rootPath + location

                }
            } else {
                location
            }
        }

        /**
         * Shared by all FileDownloader instances; calling setOnImageLoaderListener on one replaces
         * the listener for the rest.
         */
        var mImageLoaderListener: OnImageLoaderListener? = null
    }

    internal fun saveFile(location: String?, result: ByteArrayOutputStream?) {
        val array: MutableList<String>? = location?.split("/")?.toMutableList()
        val filePath = getFilePath(GlobalContextWrapper.getContext(), location)
        // The file name is the last path segment, placed inside the folder that getFilePath
        // created.
        val f = File(filePath?.absolutePath + "/" + array?.last())
        try {
            if (!f.exists()) {
                f.createNewFile()
            }
            // use closes the stream even if write throws; a null result fails here and lands in
            // the catch.
            FileOutputStream(f).use { fos -> fos.write(result!!.toByteArray()) }
            // Blocks until Glide has loaded the saved file, so it must run off the main thread, as
            // it does from download.
            Glide.with(GlobalContextWrapper.getContext()!!).asFile().load(f).submit().get()
        } catch (ee: Exception) {
            Log.e("@STORAGE", "File not saved", ee)
            // Removes a partly written or empty file so it is not left behind.
            f.delete()
        }

    }

    fun cancelDownload() {
        downloadJob.cancel()
    }

    fun download(imageUrls: List<String>?, displayProgress: Boolean) {
        // Runs on the caller's thread, before the coroutine starts.
        mImageLoaderListener?.onStart()
        CoroutineScope(downloadJob + Dispatchers.IO).launch {



            imageUrls?.forEachIndexed { index, s ->

                var urlConnection: HttpURLConnection? = null
                var addImage: InputStream? = null
                var out: ByteArrayOutputStream? = null

                try {
                    val url = URL(getBaseUrl(s))
                    // Both branches read the whole body into memory; this one connects explicitly
                    // and copies it in 8192-byte chunks.
                    if (displayProgress) {
                        urlConnection = url.openConnection() as HttpURLConnection
                        urlConnection?.connect()
                        val inputStream = BufferedInputStream(urlConnection?.inputStream, 8192)
                        addImage = inputStream
                        out = ByteArrayOutputStream()
                        val data = ByteArray(8192)
                        var count: Int = 0
                        while (inputStream.read(data).also {
                                count = it
                            } != -1) {
                            out?.write(data, 0, count)
                        }
                    } else {
                        urlConnection = url.openConnection() as HttpURLConnection
                        addImage = urlConnection?.inputStream
                        val stream = ByteArrayOutputStream()
                        addImage?.copyTo(stream)
                        out = stream
                    }

                } catch (e: Throwable) {
                    Log.e("@STORAGE", "Image not downloaded", e)
                    out = null
                } finally {

                    // The closes share one guard, so an exception here is printed and the loop
                    // still saves and moves on.
                    try {
                        urlConnection?.disconnect()
                        out?.flush()
                        out?.close()
                        addImage?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Runs after finally, but closing a ByteArrayOutputStream has no effect, so its
                // bytes stay readable. out is null when the read failed.
                saveFile(s, out)

                // Percentage of images handled so far, failures included; with three URLs it
                // reports 33, 66, then 100.
                mImageLoaderListener?.onProgressChange(((index + 1) * 100 / imageUrls.size.toFloat()).toInt())
            }

            // onComplete is delivered on the main thread after every URL was tried; the progress
            // calls above come from the IO thread.
            withContext(downloadJob + Dispatchers.Main) {

                mImageLoaderListener?.onComplete()

            }
        }

    }

    fun setOnImageLoaderListener(listener: OnImageLoaderListener) {
        mImageLoaderListener = listener
    }
}
