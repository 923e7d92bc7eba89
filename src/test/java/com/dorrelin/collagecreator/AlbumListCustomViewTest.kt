/*
 * Seeds the test MediaStore with two images in two folders, then checks that the collage editor's
 * album list shows three rows once bound to the activity. It also checks which callback each tap
 * reaches. The listener turns both callbacks into tagged strings, so one list records the order
 * and the kind of every click.
 */
package com.dorrelin.collagecreator

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.collagecreator.collagenewfeatures.customview.AlbumListCustomView
import com.ixrovel.datalibrary.TestMedia
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The collage editor's album list: MediaStore albums shown, a bucket tap reports the bucket id, "Recent" the (null) path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumListCustomViewTest {

    @Test
    fun albumsListedAndClicksReportBucketOrPath() {
        // Resets the test media store before any image is inserted.
        TestMedia.setUp()
        TestMedia.insertImage("DCIM/Camera", "a.jpg", "11", 100)
        TestMedia.insertImage("Pictures/Screenshots", "c.png", "22", 200, "image/png")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val clicks = mutableListOf<String?>()
        val view = AlbumListCustomView(activity, null)
        view.setAlbumClickListener(object : AlbumListCustomView.AlbumClickListener {
            override fun clickedCustomAlbumBucket(bucket: String) { clicks.add("bucket:$bucket") }
            override fun clickedCustomAlbumBucketPath(bucket: String?) { clicks.add("path:$bucket") }
        })
        activity.setContentView(view)
        // Binding to the activity starts the album load; the listener was set first so it is in
        // place before any row can be tapped.
        view.bindToActivity(activity)
        val list = view.findViewById<RecyclerView>(R.id.rv_custom_AlbumList_recyclerView)
        // The rows may still be filling after bindToActivity returns, so the count is polled until
        // it reaches three.
        TestMedia.waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        // Both rows must have holders before either tap, or the !! below throws.
        TestMedia.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        TestMedia.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        TestMedia.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // Taps run in order, so the first entry belongs to row 0, which reports a null path, and
        // the second to row 1, which reports bucket 22.
        assertEquals(listOf("path:null", "bucket:22"), clicks)
    }
}
