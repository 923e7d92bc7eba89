/*
 * Lets the user pick a destination folder for copying or moving one file, then runs that operation
 * and returns a result code to the caller. The intent extras carry the operation type and the file
 * path, and onCreate uses the type to set the labels and RESULT_CODE. The view model's image-album
 * and video-folder lists are merged into FolderInfo entries, folders named like the file's own
 * parent are removed, and the rest feed a FolderAdapter, which holds the chosen target path. The
 * OK button checks permission and the target, asks how to resolve a name clash, and copyFile runs
 * the adapter's copy or move before setting the result and finishing.
 */
package com.ixrovel.datalibrary.Activicty

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.adapter.FolderAdapter
import com.ixrovel.datalibrary.coroutines.Coroutines
import com.ixrovel.datalibrary.mediadatastore.FolderInfo
import com.ixrovel.datalibrary.model.AlbumModel
import com.ixrovel.datalibrary.model.MoveToAndCopyToViewModal
import com.ixrovel.datalibrary.model.VideoFolderinfo
import com.ixrovel.datalibrary.roomdatabase.CreateAlbums
import com.ixrovel.datalibrary.utils.StorageUtils
import com.ixrovel.datalibrary.utils.changeToolbarFont
import com.ixrovel.datalibrary.viewHolder.FolderHolder
import com.ixrovel.themelibrary.PhotoGalleryExtensionFunction
import com.ixrovel.themelibrary.RunOnUiThread
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.checkPermission
import com.ixrovel.themelibrary.getActivity
import com.ixrovel.themelibrary.requestPermissions
import com.ixrovel.themelibrary.setNavigationOrStatusBarTransParent
import com.ixrovel.themelibrary.showAlreadyExistFileDialog
import com.ixrovel.themelibrary.coroutines.Presenter
import com.ixrovel.themelibrary.ui.AppProgressDialog
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.File

/**
 * Receives folder taps from the adapter through FolderHolder.OnFolderClickListener; the selected
 * path itself lives in folderAdapter.createCopyPath.
 */
class MoveToAndCopyToActivity : AppCompatActivity(), FolderHolder.OnFolderClickListener {
    /**
     * Path of the file to copy or move, read from the FILE extra; it stays null if the extra is
     * absent.
     */
    var fileName: String? = null
    private var titleName: String? = null
    /**
     * COPY_FILE or MOVE_FILE; any other value, including the default 0, leaves titleName and
     * RESULT_CODE untouched.
     */
    var type: Int = 0
    private var mProgressDialog: AppProgressDialog? = null
    private var viewModel: MoveToAndCopyToViewModal? = null
    /**
     * Null until the first folder list emission arrives, so an OK tap before then finds no target
     * path and does nothing.
     */
    var folderAdapter: FolderAdapter? = null

    companion object {
        const val TYPE = "type"
        const val FILE = "file"
        const val COPY_FILE = 1
        const val MOVE_FILE = 3
        /**
         * Shared by every instance because it sits in the companion object: 10 for move, 20 for
         * copy, otherwise whatever an earlier instance left (0 at start).
         */
        var RESULT_CODE = 0
        const val MOVE_COPY_REQ_CODE = 312
        /**
         * The context must be an AppCompatActivity or the cast throws; the caller gets the outcome
         * in onActivityResult under MOVE_COPY_REQ_CODE.
         */
        fun openActivity(context: Context, sendFileType: Int?, file: String?) {
            var intent = Intent(context, MoveToAndCopyToActivity::class.java)
            intent.putExtra(TYPE, sendFileType)
            intent.putExtra(FILE, file)
            (context as AppCompatActivity).startActivityForResult(intent, MOVE_COPY_REQ_CODE)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase!! throws if the system passes null; the ViewPump wrapper routes this screen's
        // layout inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and language are applied before super.onCreate and setContentView, so the inflated
        // views pick them up.
        ThemeUtils.onActivityCreateSetTheme(this)
        ThemeUtils.setLanguage(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_move_to_and_copy_to)
        setSupportActionBar(findViewById(R.id.toolbar))
        setNavigationOrStatusBarTransParent(this)
        findViewById<Toolbar>(R.id.toolbar)!!.changeToolbarFont()
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // getIntExtra falls back to 0 when TYPE is missing; the !! only fails if there is no
        // intent at all.
        type = intent?.getIntExtra(TYPE, 0)!!
        fileName = intent?.getStringExtra(FILE)

        if (MOVE_FILE == type) {
            RESULT_CODE = 10
            titleName = "Move"
        } else if (COPY_FILE == type) {
            RESULT_CODE = 20
            titleName = "Copy"
        }
        // With an unknown type titleName is null, so the toolbar reads "null to".
        setToolText(this, "$titleName to")
        findViewById<TextView>(R.id.ok)?.text = titleName.toString()
        // The loader stays up until loadFolderList's second callback calls dismissLoader.
        showLoader()
        loadViewModal()

        findViewById<TextView>(R.id.ok)!!.setOnClickListener {
            try {
                if (checkPermission(this)) {
                    // An empty or null path means no folder has been picked yet, so the tap is
                    // ignored.
                    if (!folderAdapter?.createCopyPath.isNullOrEmpty()) {

                        // Builds the target as createCopyPath, a '/', and the name StorageUtils
                        // returns for fileName, then asks whether something already exists there.
                        if (!checkFilename(
                                StringBuilder().append(folderAdapter?.createCopyPath).append('/')
                                    .append(StorageUtils.getFileNameFromPath(fileName)).toString()
                            )
                        ) {
                            // No clash: skip = true lets copyFile act, and both overwrite flags
                            // stay false.
                            copyFile(
                                false,
                                moveFileOverWrite = false,
                                skip = true
                            )
                        } else {
                            // These flags are captured by the dialog callbacks; onOk passes on
                            // whatever the last chosen button set. If onOk comes first, skip is
                            // still false and nothing is copied or moved.
                            var overwrite = false
                            var moveFileOverWrite = false
                            var skip = false
                            showAlreadyExistFileDialog(
                                this,
                                fileName,
                                object : PhotoGalleryExtensionFunction.OnClickAlreadyExistFile {
                                    // Finishes without this screen calling setResult.
                                    override fun onCancel() {
                                        overwrite = false
                                        moveFileOverWrite = false
                                        skip = true
                                        finish()
                                    }

                                    // Only a copy reads overwrite; a move reads moveFileOverWrite,
                                    // so this choice sends a move through with false.
                                    override fun onCover() {
                                        overwrite = true
                                        skip = true
                                        moveFileOverWrite = false
                                    }

                                    // Only a move reads moveFileOverWrite; a copy gets overwrite =
                                    // false.
                                    override fun onKeepBoth() {
                                        overwrite = false
                                        skip = true
                                        moveFileOverWrite = true
                                    }

                                    override fun onOk(dialog: Dialog) {
                                        copyFile(overwrite, moveFileOverWrite, skip)
                                    }

                                    // With skip false, copyFile does no file work, but
                                    // onPostExeCute still sets the result and finishes.
                                    override fun onSkip() {
                                        skip = false
                                    }

                                })
                        }
                    }
                } else {
                    // On a grant, onRequestPermissionsResult reloads the folders; the user must
                    // tap OK again.
                    requestPermissions(this)
                }
            } catch (e: Exception) {
                // Failures while starting the copy or move are ignored.
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // super.onOptionsItemSelected still runs afterwards for every item, home included.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The activity parameter is used only so the toolbar icon can finish it.
     */
    fun setToolText(activity: Activity, string: String?) {
        findViewById<TextView>(R.id.toolbarText)?.text = string
        findViewById<ImageView>(R.id.iconToolbar)?.setOnClickListener { activity.finish() }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadViewModal() {
        // ViewModelProvider(this) returns the same view model across configuration changes, so its
        // LiveData replays the last lists to the new observer.
        viewModel = ViewModelProvider(this).get(MoveToAndCopyToViewModal::class.java)
        // Each emission builds a new adapter, which replaces the current one and drops its
        // selection. The merge works on copies: the view model delivers the same lists again
        // after a rotation.
        viewModel?.fetchFoldersList?.observe(this) { list ->
            loadFolderList(
                mangeFolderList(
                    list?.albumsModelList?.toMutableList(),
                    list?.videoFolderInfoList?.toMutableList()
                )
            )
        }
    }

    // Merges image albums and video folders of the same name into one entry with the summed file count.
    private fun mangeFolderList(
        albumsModelList: MutableList<AlbumModel>?,
        videoFolderInfoList: MutableList<VideoFolderinfo>?
    ): MutableList<FolderInfo> {

        val modifiedList = mutableListOf<FolderInfo>()
        var isBigger = false

        var size = 0
        // Both lists must be non-null, or the !! throws. size is the longer length; isBigger is
        // true only when there are more video folders. On equal lengths isBigger is false, so
        // videos are iterated and albums indexed; for example, 2 albums and 5 videos give size 5
        // and isBigger true.
        if (albumsModelList?.size!! < videoFolderInfoList?.size!!) {
            isBigger = true
            size = videoFolderInfoList.size
        } else if (albumsModelList.size > videoFolderInfoList.size) {
            isBigger = false
            size = albumsModelList.size
        } else {
            size = videoFolderInfoList.size
        }

        for (element in size - 1 downTo 0) {
            // For each index, every album is compared with the video folder at that index. A match
            // removes both entries and adds one merged entry; for example, counts "3" and 4 give
            // "7". Indices run from the end, so a removal shifts only entries already compared;
            // each merged entry goes in front, so they still come out in index order.
            if (isBigger) {
                // Removal goes through the iterator so that the album list can shrink while it is
                // being walked.
                val iterator = albumsModelList.iterator()

                while (iterator.hasNext()) {
                    val data = iterator.next()
                    // The check reads the current video list size, which shrinks as matches are
                    // removed during the loop.
                    if (videoFolderInfoList.size > element) {
                        if (data.bucketName == videoFolderInfoList[element]?.folderName) {
                            iterator.remove()
                            modifiedList.add(0,
                                FolderInfo(
                                    videoFolderInfoList[element]?.folderName,
                                    (videoFolderInfoList[element]?.fileCount?.toInt()?.plus(
                                        data.bucketCount.toInt()
                                    )).toString(),

                                    videoFolderInfoList[element]?.firstVideoPath,
                                    videoFolderInfoList[element]?.folderPath
                                )
                            )
                            // Drops the matched video folder so that later indices and the
                            // leftover loop no longer see it.
                            videoFolderInfoList.remove(videoFolderInfoList[element])
                        }
                    }
                }
            } else {
                val iterator = videoFolderInfoList.iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    if (albumsModelList.size > element) {
                        if (data.folderName == albumsModelList[element]?.bucketName) {
                            iterator.remove()
                            modifiedList.add(0,
                                FolderInfo(
                                    data.folderName,
                                    (albumsModelList[element]?.bucketCount?.toInt()
                                        ?.plus(data.fileCount.toInt())).toString(),

                                    data.firstVideoPath, data.folderPath
                                )
                            )

                            // Drops the matched album so that the leftover album loop below does
                            // not add it a second time.
                            albumsModelList.remove(albumsModelList[element])
                        }
                    }

                }

            }
        }

        // Unmatched albums come after all merged entries; an album with empty bucketData is
        // dropped. The folder path is the parent of bucketData, e.g. "/x/Pics/a.jpg" gives
        // "/x/Pics".
        for (i in albumsModelList) {
            if (!TextUtils.isEmpty(i.bucketData)) {
                modifiedList.add(
                    FolderInfo(
                        i.bucketName,
                        i.bucketCount,
                        i.bucketData,
                        File(i.bucketData).parentFile.absolutePath
                    )
                )
            }
        }
        // Unmatched video folders are appended last, keeping their own first path and folder path.
        for (i in videoFolderInfoList) {
            modifiedList.add(
                FolderInfo(
                    i.folderName,
                    i.fileCount,
                    i.firstVideoPath,
                    i.folderPath
                )
            )
        }
        return modifiedList
    }

    private fun loadFolderList(folders: MutableList<FolderInfo>) {
        // The first lambda filters the list and returns it; the second receives that list as t and
        // builds the views from it.
        Coroutines.ioThenMain({
            // Hide the folder that already contains the file.
            val iterator = folders.iterator()
            while (iterator.hasNext()) {
                val folder = iterator.next()
                // Only names are compared, not full paths: for "/a/Camera/x.jpg", every folder
                // named "Camera" is removed, wherever it is.
                if (!TextUtils.isEmpty(fileName) && File(
                        File(fileName!!).parent
                    ).name == folder.folderName
                ) {
                    iterator.remove()
                }
            }
            folders
        }, { t ->
            folderAdapter = FolderAdapter(t, this, fileName)
            // The folders are shown in a three-column vertical grid.
            findViewById<RecyclerView>(R.id.rvAlbums)!!.layoutManager = GridLayoutManager(this, 3,GridLayoutManager.VERTICAL,false)
            findViewById<RecyclerView>(R.id.rvAlbums)!!.adapter = folderAdapter
            folderAdapter?.setListener(this)
            dismissLoader()
        })
    }

    /**
     * Only restyles and relabels the OK button, e.g. "Copy in Camera"; the target path itself is
     * read from the adapter when OK is tapped.
     */
    override fun onClickFolder(path: String?, name: String?, position: Int, isDirectory: Boolean) {
        findViewById<TextView>(R.id.ok)?.setBackgroundResource(R.drawable.ok_button_background_selected)
        findViewById<TextView>(R.id.ok)?.text = "$titleName in $name"

    }

    override fun onNewCreatedFolderUpdate(list: List<CreateAlbums>?) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun showLoader() {
        // Only the first call creates and shows the dialog; later calls do nothing, even after it
        // was dismissed, because the field stays set.
        if (mProgressDialog == null) {
            mProgressDialog = AppProgressDialog(this)
            mProgressDialog?.show()
            mProgressDialog?.setCancelable(true)
            mProgressDialog?.setCanceledOnTouchOutside(true)
        }
    }

    private fun dismissLoader() {
        // Dismisses only while the dialog is showing and ThemeUtils reports this activity alive.
        if (mProgressDialog != null && mProgressDialog?.isShowing == true && ThemeUtils.getActivityIsAlive(
                this
            )
        ) {
            mProgressDialog?.dismiss()
        }
    }
    /**
     * True when anything, file or directory, already exists at filePath.
     */
    private fun checkFilename(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists()
    }
    /**
     * skip gates all file work: when it is false, neither the copy nor the move runs, yet the
     * result is still set and the screen finished.
     */
    internal fun copyFile(overwrite: Boolean, moveFileOverWrite: Boolean, skip: Boolean) {
        Presenter(object : Presenter.OnCoroutineScope {
            override fun doInBackground() {
                if (skip){
                    if (type == COPY_FILE) {
                        folderAdapter?.copyToFile(this@MoveToAndCopyToActivity, fileName, overwrite)
                    } else if (type == MOVE_FILE) {
                        folderAdapter?.moveToFile(this@MoveToAndCopyToActivity,fileName,moveFileOverWrite)
                    }
                }

            }

            override fun onPreExeCute() {
            }

            // This runs on the UI thread. When a newly created folder was the target, its database
            // entry is removed. The result is set and the screen finished only then, after the
            // copy or move.
            override fun onPostExeCute() {
                RunOnUiThread(this@MoveToAndCopyToActivity.getActivity()).safely {
                    // The !! throws if folderAdapter is null; otherwise the database entry is
                    // removed only when isCreatedFolderSelected reports a newly created folder as
                    // the target.
                    if (folderAdapter?.isCreatedFolderSelected()!!) {
                        folderAdapter?.deleteFromDataBaseItem(this@MoveToAndCopyToActivity)
                    }
                }
                // Sends the code alone, with no data intent; the caller tells move (10) from copy
                // (20) by it.
                setResult(RESULT_CODE)
                finish()
            }

        }).startTask()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked before the loader is shown and the folders are
        // reloaded.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showLoader()
            loadViewModal()
        }
    }

}
