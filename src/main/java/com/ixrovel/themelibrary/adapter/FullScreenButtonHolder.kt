package com.ixrovel.themelibrary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.R

/**
 * Action of one full-screen button.
 */
enum class FullScreenType {
    EDIT, CROP, SLIDESHOW, RENAME, SET_AS, LOCK, SHARE, DELETE, COPY, MOVE, RESIZE, DETAIL, OPEN_WITH, TRIM_VIDEO, UNLOCK
}

/**
 * One full-screen button: its label, icon drawable id and action.
 */
data class FullScreenButtonModal(val name: String, val src: Int, val type: FullScreenType)

/**
 * Holder of one full-screen button (icon buttonSrc, label buttonName); a tap reports the adapter position.
 */
class FullScreenButtonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun from(parent: ViewGroup, onClick: (Int) -> Unit): FullScreenButtonHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.full_screen_button_item, parent, false)
            val holder = FullScreenButtonHolder(view)
            view.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
            return holder
        }
    }
}
