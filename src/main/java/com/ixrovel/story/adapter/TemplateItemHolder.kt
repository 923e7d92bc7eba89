/*
 * View holder for a template item that fixes its thumbnail's aspect ratio once, at construction,
 * from the given image type.
 */
package com.ixrovel.story.adapter

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.story.maker.databinding.TemplateCategoryItemBinding

class TemplateItemHolder(val viewBinding: TemplateCategoryItemBinding, handler: ViewModalHandler,
                         imageType:String ) :
    BaseHolder(viewBinding, handler) {

    init {
        val layoutParams2 = viewBinding.mItemThumbnail.layoutParams as ConstraintLayout.LayoutParams
        // Matching ignores case, so "Square" gives 1:1, while "portrait" and any unknown type give
        // 9:16.
        layoutParams2.dimensionRatio = when (imageType.lowercase()) {
            "square" -> "1:1"
            "portrait" -> "9:16"
            else -> "9:16"
        }

        // The params are assigned back so the view picks up the new ratio.
        viewBinding.mItemThumbnail.layoutParams = layoutParams2
    }
}
