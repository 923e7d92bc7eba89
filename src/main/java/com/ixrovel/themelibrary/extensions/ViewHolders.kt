package com.ixrovel.themelibrary.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/*
 * The context of a list row: holder.getContext().
 */

fun RecyclerView.ViewHolder.getContext(): Context? = itemView.context
