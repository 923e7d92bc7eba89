/*
 * Shows the user's image stickers in a four-column grid fed by ImageListViewModel, and passes
 * adapter events (pick, add, edit, remove, delete, saved bitmap) on to the host through
 * OnFragmentInteractionListener. Each emission of the view model's URI list builds a new adapter
 * and layout manager. Images returned to onActivityResult are decoded on a background thread and
 * handed to the host as a resized bitmap. When the persisted selection flag is on, an image is
 * also saved as a numbered PNG in filesDir, unless an identical one is already listed. The
 * numbering counter and the manage-mode flag live in the companion object, so every instance
 * shares them.
 */
package com.dorrelin.imageeditor.sticker

import com.ixrovel.datalibrary.appbase.MANAGE_REQ_CODE
import com.ixrovel.datalibrary.appbase.SELECT_IMAGE_STICKER_REQUEST
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sticker.ImageListViewModel
import utils.FileUtils
import edit.collage.photoeditor.collagemaker.storycreator.R.layout as LayoutIds
import edit.collage.photoeditor.collagemaker.storycreator.R.id as ViewIds
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.BridgeBaseFragment
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.executeOnUiThread
import java.io.File
import java.nio.ByteBuffer
import java.util.Arrays

class ImageStickerFragment : BridgeBaseFragment(), ImageStickerAdapter.StickerSelectionListener {
    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null
    private var adapter: ImageStickerAdapter? = null
    private var viewModel: ImageListViewModel? = null
    /**
     * Decides whether picked images are also stored in the sticker list; read from and written to
     * preferences under sharedPrefKey, defaulting to true.
     */
    private var isSelected = true



    companion object {
        /**
         * Shared by all instances: passed to each new adapter, and when false the first grid item
         * spans a full row.
         */
        private var isLoadManage = false
        /**
         * Numbers the saved PNG files. It is incremented before each save, so the first save after
         * 0 writes "1.png".
         */
        private var cacheImageCounter : Long = 0
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * These accessors neither read nor write preferences; only onCreate and onActivityResult
         * touch the stored value.
         */
        fun getCounter(): Long {
            return cacheImageCounter
        }
        fun setCounter(counter: Long) {
            cacheImageCounter = counter
            }
        @JvmStatic
        fun newInstance(loadManage : Boolean) =
            ImageStickerFragment().apply {
                // Although this runs on the new fragment, the assignment goes to the companion
                // field, so it changes the mode of existing instances too.
                isLoadManage = loadManage
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        isSelected = AppThemePrefrences.GetBooleanSharedPreference(context, sharedPrefKey, true)
        // Restores the persisted counter, so numbering resumes from the last stored value.
        cacheImageCounter = AppThemePrefrences.GetLongSharedPreference(context, "cacheImageCounter")
        viewModel = ViewModelProvider(this).get(ImageListViewModel::class.java)
        // If this fires before onCreateView, setupImageGrid still replaces the adapter but finds
        // no RecyclerView to bind.
        viewModel?.getImageUris()?.observe(this, Observer { imageUris ->
            setupImageGrid(imageUris)
            this.imageUris = imageUris
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_image_sticker, container, false)
    }

    fun setCount(count: Long) {
        this.count = count
    }

    // The first item fills a whole row of the grid.
   internal class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The 4 must match columnCount in setupImageGrid, or the first item will not fill
            // exactly one row.
            return if (position == 0) 4 else 1
        }
    }

    /**
     * Returns true for a null or empty list, and false on the first stored image whose pixels
     * equal the candidate after it is resized with 400. The candidate is reloaded for every entry,
     * and entries that fail to load are skipped. A null resize result throws through the !!, and
     * the callers' catch then skips the save.
     */
    private fun isUniqueImage(arrayList: ArrayList<Uri>?, current: String): Boolean {
        if (arrayList.isNullOrEmpty()) {
            return true
        }
        for (uri in arrayList) {
            val bitmap = FileUtils.loadBitmap(uri.path!!)
            val isSame = bitmap?.let {
                isSameBitmap(it, FileUtils.resizeBitmap(FileUtils.loadBitmap(current), 400)!!)
            }
            if (isSame == true) {
                return false
            }
        }
        return true
    }
    /**
     * Copies each bitmap's pixels into a buffer of height * rowBytes bytes and compares them byte
     * by byte. For example, a 400x300 ARGB_8888 bitmap gives 300 * 1600 = 480000 bytes, so bitmaps
     * of different size or config never match.
     */
    private fun  isSameBitmap(bitmap1: Bitmap, bitmap2: Bitmap): Boolean {
        val buffer1 = ByteBuffer.allocate(bitmap1.height * bitmap1.rowBytes)
        bitmap1.copyPixelsToBuffer(buffer1)

        val buffer2 = ByteBuffer.allocate(bitmap2.height * bitmap2.rowBytes)
        bitmap2.copyPixelsToBuffer(buffer2)

        return Arrays.equals(buffer1.array(), buffer2.array())
    }

    /**
     * A new adapter is created on every call, so state held by the previous adapter is dropped.
     */
    private fun setupImageGrid(imageList: ArrayList<Uri>) {
        adapter = ImageStickerAdapter(context,isLoadManage).apply {
            setListener(this@ImageStickerFragment)
            addImages(imageList)
        }
        val columnCount = 4
        val layoutManager = GridLayoutManager(context, columnCount).apply {
            if(!isLoadManage){
                spanSizeLookup = HeaderSpanSizeLookup()
            }

        }
        view?.findViewById<RecyclerView>(ViewIds.rv_image_sticker)?.apply {
            this.layoutManager = layoutManager
            adapter = this@ImageStickerFragment.adapter
        }
    }


    /**
     * Sets the shared mode (the !! throws on null) and registers one more observer on the same
     * LiveData. The grid is rebuilt on each emission.
     */
    fun refreshData(isRefresh: Boolean?) {
        isLoadManage = isRefresh!!
        viewModel?.getImageUris()?.observe(this, Observer {
            setupImageGrid(it)
            imageUris = it
        })
    }


    fun removeSelectedImages(deleteAndMangeItem: java.util.ArrayList<Uri>?): Boolean? {
        // The !! throws when the adapter has not been built yet. A true result switches to manage
        // mode through refreshData(true).
        var isDeleted = adapter?.saveImages(deleteAndMangeItem)!!
        if(isDeleted){
            refreshData(isDeleted)
        }
        return isDeleted
    }

    fun deleteImages(deleteAndMangeItem: java.util.ArrayList<Uri>?): Boolean? {
        // Yields null when no adapter exists yet.
        return adapter?.removeImages(deleteAndMangeItem)
    }

    fun setFragmentInteractionListener(onFragmentInteractionListener: OnFragmentInteractionListener) {
        this.listener = onFragmentInteractionListener
    }

    override fun onBitmapSaved(bitmap: Bitmap,path: String?) {
        // The bitmap is forwarded only while the activity is alive and this fragment is added.
        if (ThemeUtils.getActivityIsAlive(activity) && isAdded) {
            listener?.onFragmentInteraction(bitmap, path)

        }
    }

    override fun onAddRequested() {
        listener?.openManageActivity()
    }

    override fun onSelectionChanged(isSelected: Boolean) {
        this.isSelected = isSelected
        // Persisted at once, so the next onCreate restores the same choice.
        AppThemePrefrences.SetBooleanSharedPreference(context, sharedPrefKey, isSelected)
    }


    override fun onEditRequested() {
        listener?.onSelectImageActivity()
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
     }

    private var count : Long = 0
    private var imageUris: java.util.ArrayList<Uri>? =null
    private val sharedPrefKey = "saved_data"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK and result code 20 are handled; any other result is ignored.
        when(resultCode){
            Activity.RESULT_OK -> when(requestCode){
                SELECT_IMAGE_STICKER_REQUEST -> {
                    // This branch treats the returned Uri's path directly as a file path, while
                    // the code-20 branch resolves it through FileUtils.getPathFromUri.
                    var selectedImages: Uri? = null
                    data?.let {
                        selectedImages = it.data
                    }

                    // Decoding and saving run off the UI thread; anything that touches the
                    // listener or the adapter is posted back with executeOnUiThread.
                    executeOnBackGroundThread {
                        try {
                            val imageFile: File? = selectedImages?.path?.let { File(it) }
                            if (imageFile != null && imageFile.exists()) {
                                val originalBitmap = FileUtils.loadBitmap(imageFile.absolutePath)
                                originalBitmap?.let {
                                    val bitmap = FileUtils.resizeBitmap(it,  400)
                                    bitmap?.let {

                                        executeOnUiThread {
                                            listener?.onFragmentInteraction(it, imageFile.absolutePath)
                                        }
                                    }
                                    if (isSelected) {
                                        if (isUniqueImage(imageUris,selectedImages!!.path!!)) {
                                            // Incremented before naming: a counter of 7 writes
                                            // "8.png" and persists 8.
                                            cacheImageCounter++

                                            val scaledBitmap = FileUtils.resizeBitmap(it, 400)!!
                                            val imageUri= FileUtils.saveBitmap(scaledBitmap, "${cacheImageCounter}.png",context?.filesDir)
                                            AppThemePrefrences.SetLongSharedPreference(context,
                                                "cacheImageCounter",
                                                cacheImageCounter)
                                            // The adapter's returned list replaces imageUris, so
                                            // the next uniqueness check sees the new entry. It is
                                            // skipped if the fragment has detached meanwhile.
                                            executeOnUiThread {
                                                if (ThemeUtils.getActivityIsAlive(activity) && isAdded) {
                                                    imageUris= adapter?.addImage(imageUri) }
                                            }
                                        }
                                    }

                                }

                            }
                        }catch (ignored: Throwable){

                        }
                    }


                }
                MANAGE_REQ_CODE -> {
                    // Leaves manage mode first, then takes the counter the manage screen returned.
                    // The !! throws when no data Intent came back.
                    refreshData(false)
                    cacheImageCounter= data?.getLongExtra("cacheImageCounter", 0L)!!
                    // Persisting needs a context, so the in-memory counter may update without
                    // being stored.
                    if(context!=null){
                        AppThemePrefrences.SetLongSharedPreference(context,
                            "cacheImageCounter",
                            cacheImageCounter)
                    }

                }
            }
            // Same flow as the RESULT_OK sticker path, except that file existence is checked on
            // the UI thread before any background work starts.
            20 -> when(requestCode){
                SELECT_IMAGE_STICKER_REQUEST -> {
                    val selectedImages = data?.getData()
                    val path = FileUtils.getPathFromUri(context, selectedImages)
                    // A null or empty resolved path gives no file, so nothing is done.
                    val imageCache = if (!TextUtils.isEmpty(path)) File(path) else null
                    if (imageCache?.exists() == true) {
                        executeOnBackGroundThread {
                            try {
                                val originalBitmap = FileUtils.loadBitmap(imageCache.absolutePath)
                                val bitmap = FileUtils.resizeBitmap(originalBitmap, 400)
                                bitmap?.let {
                                    executeOnUiThread {
                                        listener?.onFragmentInteraction(it, imageCache.absolutePath)
                                    }
                                }
                                if (isSelected) {
                                    if (isUniqueImage(imageUris,imageCache.absolutePath)) {
                                        cacheImageCounter++
                                        val scaledBitmap = FileUtils.resizeBitmap(originalBitmap, 400)!!
                                        val imageUri= FileUtils.saveBitmap(scaledBitmap, "${cacheImageCounter}.png",context?.filesDir)
                                        AppThemePrefrences.SetLongSharedPreference(context,
                                            "cacheImageCounter",
                                            cacheImageCounter)
                                        executeOnUiThread {
                                            if (ThemeUtils.getActivityIsAlive(activity) && isAdded) {
                                                imageUris = adapter?.addImage(imageUri) }
                                        }
                                    }
                                }
                            } catch (ignored: Throwable) {

                            }
                        }
                    }

                }
            }
        }
     }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given earlier through setFragmentInteractionListener is replaced here by the
        // host. A host that does not implement the interface crashes with RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener")
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared, so any background work finishing later reaches no host through the null-safe
        // listener calls.
        listener = null
    }
    override fun onRemoveConfirmed(element: Uri?) {
        listener?.onRemoveConfirmed(element)
    }

    override fun onDeleteConfirmed(delete: Uri?) {
        listener?.onDeleteConfirmed(delete)
    }

    override fun onDestroyView() {
        super.onDestroyView()
      }
    /**
     * Callbacks the host must implement; onAttach enforces this.
     */
    interface OnFragmentInteractionListener {
        fun onSelectImageActivity()
        fun openManageActivity()
        fun onRemoveConfirmed(element: Uri?)
        fun onDeleteConfirmed(delete: Uri?)

        fun onFragmentInteraction(bitmap: Bitmap,path:String?)
    }
}
