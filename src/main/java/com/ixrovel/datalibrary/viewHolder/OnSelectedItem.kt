/*
 * Callback that receives a tapped item's position, which may be null.
 */
package com.ixrovel.datalibrary.viewHolder

interface OnSelectedItem {
    fun onClickAudio(position: Int?)
}
