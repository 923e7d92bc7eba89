/*
 * Handles clicks on one row of a list that shows scanned folders first and then saved albums. A
 * folder or album row reports its path and name to OnFolderClickListener, with a flag set only for
 * albums. Any later row opens a name dialog; on OK the album is inserted into the database, the
 * album list is reloaded and passed to the listener.
 */
package com.ixrovel.datalibrary.viewHolder

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.mediadatastore.FolderInfo
import com.ixrovel.datalibrary.roomdatabase.AppDataBaseFolder
import com.ixrovel.datalibrary.roomdatabase.CreateAlbums
import com.ixrovel.datalibrary.utils.DataLibararyExt
import com.ixrovel.datalibrary.utils.createFolderDialog

class FolderHolder(
    itemView: View,
    private val folderInfoList: List<FolderInfo>?,
    private val onFolderClickListener: OnFolderClickListener,
    private var appBaseFolderList: List<CreateAlbums>?,
) :
    RecyclerView.ViewHolder(itemView) {

    init {

        // Fetched once per holder and reused by every dialog it opens.
        val appDataBase= AppDataBaseFolder.getAppDataBase(itemView.context)

        itemView.setOnClickListener {

            // NO_POSITION (-1) means the holder is unbound, so such clicks are ignored; both lists
            // must be non-null or !! throws.
            if (adapterPosition > -1) {
                // Positions after the folders belong to created albums; any position past both opens the create dialog
                if (folderInfoList?.size!! + appBaseFolderList?.size!! > adapterPosition) {
                    if (folderInfoList?.size!! > adapterPosition && adapterPosition > -1) {
                        onFolderClickListener?.onClickFolder(
                            folderInfoList?.get(adapterPosition)?.folderPath,
                            folderInfoList?.get(adapterPosition)?.folderName,
                            adapterPosition,
                            false
                        )
                    } else {
                        // Example: with 3 folders and 2 albums, position 4 maps to album index 1.
                        val calculatedPosition = adapterPosition - folderInfoList?.size!!
                        onFolderClickListener?.onClickFolder(
                            appBaseFolderList?.get(calculatedPosition)?.folderPath,
                            appBaseFolderList?.get(calculatedPosition)?.folderName,
                            adapterPosition,
                            true
                        )
                    }

                } else {

                    createFolderDialog(itemView.context, object : DataLibararyExt.OnCreateFolderListener {
                        override fun onClickOk(editName: String) {
                            // The path is the external storage root plus the typed name, e.g.
                            // root/Trips.
                            val path = Environment.getExternalStorageDirectory().path + "/" + editName
                            appDataBase?.albumDao()?.insert(CreateAlbums(0,editName , path))
                            // Replacing this holder's own list means its later clicks count the
                            // new album.
                            appBaseFolderList = appDataBase?.albumDao()?.getAll()

                            onFolderClickListener?.onNewCreatedFolderUpdate(appBaseFolderList)

                        }

                        override fun onClickCancel() {

                        }
                    })

                }
            }


        }
    }


    interface OnFolderClickListener {
        fun onClickFolder(
            folderPath: String?,
            folderName: String?,
            adapterPosition: Int,
            isDbPath: Boolean
        )

        fun onNewCreatedFolderUpdate(appBaseFolderList: List<CreateAlbums>?)
    }
}
