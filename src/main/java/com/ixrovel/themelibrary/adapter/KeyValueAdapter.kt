/*
 * Shows key/value pairs as two-line rows. Each holder inflates the platform two-line list item,
 * and binding writes the entry's key into the upper text view and its value into the lower one.
 * The list passed in is read on each call, so the caller must notify the adapter after changing
 * it.
 */
package com.ixrovel.themelibrary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.KeyValueModel

/** Two-line rows (name above value) for the properties dialogs. */
class KeyValueAdapter(private val list: ArrayList<KeyValueModel>) : RecyclerView.Adapter<KeyValueAdapter.Holder>() {

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Holder keeps no view references, so both text views are looked up again on every bind.
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = list[position].key
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = list[position].value
    }
}
