/*
 * Supplies a fixed row of share targets to a RecyclerView, each row showing an icon and a label
 * built from its enum constant name. The list is filled once in init, in a set order, and nothing
 * else adds to it, so it always holds eight entries. Each holder is built with that same list and
 * the click callback.
 */
package com.ixrovel.datalibrary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.viewHolder.ShareButtonHolder

import java.util.Locale

class ShareButtonAdapter(
    private val context: Context,
    private val onClickShareButton: OnClickShareButton,
) : RecyclerView.Adapter<ShareButtonHolder>() {
    private val buttonList = ArrayList<ButtonData>()

    /**
     * Pairs an icon resource id with the target whose constant name also becomes the row's label
     * text.
     */
    data class ButtonData(val drawable: Int, val buttonName: ButtonType)

    enum class ButtonType {
        SAVE,
        OTHER,
        WHATSAPP,
        FACEBOOK,
        E_MAIL,
        INSTAGRAM,
        MESSENGER,
        TWITTER,
    }

    init {
        buttonList()
    }

    /**
     * The order of these calls sets each button's adapter position, and onBindViewHolder relies on
     * E_MAIL being at index 4.
     */
    private fun buttonList() {
        buttonList.add(ButtonData(R.drawable.transperent_save, ButtonType.SAVE))
        buttonList.add(ButtonData(R.drawable.transperent_share, ButtonType.OTHER))
        buttonList.add(ButtonData(R.drawable.whatsapp, ButtonType.WHATSAPP))
        buttonList.add(ButtonData(R.drawable.fb, ButtonType.FACEBOOK))
        buttonList.add(ButtonData(R.drawable.mail, ButtonType.E_MAIL))
        buttonList.add(ButtonData(R.drawable.insta, ButtonType.INSTAGRAM))
        buttonList.add(ButtonData(R.drawable.messenger, ButtonType.MESSENGER))
        buttonList.add(ButtonData(R.drawable.twitter, ButtonType.TWITTER))
    }

    override fun getItemCount(): Int {
        return buttonList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ShareButtonHolder {
        return ShareButtonHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.share_button_row, parent, false),
            buttonList,
            onClickShareButton,
        )
    }

    override fun onBindViewHolder(
        holder: ShareButtonHolder,
        position: Int,
    ) {
        holder.itemView.findViewById<ImageView>(R.id.image)!!.setImageResource(buttonList[position].drawable)
        // Index 4 is E_MAIL, whose underscore becomes a hyphen: "E_MAIL" turns into "E" + "-mail"
        // = "E-mail".
        if (position == 4) {
            holder.itemView.findViewById<TextView>(R.id.text)!!.text =
                buttonList[position].buttonName.name.substring(0, 1).uppercase() +
                buttonList[position].buttonName.name.substring(
                    1,
                    buttonList[position].buttonName.name.length,
                ).replace("_", "-").lowercase(Locale.ROOT)
        } else {
            // Capitalises the first letter and lowercases the rest, so "WHATSAPP" gives "W" +
            // "hatsapp" = "Whatsapp". Locale.ROOT keeps the lowercasing the same whatever the
            // device language is.
            holder.itemView.findViewById<TextView>(R.id.text)!!.text =
                buttonList[position].buttonName.name.substring(0, 1).uppercase() +
                buttonList[position].buttonName.name.substring(
                    1,
                    buttonList[position].buttonName.name.length,
                ).lowercase(Locale.ROOT)
        }
    }

    /**
     * Receives the ButtonType of the tapped row, and the return value is typed Any.
     */
    interface OnClickShareButton {
        fun onClickShareButton(buttonName: ButtonType): Any
    }
}
