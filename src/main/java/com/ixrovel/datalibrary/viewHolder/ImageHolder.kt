/*
 * Bare RecyclerView holder for an item view, adding no behavior.
 */
package com.ixrovel.datalibrary.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
