package com.ixrovel.themelibrary

/**
 * Listener interfaces of the bottom sheets in BottomSheetUtils.kt.
 */
class BottomSheetUtils {
    interface OnMoreOptionListener {
        fun onClickLock()
        fun onClickReSize()
        fun onClickCopyTo()
        fun onClickDetails()
        fun onclickMoveTo()
        fun onClickRename()
        fun onClickSlidShow()
        fun onClickTrimVideo()
    }

    interface OnSortByListener {
        fun onSortList(sort: Sort)
    }

    interface OnVideoFormatMimeTypeListener {
        fun onClickMimeType(type: Int)
    }
}

/** Sort order of the file lists. */
enum class Sort {
    DATE_NEWEST_FIRST, DATE_OLDEST_FIRST, FILE_NAME_A_TO_Z, FILE_NAME_Z_TO_A
}
