/*
 * Keeps an ordered list of ScreenMap entries, saved with Java serialization to
 * screen_data_base.dat in the app's files directory. getInstance reads a new copy on each call, so
 * changes are held in memory until save writes the whole object back. Two instances do not see
 * each other's edits unless one saves and the other is loaded again.
 */
package com.ixrovel.story

import com.ixrovel.story.data.ScreenMap
import com.ixrovel.themelibrary.GlobalContextWrapper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class ScreenDataBase  : Serializable {

    companion object {
        fun getInstance(): ScreenDataBase {
            val file = File(GlobalContextWrapper.getContext()?.filesDir, "screen_data_base.dat")
            var base = ScreenDataBase()
            // If the file is missing or reading fails, an empty database is returned; read errors
            // are only printed.
            if (file.exists()) {
                try {
                    FileInputStream(file).use { fileInputStream ->
                        ObjectInputStream(fileInputStream).use { objectInputStream ->
                            val readObject = objectInputStream.readObject()
                            base = readObject as ScreenDataBase
                        }
                    }
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return base
        }
    }

    private var _screenDataList: MutableList<ScreenMap>? = ArrayList()

    /**
     * Removal uses ScreenMap equality, and any exception is swallowed by runCatching.
     */
    fun delete(dataTypeResponse: ScreenMap?) {
        kotlin.runCatching {
            _screenDataList?.remove(dataTypeResponse)
        }
    }

    /**
     * An out-of-range index is silently ignored because runCatching catches the exception.
     */
    fun delete(index: Int) {
        kotlin.runCatching {
            _screenDataList?.removeAt(index)
        }
    }

    fun getList(): List<ScreenMap>? {
        return _screenDataList
    }

    fun insert(dataTypeResponse: ScreenMap) {
        // New entries go to the front, so the list runs newest first.
        _screenDataList?.add(0, dataTypeResponse)
    }
    /**
     * Keeps the entry's position; unlike delete, an out-of-range index throws here.
     */
    fun replace(index: Int,screen: ScreenMap) {
        _screenDataList?.set(index,screen)
    }
    fun replaceTop(index: Int,screen: ScreenMap) {
        // Moves the entry to the front. For example, replacing index 3 removes it and inserts the
        // new screen at 0, so the size stays the same. If removeAt fails, the add is skipped too.
        kotlin.runCatching {
            _screenDataList?.removeAt(index)
            _screenDataList?.add(0,screen)
        }
    }

    fun save() {
        try {
            // Overwrites the whole file with the current state on every call.
            val file = File(GlobalContextWrapper.getContext()?.filesDir, "screen_data_base.dat")
            FileOutputStream(file).use { fileOutputStream ->
                ObjectOutputStream(fileOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(this)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
