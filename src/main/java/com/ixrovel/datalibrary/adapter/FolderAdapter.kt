package com.ixrovel.datalibrary.adapter

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.mediadatastore.FolderInfo
import com.ixrovel.datalibrary.roomdatabase.AppDataBaseFolder
import com.ixrovel.datalibrary.roomdatabase.CreateAlbums
import com.ixrovel.datalibrary.viewHolder.FolderHolder
import com.ixrovel.themelibrary.extensions.loadUri
import java.io.File

/**
 * Target folders of the move/copy screen: device folders, then the albums created in the app
 * (Room table createalbums), then a row that creates an album. It remembers the chosen folder
 * (createCopyPath) and does the copy or move of fileName into it, then has the media scanner
 * index the result.
 */
class FolderAdapter(
    private val folderList: MutableList<FolderInfo>?,
    private val activity: Activity,
    private val fileName: String?
) : RecyclerView.Adapter<FolderHolder>(), FolderHolder.OnFolderClickListener {

    var createCopyPath: String? = null
    private var selectedPosition = -1
    private var isDbPathSelected = false
    private var listener: FolderHolder.OnFolderClickListener? = null
    private val createdAlbums: MutableList<CreateAlbums> =
        AppDataBaseFolder.getAppDataBase(activity)?.albumDao()?.getAll()?.toMutableList() ?: mutableListOf()

    fun setListener(listener: FolderHolder.OnFolderClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = (folderList?.size ?: 0) + createdAlbums.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.album_rv_view, parent, false)
        return FolderHolder(view, folderList ?: mutableListOf(), this, createdAlbums)
    }

    override fun onBindViewHolder(holder: FolderHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.album_image)!!
        val name = holder.itemView.findViewById<TextView>(R.id.album_name)!!
        val count = holder.itemView.findViewById<TextView>(R.id.count)!!
        val folders = folderList?.size ?: 0
        when {
            position < folders -> {
                image.loadUri(folderList!![position].firstPath)
                name.text = folderList[position].folderName
                count.text = folderList[position].fileCount
            }
            position < folders + createdAlbums.size -> {
                image.setImageResource(R.drawable.transparent_bg)
                name.text = createdAlbums[position - folders].folderName
                count.text = "0"
            }
            else -> {
                image.setImageResource(R.drawable.add_icon)
                name.text = "Create album"
                count.text = ""
            }
        }
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.alpha = if (selectedPosition < 0 || position == selectedPosition) 1f else 0.6f
    }

    override fun onClickFolder(folderPath: String?, folderName: String?, adapterPosition: Int, isDbPath: Boolean) {
        createCopyPath = folderPath
        isDbPathSelected = isDbPath
        selectedPosition = adapterPosition
        notifyDataSetChanged()
        listener?.onClickFolder(folderPath, folderName, adapterPosition, isDbPath)
    }

    override fun onNewCreatedFolderUpdate(appBaseFolderList: List<CreateAlbums>?) {
        createdAlbums.clear()
        appBaseFolderList?.let { createdAlbums.addAll(it) }
        notifyDataSetChanged()
        listener?.onNewCreatedFolderUpdate(appBaseFolderList)
    }

    fun isCreatedFolderSelected(): Boolean = isDbPathSelected

    /** Removes the chosen created album from the table: once it holds a file it is a device folder. */
    fun deleteFromDataBaseItem(context: Context) {
        val dao = AppDataBaseFolder.getAppDataBase(context)?.albumDao() ?: return
        dao.getAll().filter { it.folderPath == createCopyPath }.forEach { dao.delete(it) }
    }

    /** Copies path into the chosen folder; an existing file of that name is replaced (overwrite) or kept beside a numbered copy. */
    fun copyToFile(context: Context, path: String?, overwrite: Boolean) {
        val source = File(path ?: return)
        val target = target(source, keepBoth = !overwrite) ?: return
        if (target.absolutePath == source.absolutePath) return
        source.copyTo(target, overwrite = true)
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, null)
    }

    /** Moves path into the chosen folder; an existing file of that name is kept beside a numbered copy (keepBoth) or replaced. */
    fun moveToFile(context: Context, path: String?, keepBoth: Boolean) {
        val source = File(path ?: return)
        val target = target(source, keepBoth) ?: return
        if (target.absolutePath == source.absolutePath) return
        if (target.exists()) target.delete()
        if (!source.renameTo(target)) {
            source.copyTo(target, overwrite = true)
            source.delete()
        }
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath, source.absolutePath), null, null)
    }

    /** The file in the chosen folder ("a (1).jpg", "a (2).jpg", ... when keeping both); null when none is chosen. */
    private fun target(source: File, keepBoth: Boolean): File? {
        val dir = File(createCopyPath ?: return null)
        if (!dir.exists()) dir.mkdirs()
        var target = File(dir, source.name)
        var n = 1
        while (keepBoth && target.exists()) {
            target = File(dir, "${source.nameWithoutExtension} (${n++})" +
                    (if (source.extension.isEmpty()) "" else ".${source.extension}"))
        }
        return target
    }
}
