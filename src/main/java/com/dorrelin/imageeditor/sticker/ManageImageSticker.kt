/*
 * Hosts an ImageStickerFragment in manage mode so the user can mark stickers and then delete or
 * remove them as a batch. Holder taps arrive through onDeleteConfirmed and onRemoveConfirmed,
 * which add to or drop from selectedUris. After every change, updateControls enables or dims the
 * delete and manage buttons and swaps the done icon. Done clears a non-empty selection and
 * refreshes the fragment; otherwise it leaves through onBackPressed. That path returns the
 * fragment's counter in the "cacheImageCounter" result extra.
 */
package com.dorrelin.imageeditor.sticker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import utils.FileUtils
import com.dorrelin.imageeditor.base.BaseActivity
import edit.collage.photoeditor.collagemaker.storycreator.R

class ManageImageSticker : BaseActivity(), ImageStickerFragment.OnFragmentInteractionListener {

    private var stickerFragment: ImageStickerFragment? = null
    /**
     * Holds the Uris marked for a batch action; it is created in onCreate and cleared after each
     * successful delete or remove.
     */
    private var selectedUris: ArrayList<Uri>? = null

    private fun updateControls(arrayList: ArrayList<Uri>?) {
        // A null list also takes this branch because null != 0 is true. With 0 items, both buttons
        // are disabled at 30% alpha and done shows the confirm icon instead of the clear icon.
        if (arrayList?.size != 0) {
            findViewById<ImageView>(R.id.delete).isEnabled = true
            findViewById<ImageView>(R.id.manage).isEnabled = true
            findViewById<AppCompatImageView>(R.id.done).setImageResource(R.drawable.ic_clear_white_24dp)
            findViewById<ImageView>(R.id.delete).alpha = 1f
            findViewById<ImageView>(R.id.manage).alpha = 1f
        } else {
            findViewById<ImageView>(R.id.delete).isEnabled = false
            findViewById<ImageView>(R.id.manage).isEnabled = false
            findViewById<AppCompatImageView>(R.id.done).setImageResource(R.drawable.ic_collage_ok)
            findViewById<ImageView>(R.id.delete).alpha = .3f
            findViewById<ImageView>(R.id.manage).alpha = .3f
        }
    }

    private fun setupListeners() {
        findViewById<AppCompatImageView>(R.id.done).setOnClickListener { view: View -> onDoneClicked(view) }
        findViewById<View>(R.id.back)?.setOnClickListener { view: View -> onBackClicked(view) }
        findViewById<ImageView>(R.id.delete).setOnClickListener { view: View -> onDeleteClicked(view) }
        findViewById<ImageView>(R.id.manage).setOnClickListener { view: View -> onManageClicked(view) }
    }

    private fun onDoneClicked(view: View) {
        // With a selection, done acts as cancel by clearing the marks and refreshing the fragment.
        // With none, it leaves through onBackPressed so the result is set. The !! throws if
        // selectedUris is null.
        if (selectedUris?.size!! > 0) {
            selectedUris?.clear()
            stickerFragment?.refreshData(true)
            updateControls(selectedUris)
        } else onBackPressed()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onDeleteClicked(view: View) {
        // Files are deleted before the fragment drops its items, and the selection is cleared only
        // when the fragment reports success, so otherwise the marks stay.
        selectedUris?.let { FileUtils.deleteFiles(it, baseContext) }
        val deleted = stickerFragment?.deleteImages(selectedUris)!!
        if (deleted) {
            selectedUris?.clear()
            updateControls(selectedUris)
        }
    }

    private fun onManageClicked(view: View) {
        // Unlike delete, this path makes no FileUtils call; it only asks the fragment to drop the
        // marked items.
        val removed = stickerFragment?.removeSelectedImages(selectedUris)!!
        if (removed) {
            selectedUris?.clear()
            updateControls(selectedUris)
        }
    }


    private fun showStickerFragment() {
        val trans = supportFragmentManager.beginTransaction()
        stickerFragment?.let { trans.add(R.id.mange_container, it, "Manage") }
        trans.commit()
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives the current counter.
        setResult(
            Activity.RESULT_OK,
            intent.putExtra("cacheImageCounter", ImageStickerFragment.Companion.getCounter())
        )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_image_sticker)
        // The list must exist before updateControls runs and before the fragment can call back.
        selectedUris = ArrayList()
        stickerFragment = ImageStickerFragment.Companion.newInstance(true)
        stickerFragment?.setFragmentInteractionListener(this)
        stickerFragment?.setCount(ImageStickerFragment.Companion.getCounter())
        showStickerFragment()
        updateControls(selectedUris)
        setupListeners()
    }

    override fun onDeleteConfirmed(delete: Uri?) {
        if (delete != null) {
            // A null Uri is skipped but the controls still refresh. The same Uri added twice is
            // stored twice, and onRemoveConfirmed drops only its first occurrence.
            selectedUris?.add(delete)
        }
        updateControls(selectedUris)
    }

    override fun onRemoveConfirmed(element: Uri?) {
        selectedUris?.remove(element)
        updateControls(selectedUris)
    }

    /**
     * This interface callback has no use in manage mode and does nothing, as do the two below.
     */
    override fun onFragmentInteraction(bitmap: Bitmap, path: String?) {

    }

    override fun onSelectImageActivity() {

    }

    override fun openManageActivity() {

    }

    companion object {
        //Start the current activity using this method
        @JvmStatic
        fun start(context: Context, code: Int) {
            // The context must be an AppCompatActivity or the cast throws, and the result returns
            // to that activity's onActivityResult with the given request code.
            val startRecordingIntent = Intent(context, ManageImageSticker::class.java)
            startRecordingIntent.putExtra(
                "cacheImageCounter",
                ImageStickerFragment.Companion.getCounter()
            )
            (context as AppCompatActivity).startActivityForResult(
                startRecordingIntent,
                code
            )
        }
    }
}
