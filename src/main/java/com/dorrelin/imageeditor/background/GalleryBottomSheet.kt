/*
 * Shows recently edited images in a three-column grid inside a bottom sheet and lets the user view
 * them full screen, pick several to start a collage, or delete them. The sheet moves between three
 * modes held in boolean flags: preview (the starting mode), edit (after the edit tab) and delete
 * (after the delete tab). The adapter's selection listener reads and feeds these flags, and the
 * single action button chooses its behaviour from them. Callers construct the sheet once and call
 * showSheet with the image list; callback runs after the pre-R delete path finishes.
 */
package com.dorrelin.imageeditor.background

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrelin.RecentEditAdapter
import com.dorrelin.collagecreator.collagenewfeatures.CollageActivity
import com.dorrelin.freestylecollage.FreeStyleCollageActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.datalibrary.fullscreenphoto.FullScreenActivity
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.themelibrary.MediaScanner
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.deleteFromMediaStore
import com.ixrovel.themelibrary.deleteMultipleItemsFromFileRImage
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.executeOnUiThread
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.extensions.isFile
import com.ixrovel.themelibrary.isR
import com.ixrovel.story.showDeleteItem
import com.ixrovel.themelibrary.showEditDialog
import databinding.BottomSheetGalleryBinding
import edit.collage.photoeditor.collagemaker.storycreator.R
import java.io.File

class GalleryBottomSheet(val activity: AppCompatActivity, val callback: () -> Unit)
{
    /**
     * Built before binding, because the lazy binding inflates with this dialog's layoutInflater.
     */
    private val dialog = BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme)
    private val binding: BottomSheetGalleryBinding by lazy {
        BottomSheetGalleryBinding.inflate(dialog.layoutInflater)
    }
    /**
     * Starts at 800 and is replaced by computeSheetHeight during init.
     */
    private var sheetHeight = 800
    /**
     * Preview is the initial mode, so until a tab is tapped the action button opens the
     * full-screen viewer.
     */
    private var isPreviewMode = true
    private var isDeleteMode = false
    /**
     * Both tab flags start false, so the first tap on either tab always applies its styling.
     */
    private var isFirstTabActive = false
    private var isSecondTabActive = false
    /**
     * Set only by enableActionButton and cleared by resetActionButton, so in the edit tab the
     * action button acts only while the selection is non-empty.
     */
    private var isEditMode = false
    private val recentEditAdapter: RecentEditAdapter by lazy {
        RecentEditAdapter().apply {

            selectionListener = object : RecentEditAdapter.SelectionListener {
                override fun onSelectionChanged(list: List<String>) {
                    // Selection changes in preview mode leave the button styling alone.
                    if (isPreviewMode)
                        return
                    if (list.isNotEmpty()) {
                        enableActionButton()
                    } else {
                        resetActionButton()
                    }
                }

                // The adapter reads these getters on each access, so they follow mode changes
                // without being reassigned.
                override val isViewOnly: Boolean get() {
                    return isPreviewMode
                }

                override val isUnlimited: Boolean get() {
                    return isDeleteMode
                }

                // Lets the adapter keep the select-all box in step with its own selection.
                override fun setAllSelected(isCheck: Boolean) {
                    binding.selectAllCheckBox.setChecked(isCheck)

                }


            }

        }
    }

    init {
        // Runs before setContentView, which is the first access to binding and so triggers its
        // inflation.
        computeSheetHeight()
        dialog.setContentView(binding.root)
        binding.apply {

            with(editTab) {
                onClick {
                    // The guard makes repeated taps on an already active tab do nothing, which
                    // keeps the current selection.
                    if (!isFirstTabActive) {
                        isSecondTabActive = false
                        isFirstTabActive = true
                        selectAllCheckBox.beGone()

                        resetActionButton()
                        setBackgroundResource(R.drawable.selected_btn_bg)
                        setColorFilter(
                            ContextCompat.getColor(activity, R.color.white),
                            PorterDuff.Mode.SRC_IN
                        )
                        deleteTab.setColorFilter(
                            ContextCompat.getColor(activity, R.color.unselected_color),
                            PorterDuff.Mode.SRC_IN
                        )
                        deleteTab.setBackgroundResource(R.drawable.btn_bg)
                        actionButton.text = "Next"
                        closeButton.visibility = View.GONE
                        actionButton.visibility = View.VISIBLE

                        // Clearing delete mode here means the action button falls through to the
                        // isEditMode branch.
                        isDeleteMode = false
                        isPreviewMode = false
                        recentEditAdapter.clearSelection()
                    }
                }
            }

            with(actionButton) {

                onClick { view ->
                    if (isPreviewMode) {
                        // Opens the whole current list, not a selection, starting at index 0.
                        FullScreenActivity.goToFullScreen(
                            view.context,
                            recentEditAdapter.currentList,
                            0
                        )
                    } else if (isDeleteMode) {
                        // On R and later, the selected files are handed to
                        // deleteMultipleItemsFromFileRImage on a background thread. This branch
                        // shows no confirmation and does not dismiss the sheet or invoke callback
                        // itself.
                        if (isR()) {
                            executeOnBackGroundThread {
                                val list: ArrayList<File> = ArrayList()
                                recentEditAdapter.getSelectedUris().forEach {
                                    list.add(it.isFile)
                                }
                                list.deleteMultipleItemsFromFileRImage(activity)
                            }
                        } else {
                            // Before R, deletion waits for the showDeleteItem confirmation. Each
                            // file is then removed from disk, from the media store and rescanned,
                            // and each file is wrapped in its own catchException call.
                            activity.showDeleteItem {
                                executeOnBackGroundThread {
                                    recentEditAdapter.getSelectedUris().forEach {
                                        catchException {
                                            val file = it.isFile
                                            file.delete()
                                            activity.deleteFromMediaStore(file.absolutePath)
                                            MediaScanner(activity).scan(file.absolutePath)
                                        }
                                    }

                                    // callback is posted to the UI thread only after the loop over
                                    // every selected item ends.
                                    executeOnUiThread {
                                        callback()
                                    }
                                }
                                // Runs right after the background work is scheduled, so the sheet
                                // closes before deletion finishes.
                                dismissSheet()
                            }
                        }

                    } else if (isEditMode) {
                        // true opens the grid collage, false the freestyle collage
                        activity.showEditDialog {
                            // Three flags in the "GO_TO_COLLAGE" preferences record the route
                            // taken. Go_Edit is always false, and Go_Collage and Go_Freestyle are
                            // written as opposites. For example, choosing the grid gives
                            // Go_Collage=true and Go_Freestyle=false.
                            activity.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE).edit()
                                .putBoolean("Go_Edit", false).apply()
                            if (it) {
                                activity.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE).edit()
                                    .putBoolean("Go_Collage", true).apply()
                                activity.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE).edit()
                                    .putBoolean("Go_Freestyle", false).apply()
                                // Both collage routes use request code 5 and pass the selected
                                // paths under "imagePaths" with category "RECENT_EDIT".
                                activity.startActivityForResult(
                                    Intent(
                                        activity,
                                        CollageActivity::class.java
                                    ).apply {
                                        putExtra("imagePaths", recentEditAdapter.getSelectedUris())
                                        putExtra("category", "RECENT_EDIT")
                                    }, 5
                                )
                            } else {
                                activity.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE).edit()
                                    .putBoolean("Go_Collage", false).apply()
                                activity.getSharedPreferences("GO_TO_COLLAGE", Context.MODE_PRIVATE).edit()
                                    .putBoolean("Go_Freestyle", true).apply()
                                activity.startActivityForResult(
                                    Intent(
                                        activity,
                                        FreeStyleCollageActivity::class.java
                                    ).apply {
                                        putExtra("imagePaths", recentEditAdapter.getSelectedUris())
                                        putExtra("category", "RECENT_EDIT")
                                    }, 5
                                )
                            }
                            // Dismisses the sheet after either collage activity is started.
                            dismissSheet()

                        }
                    }
                }

            }
            with(deleteTab) {
                onClick {
                    if (!isSecondTabActive) {
                        isFirstTabActive = false
                        isSecondTabActive = true
                        // Unlike the edit tab, the delete tab exposes select-all and unchecks it,
                        // so it starts in step with the cleared selection.
                        selectAllCheckBox.beVisible()
                        resetActionButton()
                        setBackgroundResource(R.drawable.selected_btn_bg)
                        setColorFilter(
                            ContextCompat.getColor(activity, R.color.white),
                            PorterDuff.Mode.SRC_IN
                        )
                        editTab.setBackgroundResource(R.drawable.btn_bg)
                        editTab.setColorFilter(
                            ContextCompat.getColor(activity, R.color.unselected_color),
                            PorterDuff.Mode.SRC_IN
                        )

                        recentEditAdapter.clearSelection()
                        actionButton.visibility = View.VISIBLE
                        closeButton.visibility = View.GONE
                        actionButton.text = "Delete"
                        selectAllCheckBox.isChecked = false

                        // Turns on isUnlimited for the adapter and routes the action button to the
                        // delete branch.
                        isDeleteMode = true
                        isPreviewMode = false
                    }
                }
            }

            with(selectAllCheckBox) {
                setOnClickListener{
                    // By the time the click listener runs, the box has already toggled, so
                    // isChecked is its new state. Checking selects every item and styles the
                    // button as enabled; unchecking clears the selection and resets the button.
                    if (selectAllCheckBox.isChecked) {
                        selectAllCheckBox.isChecked = true
                        enableActionButton()
                        recentEditAdapter.addAllToSelection()
                    } else {
                        selectAllCheckBox.isChecked = false
                        recentEditAdapter.clearSelection()
                        resetActionButton()
                    }
                }

                // Installs an empty checked-change listener; the click listener above handles the
                // box's behaviour.
                setOnCheckedChangeListener { _, _ -> }
            }

            closeButton.onClick {
                dismissSheet()
            }

        }
    }

    private fun computeSheetHeight() {
        val metrics = DisplayMetrics()

        val badusInfo = metrics.heightPixels

        // Takes half of metrics.heightPixels, truncated toward zero. For example, 1601 becomes
        // 800.
        sheetHeight = (badusInfo * .5).toInt()
    }

    fun dismissSheet() {
        dialog.dismiss()
    }

    /**
     * Restores the disabled look and clears isEditMode, so an edit-tab tap on the action button
     * does nothing afterwards.
     */
    fun resetActionButton() {
        binding.actionButton.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.unselected_text_color
            )
        )
        isEditMode = false
        binding.actionButton.setBackgroundResource(R.drawable.btn_bg)
    }

    /**
     * Called on a non-empty selection or on select-all, and sets isEditMode even in delete mode.
     * The delete branch is checked first, so delete still takes priority.
     */
    fun enableActionButton() {
        binding.actionButton.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )

        binding.actionButton.setBackgroundResource(R.drawable.enabled_btn_bg)
        isEditMode = true
    }

    fun showSheet(imageList: List<MediaStoreData>?) {
        // The layout manager and adapter are assigned again on every call; the lazy adapter
        // instance is reused, so its selection carries over between shows.
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, 3)
            adapter = recentEditAdapter
        }


        // Passes imageList, which may be null, straight to the adapter before the dialog becomes
        // visible.
        recentEditAdapter.submitList(imageList)

        dialog.show()

    }
}
