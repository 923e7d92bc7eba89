package com.dorrelin.imageeditor.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryActivityBinding
import app.binding.GalleryActivityBindingImpl
import app.binding.SelectedImagesItemBinding
import app.binding.SelectedImagesItemBindingImpl
import com.bumptech.glide.Glide
import com.dorrelin.imageeditor.EditImageActivity
import com.ixrovel.datalibrary.Interface.OnMediaItemSelected
import com.ixrovel.datalibrary.adapter.AlbumAdapter
import com.ixrovel.datalibrary.adapter.ImageHolderRecyclerView
import com.ixrovel.datalibrary.imagedata.MediaStoreViewModel
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.themelibrary.PermissionContacts
import com.ixrovel.themelibrary.checkPermission
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.getLimitedAccess
import com.ixrovel.themelibrary.is34
import com.ixrovel.themelibrary.storagePermissions
import com.ixrovel.themelibrary.ui.AppProgressDialog
import edit.collage.photoeditor.collagemaker.storycreator.R
import java.io.File

/**
 * The gallery picker in front of every editor. Single mode: one tap returns the photo to the
 * caller (a for-result start) or opens it in the photo editor. Multi mode: taps collect photos
 * (the same photo may be taken more than once, up to MAX_IMAGE_SELECTION in all) into the bottom
 * section, and done hands them to the collage editors (SelectionFinisher). The album button
 * switches the grid to one album; with Android 14 partial access the first tile asks for more
 * photos.
 */
class SelectImageActivity : AppCompatActivity(), OnMediaItemSelected {

    // Built from its processed layout as the data-binding mapper does.
    private val binding: GalleryActivityBinding by lazy {
        GalleryActivityBindingImpl(null, layoutInflater.inflate(R.layout.activity_set_other_image_back_ground, null))
    }
    private val viewModel: MediaStoreViewModel by viewModels()
    private var progressDialog: AppProgressDialog? = null

    /** Selected photos by uri; each list holds one entry per time the photo was tapped. */
    private val multiSelected = LinkedHashMap<String, MutableList<MediaStoreData>>()

    /** The same selection in tap order, as the bottom section shows it. */
    private val selectionOrder = ArrayList<MediaStoreData>()
    private val selectedImagesAdapter = SelectedImagesAdapter { ImageRemovalListener(this).invoke(it) }

    private val isMultiSelect: Boolean
        get() = intent.getBooleanExtra(KEY_MULTI_SELECT, false)
    private val returnsPath: Boolean
        get() = intent.getBooleanExtra(KEY_RETURN_PATH, false)
    private val screenName: String?
        get() = intent.getStringExtra(KEY_SCREEN_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.closeButton.setOnClickListener { binding.albumFrame.beGone() }
        binding.closeeButton.setOnClickListener { binding.albumFrame.beGone() }
        binding.recentAlbumButton.setOnClickListener { toggleAlbums() }
        binding.multiSelectDoneButton.setOnClickListener { onDone() }
        binding.deleteAllButton.setOnClickListener { clearSelection() }
        binding.allowButton.setOnClickListener {
            ActivityCompat.requestPermissions(this, storagePermissions(), REQUEST_STORAGE)
        }
        binding.openSettingsButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        binding.selectedPhotosList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.selectedPhotosList.adapter = selectedImagesAdapter
        binding.albumFrame.beGone()
        binding.selectBottomSheet.beGone()
        loadImagesIfAllowed()
    }

    private fun loadImagesIfAllowed() {
        if (checkPermission(this) || getLimitedAccess(this)) {
            binding.permissionLayout.beGone()
            ImageListLoader(this, emptyArray()).start()
        } else {
            binding.permissionLayout.beVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.permissionLayout.visibility == View.VISIBLE) loadImagesIfAllowed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_STORAGE && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            loadImagesIfAllowed()
        }
    }

    /** The album list over the grid; the first row is the list of all photos. */
    private fun toggleAlbums() {
        if (binding.albumFrame.visibility == View.VISIBLE) {
            binding.albumFrame.beGone()
            return
        }
        binding.albumFrame.beVisible()
        viewModel.albumsList(true).observe(this) { albums ->
            binding.albumList.layoutManager = LinearLayoutManager(this)
            binding.albumList.adapter = AlbumAdapter(this, albums ?: emptyList(), this)
        }
    }

    private fun onDone() {
        if (selectionOrder.isEmpty()) {
            Toast.makeText(this, R.string.picker_select_image_first, Toast.LENGTH_SHORT).show()
            return
        }
        SelectionFinisher(this).start()
    }

    private fun clearSelection() {
        multiSelected.clear()
        selectionOrder.clear()
        getImageHolderFor(this)?.notifyDataSetChanged()
        onMultiImageMap(multiSelected, null, null)
    }

    override fun onMediaAlbumSelected(buckets: Array<String?>) {
        binding.albumFrame.beGone()
        ImageListLoader(this, buckets.filterNotNull().toTypedArray()).start()
    }

    override fun onMediaAlbumSelected(name: String) {
        binding.recentAlbumButton.text = name
    }

    /** Position 0 is the list of all photos; other rows report their buckets. */
    override fun onMediaAlbumSelected(position: Int) {
        binding.albumFrame.beGone()
        if (position == 0) ImageListLoader(this, emptyArray()).start()
    }

    override fun onMediaAlbumSelectedPath(bucketsPath: String?) {
        binding.albumFrame.beGone()
        if (bucketsPath.isNullOrEmpty()) return
        viewModel.loadAllBucketImages(bucketsPath).observe(this) { list ->
            getImageHolderFor(this)?.let { binding.imageList.adapter = null }
            // With limited access the add tile covers position 0, so an empty entry goes there first, as ImageListLoader puts it.
            val items = if (getLimitedAccess(this)) listOf(MediaStoreData(0L, "", 0L, "", 0L, 0L, 0, "")) + list.orEmpty() else list
            binding.imageList.adapter = ImageHolderRecyclerView(isMultiSelect, this, items, this, multiSelected, maxCount())
        }
    }

    /** From the grid: a photo was added to the selection (the map is already updated). */
    override fun onMultiImageMap(map: HashMap<String, MutableList<MediaStoreData>>, multiItem: MediaStoreData, imgImage: ImageView) {
        selectionOrder.add(multiItem)
        SubmitAndScroll(this, ArrayList(selectionOrder)).start(lifecycleScope)
        MultiImageMapUpdate(multiItem, this).invoke()
    }

    /** The selection changed (or only needs redrawing, with a null item): refreshes the bottom section. */
    @JvmName("onMultiImageMapChanged")
    fun onMultiImageMap(map: HashMap<String, MutableList<MediaStoreData>>, multiItem: MediaStoreData?, imgImage: ImageView?) {
        if (multiItem != null && imgImage != null) {
            onMultiImageMap(map, multiItem, imgImage)
            return
        }
        selectedImagesAdapter.submitList(ArrayList(selectionOrder))
        PhotosSectionReveal(isMultiSelect, this).start()
    }

    override fun onLongPress(multiItem: MediaStoreData, view: View) {
        binding.previewFrame.beVisible()
        Glide.with(this).load(multiItem.uri).into(binding.previewImage)
        binding.previewFrame.setOnClickListener { binding.previewFrame.beGone() }
    }

    /** Single mode: the tapped photo goes back to the caller or into the photo editor. */
    override fun onMediaImageItemSelected(uri: Uri) {
        val path = uri.path
        if (path.isNullOrEmpty()) return
        if (returnsPath) {
            setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(path))))
            finish()
            return
        }
        val editIntent = Intent(this, EditImageActivity::class.java)
        editIntent.putExtra(EditImageActivity.pathKey, path)
        editIntent.putExtra(KEY_CATEGORY, intent.getStringExtra(KEY_CATEGORY))
        editIntent.putExtra(KEY_URL, intent.getStringExtra(KEY_URL))
        editIntent.putExtra(KEY_TYPE, intent.getStringExtra(KEY_TYPE))
        editIntent.putExtra(KEY_NAME_ID, intent.getStringExtra(KEY_NAME_ID))
        startActivityForResult(editIntent, REQUEST_EDITOR)
    }

    /** The partial-access tile: asks again, so the user can share more photos. */
    override fun onPermissionItemClick() {
        if (is34()) {
            ActivityCompat.requestPermissions(this, PermissionContacts.READ_AND_WRITE_EXTERNAL_STORAGE_34, REQUEST_STORAGE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editors answer DONE_OPENED (90) once their picture is saved: the picker closes too.
        if (resultCode == DONE_OPENED) {
            setResult(DONE_OPENED)
            finish()
        }
    }

    private fun maxCount(): Int = if (isMultiSelect) MAX_IMAGE_SELECTION else 1

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The strip of selected photos; remove takes one entry out again. The entry added last is
     * marked (markSelected) and scrolled into view.
     */
    internal class SelectedImagesAdapter(private val onRemove: (MediaStoreData) -> Unit) :
        ListAdapter<MediaStoreData, SelectedImagesAdapter.Holder>(DIFF) {

        private var marked: MediaStoreData? = null

        class Holder(val binding: SelectedImagesItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.selected_images_item, parent, false)
            return Holder(SelectedImagesItemBindingImpl(null, view))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            Glide.with(holder.itemView).load(item.uri).centerCrop().into(holder.binding.thumbnail)
            holder.itemView.isSelected = item == marked
            holder.binding.removeButton.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onRemove(getItem(pos))
            }
        }

        fun markSelected(data: MediaStoreData, list: RecyclerView) {
            marked = data
            val position = currentList.lastIndexOf(data)
            if (position >= 0) {
                notifyItemChanged(position)
                list.scrollToPosition(position)
            }
        }

        companion object {
            // Entries are positions in the selection: the same photo twice is two entries.
            private val DIFF = object : DiffUtil.ItemCallback<MediaStoreData>() {
                override fun areItemsTheSame(oldItem: MediaStoreData, newItem: MediaStoreData) = oldItem === newItem
                override fun areContentsTheSame(oldItem: MediaStoreData, newItem: MediaStoreData) = oldItem == newItem
            }
        }
    }

    companion object {
        const val KEY_SCREEN_NAME = "screen_name"
        const val KEY_SCREEN = "screen"
        const val KEY_CATEGORY = "category"
        const val KEY_URL = "url"
        const val KEY_TYPE = "type"
        const val KEY_NAME_ID = "nameId"
        const val KEY_NOT_FROM_CAROUSEL = "notFromCarousel"
        const val KEY_PICK_IMAGE_TO_EDIT = "PICK_IMAGE_TO_EDIT"
        const val KEY_NOTIFICATION = "Notification"
        const val KEY_MULTI_SELECT = "multi_select"
        const val KEY_RETURN_PATH = "return_path"

        /** The cap of a multi selection, as in the recent-edits selection that feeds the same editors. */
        const val MAX_IMAGE_SELECTION = 20
        const val DONE_OPENED = 90
        const val REQUEST_EDITOR = 90
        private const val REQUEST_STORAGE = 4110

        /** Photos for a collage screen (COLLAGE, FREE_STYLE_COLLAGE): multi select. */
        @JvmStatic
        fun openActivity(activity: Activity, requestCode: Int, screen: String?) {
            activity.startActivityForResult(
                Intent(activity, SelectImageActivity::class.java)
                    .putExtra(KEY_SCREEN_NAME, screen)
                    .putExtra(KEY_MULTI_SELECT, true), requestCode
            )
        }

        /** One photo for the photo editor. */
        @JvmStatic
        fun openActivityForEdit(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, SelectImageActivity::class.java)
                    .putExtra(KEY_PICK_IMAGE_TO_EDIT, KEY_PICK_IMAGE_TO_EDIT), requestCode
            )
        }

        /** One photo for the photo editor, opened on the tool named by feature (FILTER, NEONS, STICKER...). */
        @JvmStatic
        fun openActivityWithFeature(activity: Activity, requestCode: Int, screen: String?, feature: String?) {
            activity.startActivityForResult(
                Intent(activity, SelectImageActivity::class.java)
                    .putExtra(KEY_PICK_IMAGE_TO_EDIT, KEY_PICK_IMAGE_TO_EDIT)
                    .putExtra(KEY_SCREEN_NAME, screen)
                    .putExtra(KEY_CATEGORY, feature), requestCode
            )
        }

        /**
         * Photos for a screen with a remote item to apply (carousel, template landing): the extras go
         * on to the editor through CollageLauncher.
         */
        @JvmStatic
        fun openActivityWithCarouselItem(
            activity: Activity, requestCode: Int, screenName: String?, screen: String?, category: String?,
            url: String?, type: String?, nameId: String?, notFromCarousel: Boolean
        ) {
            activity.startActivityForResult(
                Intent(activity, SelectImageActivity::class.java)
                    .putExtra(KEY_SCREEN_NAME, screenName)
                    .putExtra(KEY_SCREEN, screen)
                    .putExtra(KEY_CATEGORY, category)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_TYPE, type)
                    .putExtra(KEY_NAME_ID, nameId)
                    .putExtra(KEY_NOT_FROM_CAROUSEL, notFromCarousel)
                    .putExtra(KEY_MULTI_SELECT, true), requestCode
            )
        }

        @JvmStatic
        fun startSelectImage(
            activity: Activity, requestCode: Int, screenName: String?, screen: String?, category: String?,
            url: String?, type: String?, nameId: String?, notFromCarousel: Boolean
        ) = openActivityWithCarouselItem(activity, requestCode, screenName, screen, category, url, type, nameId, notFromCarousel)

        @JvmStatic
        fun startSelectImageActivity(
            activity: Activity, requestCode: Int, screenName: String?, screen: String?, category: String?,
            url: String?, type: String?, nameId: String?, notFromCarousel: Boolean
        ) = openActivityWithCarouselItem(activity, requestCode, screenName, screen, category, url, type, nameId, notFromCarousel)

        /**
         * One photo returned to the caller: RESULT_OK with data = the file Uri (replace photo 254 / 218,
         * sticker photo 58, background image 57).
         */
        @JvmStatic
        fun launch(activity: Activity, requestCode: Int, returnPath: Boolean) {
            activity.startActivityForResult(
                Intent(activity, SelectImageActivity::class.java).putExtra(KEY_RETURN_PATH, returnPath), requestCode
            )
        }

        @JvmStatic
        fun start(activity: Activity, requestCode: Int, returnPath: Boolean) = launch(activity, requestCode, returnPath)

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, returnPath: Boolean) = launch(activity, requestCode, returnPath)

        @JvmStatic
        fun openForResult(activity: Activity, requestCode: Int, returnPath: Boolean) = launch(activity, requestCode, returnPath)

        // Accessors for the pieces of this screen in the files beside it.
        fun getBindingFor(activity: SelectImageActivity): GalleryActivityBinding = activity.binding

        fun getViewModelFor(activity: SelectImageActivity): MediaStoreViewModel = activity.viewModel

        fun getProgressDialogFor(activity: SelectImageActivity): AppProgressDialog? = activity.progressDialog

        fun setProgressDialogFor(activity: SelectImageActivity, dialog: AppProgressDialog?) {
            activity.progressDialog?.dismiss()
            activity.progressDialog = dialog
        }

        fun getLayoutManagerFor(activity: SelectImageActivity, context: Context): RecyclerView.LayoutManager =
            GridLayoutManager(context, 3)

        /** Whether the grid collects several photos (multi mode). */
        fun getImageLoaderFor(activity: SelectImageActivity): Boolean = activity.isMultiSelect

        /** The most photos the grid lets the user collect. */
        fun getItemClickListenerFor(activity: SelectImageActivity): Int = activity.maxCount()

        fun getMultiSelectedFor(activity: SelectImageActivity): HashMap<String, MutableList<MediaStoreData>> =
            activity.multiSelected

        fun getImageHolderFor(activity: SelectImageActivity): ImageHolderRecyclerView? =
            activity.binding.imageList.adapter as? ImageHolderRecyclerView

        internal fun getSelectedImagesAdapterFor(activity: SelectImageActivity): SelectedImagesAdapter =
            activity.selectedImagesAdapter

        /** Takes the last entry of data out of the tap-order list. */
        fun removeSelectedImage(activity: SelectImageActivity, data: MediaStoreData) {
            val index = activity.selectionOrder.lastIndexOf(data)
            if (index >= 0) activity.selectionOrder.removeAt(index)
        }

        /** Count of the selection against the cap; the bottom section shows only with a selection. */
        fun showPhotosSection(activity: SelectImageActivity) {
            val count = activity.selectionOrder.size
            activity.binding.selectPhotosMessage.text =
                activity.getString(R.string.picker_selected_count, count, activity.maxCount())
            activity.binding.deleteAllButton.visibility = if (count > 0) View.VISIBLE else View.GONE
            activity.binding.multiSelectDoneButton.alpha = if (count > 0) 1f else 0.4f
        }

        /** After a (re)load of the grid, the bottom section is redrawn for the kept selection. */
        fun onImagesLoaded(activity: SelectImageActivity) {
            activity.binding.permissionLayout.beGone()
            activity.onMultiImageMap(activity.multiSelected, null, null)
        }

        fun getScreenNameFor(activity: SelectImageActivity): String? = activity.screenName

        /** The landing the shop sends ("Edit#<data_type>##<category_id>"), handed on as LANDING_VALUE. */
        fun getLandingValueFor(activity: SelectImageActivity): String? = activity.intent.getStringExtra(KEY_NOTIFICATION)

        /** The screen the landing opens in: the picker's screen name (none: the grid collage). */
        fun getLandingScreenFor(activity: SelectImageActivity): String? = activity.screenName
    }
}
