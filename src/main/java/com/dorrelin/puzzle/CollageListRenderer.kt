package com.dorrelin.puzzle

import android.graphics.Bitmap
import android.graphics.Matrix
import xf.Filter
import zg.GpuFilter

/**
 * The fork's updateCollage: renders CollageFragment's per-piece lists (crop replacing the photo, filter, flips) into
 * the pieces' images, hands the rotations and colour filters to the view. Missing list entries mean "unchanged".
 */
fun SquarePuzzleView.updateCollage(list: CollageFragment.CollageList) {
    val images = list.bitmaps.indices.map { i ->
        var bmp: Bitmap = list.cropList.getOrNull(i) ?: list.bitmaps[i]
        when (val f = list.filterList.getOrNull(i)) {
            is Filter -> bmp = f.apply(bmp.copy(Bitmap.Config.ARGB_8888, true))
            is GpuFilter -> bmp = runCatching { f.render(context, bmp) }.getOrNull() ?: bmp
        }
        val h = list.hFlipList.getOrNull(i) == true
        val v = list.vFlipList.getOrNull(i) == true
        if (h || v) {
            val m = Matrix().apply { postScale(if (h) -1f else 1f, if (v) -1f else 1f) }
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, m, true)
        }
        bmp
    }
    setPieceBitmaps(images, list.rotateList)
    getPieces().forEachIndexed { i, piece -> piece.colorFilter = list.colorFilterList.getOrNull(i) }
    setFirstTime(false)
    invalidate()
}
