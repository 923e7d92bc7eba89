package com.ixrovel.datalibrary

import java.time.Duration
import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Test MediaStore: Robolectric has no media provider, so this one answers the "media" authority
 * from one SQLite table. Images, video and audio URIs see their own MIME family; Files sees all.
 */
class TestMediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _size INTEGER, mime_type TEXT," +
                " datetaken INTEGER, date_modified INTEGER, orientation INTEGER, bucket_id TEXT," +
                " bucket_display_name TEXT, title TEXT, _display_name TEXT, media_type INTEGER)"
        )
        return true
    }

    private fun family(uri: Uri): String? = uri.pathSegments.firstOrNull { it in setOf("images", "video", "audio") }
        ?.let { if (it == "images") "image" else it }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert("files", null, values))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = db.rawQuery("SELECT * FROM files LIMIT 0", null).use { it.columnNames.toSet() }
        val where = listOfNotNull(selection?.let { "($it)" }, family(uri)?.let { "mime_type LIKE '$it/%'" }).joinToString(" AND ")
        return db.query("files", projection?.filter { it in columns }?.toTypedArray(), where.ifEmpty { null },
            selectionArgs?.map { it }?.toTypedArray(), null, null, sortOrder)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        db.update("files", values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) =
        db.delete("files", selection, selectionArgs)

    override fun getType(uri: Uri): String? = null
}

object TestMedia {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun setUp(grant: Boolean = true) {
        Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        if (grant) shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    /**
     * lifecycle keeps the first Application it sees in one process-wide view-model factory, and each test has a new
     * one: an app view model made later would read an earlier test's folders and Remote Config.
     */
    fun freshViewModelFactory() =
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)

    /** Writes a small file at <external storage>/<folder>/<name> and inserts its image row. */
    fun insertImage(folder: String, name: String, bucketId: String, modified: Long, mime: String = "image/jpeg"): File {
        val file = File(Environment.getExternalStorageDirectory(), "$folder/$name")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(16) { it.toByte() })
        val uri = if (mime.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        app.contentResolver.insert(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.SIZE, file.length())
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
            put(MediaStore.Images.ImageColumns.DATE_TAKEN, modified * 1000)
            put(MediaStore.Images.ImageColumns.BUCKET_ID, bucketId)
            put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, folder.substringAfterLast('/'))
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        })
        return file
    }

    /** Runs the main looper until the LiveData has a value (its block runs on Dispatchers.IO). */
    fun <T> LiveData<T>.await(): T {
        var result: Any? = NONE
        observeForever { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result === NONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        check(result !== NONE) { "no value" }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /**
     * Idles the main looper, moving its clock on by tick each round when given, until cond holds or timeoutMs of real
     * time have passed (work posted from background threads).
     */
    fun waitFor(timeoutMs: Long = 10_000, tick: Duration? = null, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond() && System.currentTimeMillis() < end) {
            if (tick == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(tick)
            Thread.sleep(5)
        }
    }

    /**
     * Taps the view as a finger would: fails unless it shows (shown, not 0 wide or high, its centre inside the window),
     * then sends a down and an up at its centre through the window's root, failing when the touch goes to another view.
     */
    fun tap(view: View) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        check(view.isShown) { "$name is not shown" }
        check(view.width > 0 && view.height > 0) { "$name is ${view.width}x${view.height}" }
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        check(x >= 0 && y >= 0 && x < root.width && y < root.height) { "$name at $x,$y lies outside the window" }
        val time = SystemClock.uptimeMillis()
        val taker = if (root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))) touchTarget(root) else null
        val reaches = generateSequence(taker) { it.parent as? View }.any { it === view } ||
            (!view.isClickable && taker != null && generateSequence(view) { it.parent as? View }.any { it === taker })
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        check(reaches) { "the touch on $name went to ${taker?.let { runCatching { it.resources.getResourceEntryName(it.id) }.getOrDefault(it.javaClass.simpleName) }}" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view that took the down just sent through root: the end of the ViewGroups' touch-target chain. */
    private fun touchTarget(root: View): View? {
        val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        var v = root
        while (v is ViewGroup) {
            val target = first.get(v) ?: return v
            v = target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View
        }
        return v
    }

    private val NONE = Any()
}
