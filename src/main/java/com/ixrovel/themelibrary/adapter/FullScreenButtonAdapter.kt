/*
 * Supplies the row of action buttons for a full-screen media viewer, as a RecyclerView adapter.
 * During construction, the flags choose one of eight fixed button lists: private image, private
 * video, or, for other media, an image or video list that is either reduced for androidType,
 * reduced when isR() holds, or complete. Binding shows each entry's icon and label. The click
 * lambda handed to FullScreenButtonHolder.from turns an Int into that list entry's FullScreenType
 * and passes it to onClickListener. In the private video list, Rename is drawn dimmed and its taps
 * are dropped.
 */
package com.ixrovel.themelibrary.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.isR

/**
 * isPrivate and fromImage are read again on every bind and click, but the list itself is picked
 * only once in init. Setting isPrivate later therefore changes the dimming and the click filter
 * without changing which buttons are shown.
 */
class FullScreenButtonAdapter(var isPrivate:Boolean, val androidType:Boolean,private val fromImage:Boolean, var onClickListener: (FullScreenType) -> FullScreenType): RecyclerView.Adapter<FullScreenButtonHolder>() {

        /**
         * Starts empty and is replaced in init. getItemCount, binding and the click lookup all
         * index into it, so an adapter position is simply an index in the chosen list's order.
         */
        var list: MutableList<FullScreenButtonModal> = mutableListOf()

        init {
           // isPrivate wins over androidType and isR(). For example, isPrivate=true with
           // fromImage=false gives the five-entry private video list whatever androidType is.
           list = if(isPrivate) {
                if(fromImage) getButtonPrivate()
                else getButtonPrivateVideo()
            }else {
               // androidType is checked before isR(). For example, fromImage=true,
               // androidType=false and isR() true gives the 8-entry R list, which is the 12-entry
               // full image list minus Rename, Lock, Copy to and Move to.
               if (fromImage) {
                   if(androidType) getButtonListImageAndroidType()
                   else if(isR()) getButtonListImageR()
                   else getButtonListImage()
               }
               else {
                   // Video sizes follow the same order: 4 entries for androidType, 5 when isR()
                   // holds, otherwise 9.
                   if (androidType) getButtonListVideoAndroidType()
                   else if(isR()) getButtonListVideoR()
                   else getButtonListVideo()
               }
            }
        }



    /**
     * Complete image list of 12 buttons. The order here is the order on screen.
     */
    private fun getButtonListImage(): MutableList<FullScreenButtonModal> {
        return mutableListOf(
            FullScreenButtonModal("Edit",R.drawable.ic_gallery_icon_edit,FullScreenType.EDIT),
            FullScreenButtonModal("Crop",R.drawable.ic_gallery_icon_crop,FullScreenType.CROP),
            FullScreenButtonModal("Slideshow",R.drawable.ic_gallery_icon_slideshow,FullScreenType.SLIDESHOW),
            FullScreenButtonModal("Rename",R.drawable.ic_gallery_icon_rename,FullScreenType.RENAME),
            FullScreenButtonModal("Set as",R.drawable.ic_gallery_icon_set_as,FullScreenType.SET_AS),
            FullScreenButtonModal("Lock",R.drawable.ic_gallery_icon_lock_white,FullScreenType.LOCK),
            FullScreenButtonModal("Share",R.drawable.ic_gallery_icon_shear,FullScreenType.SHARE),
            FullScreenButtonModal("Delete",R.drawable.ic_gallery_icon_delete,FullScreenType.DELETE),
            FullScreenButtonModal("Copy to",R.drawable.ic_gallery_icon_copy_to,FullScreenType.COPY),
            FullScreenButtonModal("Move to",R.drawable.ic_gallery_icon_move_to,FullScreenType.MOVE),
            FullScreenButtonModal("Resize",R.drawable.ic_gallery_icon_resiz,FullScreenType.RESIZE),
            FullScreenButtonModal("Detail",R.drawable.ic_gallery_icon_detail,FullScreenType.DETAIL),

        )
    }

    /**
     * The smallest image set: Share, Delete and Detail only.
     */
    private fun getButtonListImageAndroidType(): MutableList<FullScreenButtonModal> {
        return mutableListOf(
            FullScreenButtonModal("Share", R.drawable.ic_gallery_icon_shear,FullScreenType.SHARE),
            FullScreenButtonModal("Delete", R.drawable.ic_gallery_icon_delete,FullScreenType.DELETE),
            FullScreenButtonModal("Detail", R.drawable.ic_gallery_icon_detail,FullScreenType.DETAIL)
                )
    }

    private fun getButtonListImageR(): MutableList<FullScreenButtonModal> {
        return mutableListOf(
            FullScreenButtonModal("Edit", R.drawable.ic_gallery_icon_edit,FullScreenType.EDIT),
            FullScreenButtonModal("Crop", R.drawable.ic_gallery_icon_crop,FullScreenType.CROP),
            FullScreenButtonModal("Slideshow", R.drawable.ic_gallery_icon_slideshow,FullScreenType.SLIDESHOW),
            FullScreenButtonModal("Set as", R.drawable.ic_gallery_icon_set_as,FullScreenType.SET_AS),
            FullScreenButtonModal("Share", R.drawable.ic_gallery_icon_shear,FullScreenType.SHARE),
            FullScreenButtonModal("Delete", R.drawable.ic_gallery_icon_delete,FullScreenType.DELETE),
            FullScreenButtonModal("Resize", R.drawable.ic_gallery_icon_resiz,FullScreenType.RESIZE),
            FullScreenButtonModal("Detail", R.drawable.ic_gallery_icon_detail,FullScreenType.DETAIL)

        )
    }

    /**
     * Complete video list of 9 buttons. It adds Open with and Trim video and drops the image-only
     * editing actions.
     */
    private fun getButtonListVideo(): MutableList<FullScreenButtonModal> {
        return mutableListOf(
            FullScreenButtonModal("Rename",R.drawable.ic_gallery_icon_rename,FullScreenType.RENAME),
            FullScreenButtonModal("Lock",R.drawable.ic_gallery_icon_lock_white,FullScreenType.LOCK),
            FullScreenButtonModal("Share",R.drawable.ic_gallery_icon_shear,FullScreenType.SHARE),
            FullScreenButtonModal("Delete",R.drawable.ic_gallery_icon_delete,FullScreenType.DELETE),
            FullScreenButtonModal("Open with",R.drawable.ic_gallery_icon_open_with,FullScreenType.OPEN_WITH),
            FullScreenButtonModal("Trim video",R.drawable.ic_gallery_icon_trim_video,FullScreenType.TRIM_VIDEO),
            FullScreenButtonModal("Copy to",R.drawable.ic_gallery_icon_copy_to,FullScreenType.COPY),
            FullScreenButtonModal("Move to",R.drawable.ic_gallery_icon_move_to,FullScreenType.MOVE),
            FullScreenButtonModal("Detail",R.drawable.ic_gallery_icon_detail,FullScreenType.DETAIL),

        )
    }

    private fun getButtonListVideoAndroidType(): MutableList<FullScreenButtonModal> {
        return mutableListOf(
            FullScreenButtonModal("Share", R.drawable.ic_gallery_icon_shear,FullScreenType.SHARE),
            FullScreenButtonModal("Delete", R.drawable.ic_gallery_icon_delete,FullScreenType.DELETE),
            FullScreenButtonModal("Open with",R.drawable.ic_gallery_icon_open_with,FullScreenType.OPEN_WITH),
            FullScreenButtonModal("Detail", R.drawable.ic_gallery_icon_detail,FullScreenType.DETAIL),

        )
    }

    private fun getButtonListVideoR(): MutableList<FullScreenButtonModal> {
        return mutableListOf(
            FullScreenButtonModal("Share", R.drawable.ic_gallery_icon_shear,FullScreenType.SHARE),
            FullScreenButtonModal("Delete", R.drawable.ic_gallery_icon_delete,FullScreenType.DELETE),
            FullScreenButtonModal("Open with",R.drawable.ic_gallery_icon_open_with,FullScreenType.OPEN_WITH),
            FullScreenButtonModal("Trim video", R.drawable.ic_gallery_icon_trim_video,FullScreenType.TRIM_VIDEO),
            FullScreenButtonModal("Detail", R.drawable.ic_gallery_icon_detail,FullScreenType.DETAIL)
   )
    }

    /**
     * The private image set replaces Lock with Unlock and has no Share, Rename, Copy to or Move
     * to.
     */
    private fun getButtonPrivate(): MutableList<FullScreenButtonModal> {
        return mutableListOf(
            FullScreenButtonModal("Edit", R.drawable.ic_gallery_icon_edit,FullScreenType.EDIT),
            FullScreenButtonModal("Crop", R.drawable.ic_gallery_icon_crop,FullScreenType.CROP),
            FullScreenButtonModal("Set as", R.drawable.ic_gallery_icon_set_as,FullScreenType.SET_AS),
            FullScreenButtonModal("Delete", R.drawable.ic_gallery_icon_delete,FullScreenType.DELETE),
            FullScreenButtonModal("Unlock", R.drawable.ic_gallery_icon_unlock_white,FullScreenType.UNLOCK),
            FullScreenButtonModal("Detail", R.drawable.ic_gallery_icon_detail,FullScreenType.DETAIL)
            )
    }

    /**
     * Rename sits at index 0 here. In this private video mode it is the entry that binding dims
     * and the click handler ignores.
     */
    private fun getButtonPrivateVideo(): MutableList<FullScreenButtonModal> {
        return mutableListOf(
            FullScreenButtonModal("Rename",R.drawable.ic_gallery_icon_rename,FullScreenType.RENAME),
            FullScreenButtonModal("Unlock",R.drawable.ic_gallery_icon_unlock_white,FullScreenType.UNLOCK),
            FullScreenButtonModal("Open with",R.drawable.ic_gallery_icon_open_with,FullScreenType.OPEN_WITH),
            FullScreenButtonModal("Delete",R.drawable.ic_gallery_icon_delete,FullScreenType.DELETE),
            FullScreenButtonModal("Detail",R.drawable.ic_gallery_icon_detail,FullScreenType.DETAIL)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FullScreenButtonHolder, position: Int) {
        val itemView=holder.itemView

        // The icon resource id is taken from src through toInt(). If the inflated row has no
        // buttonSrc view, findViewById returns null and the icon step is skipped.
        list?.get(position)?.src?.toInt()?.let {
            itemView.findViewById<ImageView?>(R.id.buttonSrc)?.setImageResource(it)
        }

        // The label comes from the entry's name. Like the icon, it is skipped if the row has no
        // buttonName view.
        itemView.findViewById<TextView>(R.id.buttonName)?.text=list?.get(position)?.name
        // Only the private video list gets per-entry styling; in every other mode the row keeps
        // the alpha and colour it already has.
        if(isPrivate && !fromImage)
        {
            if(list?.get(position)?.type == FullScreenType.RENAME)
            {
                // An alpha of 0.3 together with grey text marks Rename as unavailable. This
                // matches the click handler, which drops Rename taps in the same mode.
                itemView.findViewById<ImageView>(R.id.buttonSrc)?.alpha = .3f
                itemView.findViewById<TextView>(R.id.buttonName)?.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.material_gray_600)
                )
            }else
            {
                // Row views are recycled, so a view that once showed the dimmed Rename can be
                // rebound to another entry. This branch puts back full alpha and white text so the
                // dimming does not carry over.
                itemView.findViewById<ImageView>(R.id.buttonSrc)?.alpha = 1f
                itemView.findViewById<TextView>(R.id.buttonName)?.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.white)
                )
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenButtonHolder {
        // The lambda's Int argument is used as an index into list, and the FullScreenType found
        // there is what the listener receives.
        return FullScreenButtonHolder.from(parent) {
            if (isPrivate && !fromImage) {
                // In private video mode, a tap on Rename never reaches onClickListener. Every
                // other entry in that list is forwarded.
                if (list?.get(it)?.type != FullScreenType.RENAME) {
                    list?.get(it)?.type?.let { it1 ->
                        onClickListener.invoke(
                            it1
                        )
                    }
                }
            } else {
                // Outside private video mode, every tapped entry's type is forwarded with no
                // filtering.
                list?.get(it)?.type?.let { it1 ->
                    onClickListener.invoke(
                        it1
                    )
                }
            }
        }
    }


}
