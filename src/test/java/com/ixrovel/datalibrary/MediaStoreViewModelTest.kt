/*
 * Seeds the test media store with three images in two buckets and one video, then reads them
 * through MediaStoreViewModel and VideoDataLoader. The album list starts with Recent, which counts
 * every image, followed by each bucket with its count and newest image. A bucket query honours its
 * limit, and date sort puts the newest first. Without storage permission the album list is empty.
 * A video loader given a null observer registers no content observer.
 */
package com.ixrovel.datalibrary

import android.app.Application
import android.provider.MediaStore
import com.ixrovel.datalibrary.TestMedia.await
import com.ixrovel.datalibrary.imagedata.MediaStoreViewModel
import com.ixrovel.datalibrary.mediadatastore.VideoDataLoader
import com.ixrovel.datalibrary.utils.FILE_MIME_TYPE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sorting.SortingMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaStoreViewModelTest {

    private fun insertGallery() {
        // The fourth numbers order the items in time. b.jpg (300) is the newest image, then c.png
        // (200), then a.jpg (100), as the date-sorted list expects.
        TestMedia.insertImage("DCIM/Camera", "a.jpg", "11", 100)
        TestMedia.insertImage("DCIM/Camera", "b.jpg", "11", 300)
        TestMedia.insertImage("Pictures/Screenshots", "c.png", "22", 200, "image/png")
        TestMedia.insertImage("Movies", "v.mp4", "33", 400, "video/mp4")
    }

    @Test
    fun albumsListHasRecentThenBucketsWithCounts() {
        TestMedia.setUp()
        insertGallery()
        val albums = MediaStoreViewModel(TestMedia.app).albumsList(true).await()!!
        // Recent counts 3, the images only, so the mp4 is left out. Camera's bucketData is b.jpg,
        // its newer image.
        assertEquals(listOf("Recent", "Camera", "Screenshots"), albums.map { it.bucketName })
        assertEquals(listOf("3", "2", "1"), albums.map { it.bucketCount })
        assertTrue(albums[1].bucketData!!.endsWith("DCIM/Camera/b.jpg"))
    }

    @Test
    fun imagesOfOneBucketWithLimitAndAllImagesByDate() {
        TestMedia.setUp()
        insertGallery()
        val vm = MediaStoreViewModel(TestMedia.app)
        // Bucket id 11 is Camera. With limit 1 only the newest image, b.jpg, is returned.
        val camera = vm.getImage(arrayOf("11"), 1).await()!!
        assertEquals(listOf("b.jpg"), camera.map { it.uri.substringAfterLast('/') })
        val all = vm.loadAllMediaType(null, false, false, FILE_MIME_TYPE.IMAGE, SortingMode.DATE).await()!!
        assertEquals(listOf("b.jpg", "c.png", "a.jpg"), all.map { it.uri.substringAfterLast('/') })
    }

    @Test
    fun withoutStoragePermissionNoAlbums() {
        // grant = false leaves storage permission ungranted. The rows still exist, yet albumsList
        // gives an empty list rather than null.
        TestMedia.setUp(grant = false)
        insertGallery()
        assertEquals(emptyList<Any>(), MediaStoreViewModel(TestMedia.app).albumsList(true).await())
    }

    @Test
    fun videoLoaderWithoutObserverRegistersNone() {
        VideoDataLoader(TestMedia.app, null, false).reset()
        // Counts observers on the video content uri after reset on a loader built with a null
        // observer.
        assertEquals(0, shadowOf(TestMedia.app.contentResolver).getContentObservers(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size)
    }
}
