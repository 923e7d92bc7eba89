/*
 * Shows a horizontal row of category buttons for the sticker picker and keeps one of them
 * highlighted. Three built-in buttons for edit, emoji and sticker come first, and later categories
 * are added after them with either a drawable or a remote image. A tap reports the tapped position
 * to onClick, moves the highlight there and redraws every row.
 */
package com.dorrelin.imageeditor.sticker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.ixrovel.shop.network.Url
import com.ixrovel.themelibrary.extensions.getContext
import app.sticker.StickerButtonViewHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import edit.collage.photoeditor.collagemaker.storycreator.R

@SuppressLint("NotifyDataSetChanged")
class HorizontalScrollStickerButton(private val context: Context?, val onClick : (Int)->Unit) : RecyclerView.Adapter<StickerButtonViewHolder>(){
    /**
     * The same list is handed to each view holder in onCreateViewHolder, so the holder reads
     * positions from this list.
     */
    val stickers: MutableList<StickerModal> = ArrayList()
    
    /**
     * catId markers for the three built-in buttons.
     */
    companion object {
        const val EDIT = "@a"
        const val EMOJI = "@b"
        const val STICKER = "@c"
    }
    /**
     * Null when the context is not an Activity, which init treats like false and so uses the plain
     * edit icon.
     */
    private val isStory:Boolean? by lazy {
        (context as? Activity)?.localClassName?.contains("StoryMakerActivity")
    }
    /**
     * Starts at 0, so the edit button is highlighted until something else is selected.
     */
    var selectedPosition = 0
    init {
        if(isStory==true) {
            stickers.add(StickerModal(src = R.drawable.ic_icon_edit_black, catId = EDIT))
        } else {
            stickers.add(StickerModal(src = R.drawable.ic_icon_edit, catId = EDIT))
        }

        stickers.add(StickerModal(src = R.drawable.ic_icon_emojis,catId = EMOJI))
        stickers.add(StickerModal(src = R.drawable.ic_icon_happy,catId = STICKER))
    }

    // Inserted right after the three built-in buttons.
    fun addSticker(url:String? = null, name:String? = null, catId:String? = null) {
        // Each call inserts at index 3, so the newest category comes first: adding A and then B
        // gives edit, emoji, sticker, B, A.
        stickers.add(3,StickerModal(0, url, name, catId))
        notifyDataSetChanged()
    }

    data class StickerModal(val src:Int=0, val url :String?=null,val name :String?=null,val catId :String?)
    override fun onBindViewHolder(holder: StickerButtonViewHolder, position: Int) {
        if(selectedPosition==position){
            holder.itemView.findViewById<ShapeableImageView>(R.id.iv_button_image).setBackgroundResource(R.drawable.selecte_cat)
        }
        else{
            holder.itemView.findViewById<ShapeableImageView>(R.id.iv_button_image).setBackgroundResource(0)
        }

        val data = stickers[position]

        holder.itemView.apply {
            // A non-zero src always wins; the URL is used only when src is 0 and url is non-empty,
            // otherwise setImageResource receives src as it is, even 0.
            if(data.src!=0 || data.url.isNullOrEmpty()){
                findViewById<ShapeableImageView>(R.id.iv_button_image)?.setImageResource(data.src)

            }
            else{
                // Glide loads the address from Url.getAuthorizationUrl instead of the raw url, and
                // nothing is loaded when the holder yields no context.
                val url = Url.getAuthorizationUrl(data.url)
                val context = holder.getContext()
                if(context!=null){
                    Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.transparent).into(findViewById<ShapeableImageView>(R.id.iv_button_image))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return stickers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerButtonViewHolder {

        // onClick sees the new position before selectedPosition changes and before the redraw.
        return StickerButtonViewHolder.create(parent, stickers ){
            onClick.invoke(it)
            selectedPosition = it
            notifyDataSetChanged()
        }
    }

   @SuppressLint("NotifyDataSetChanged")
   fun selectPosition(i: Int) {
        selectedPosition = i
       notifyDataSetChanged()
    }

}
