/*
 * Reads cached category lists and per-category item data from two databases, each picked by the
 * current RatioType.isSquare() value, and reads or adds screen entries in the shared
 * ScreenDataBase instance. Both database reads turn a missing database or any thrown error into
 * null, so callers must check for null and never see an exception. Insertion is handed to
 * backGroundThread, which inserts, saves, then calls back.
 */
package com.ixrovel.story.data

import android.content.Context
import android.util.Log

import com.ixrovel.story.RatioType
import com.ixrovel.story.ScreenDataBase
import com.ixrovel.themelibrary.backGroundThread
import com.ixrovel.themelibrary.catchException

class DatabaseViewModelRepository(
    val context: Context?,
) {


    fun getAllData(): List<DataCategoriesList>? {
        val dataBase = DatabaseDao.getDataBase(context, RatioType.isSquare())
        return try {
            val allTemp = dataBase?.getAllData()
            // An empty list is also reported as null, so null means no usable data, whatever the
            // cause.
            if (allTemp.isNullOrEmpty()) {
                Log.d("REMOTE_TEMP_DATA", "allTemp outside22: 1")
                null
            } else {
                Log.d("REMOTE_TEMP_DATA", "allTemp outside21: ${allTemp.size}")
                allTemp
            }
        } catch (ex: Throwable) {
            Log.d("REMOTE_TEMP_DATA", "allTemp outside23: 2")
            null
        }

    }

    fun getDataItems(categoryId: String): DataItems? {
        val dataBase = DataResponseDao.getDataBase(context, RatioType.isSquare())
        return try {
            dataBase?.getData(categoryId)
        } catch (ex: Throwable) {
            null
        }
    }

    fun getScreenData(): List<ScreenMap> {
        // Turns a null list from the store into an empty list, so this method never returns null.
        return ScreenDataBase.getInstance().getList() ?: emptyList()
    }

    fun insertScreenData(dataTypeResponse: ScreenMap, callback: (ScreenMap) -> Unit) {
        backGroundThread {
            catchException {
                ScreenDataBase.getInstance().apply {
                    insert(dataTypeResponse)
                    // Saves right after inserting, so the new entry is stored before the callback
                    // runs.
                    save()
                }
                // Runs only after insert and save both return, inside the block given to
                // backGroundThread rather than directly on the caller's thread.
                callback.invoke(dataTypeResponse)
            }
        }
    }
}
