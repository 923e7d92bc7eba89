/*
 * Keeps three nullable lists in an enum singleton so they can be shared across the process: video
 * file items, a list of positions and a list of arbitrary objects. The setters store the given
 * reference as is and the getters return that same reference. The has checks test only for null,
 * so an empty list still counts as present.
 */
package com.ixrovel.datalibrary.mediadatastore

import com.ixrovel.datalibrary.model.VideoFileInfo

enum class VideoDataHolder {
    INSTANCE;

    private var mObjectList: List<VideoFileInfo>? = null
    private var mObjectListString: List<Any>? = null
    private var mPosition: List<Int>? = null

    companion object {
        @JvmStatic
        val data: List<VideoFileInfo>?
            get() = INSTANCE.mObjectList

        @JvmStatic
        val dataPosition: List<Int>?
            get() = INSTANCE.mPosition

        @JvmStatic
        fun setData(objectList: List<VideoFileInfo>?) {
            INSTANCE.mObjectList = objectList
        }

        @JvmStatic
        fun setDataPosition(mPosition: List<Int>?) {
            INSTANCE.mPosition = mPosition
        }

        @JvmStatic
        val dataString: List<Any>?
            get() = INSTANCE.mObjectListString

        @JvmStatic
        fun setDataString(objectListString: List<Any>?) {
            INSTANCE.mObjectListString = objectListString
        }

        /**
         * Only null counts as absent; an empty list returns true.
         */
        fun hasData(): Boolean {
            return INSTANCE.mObjectList != null
        }

        fun hasDataPosition(): Boolean {
            return INSTANCE.mPosition != null
        }

        fun hasDataString(): Boolean {
            return INSTANCE.mObjectListString != null
        }
    }
}
