/*
 * Horizontal strip of category icons and names that highlights one selected index and reports taps
 * through callback. The inner Adapter reads the outer view's itemsFragment and position directly,
 * so addAllItems and setSelectedPosition only update a field and then rebind every row. Each
 * constructor ends in initUi, so the layout manager and adapter exist however the view is
 * inflated.
 */
package com.ixrovel.story.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.base.ViewModalHandler
import com.ixrovel.story.data.DataCategoriesList
import com.ixrovel.story.downloads.FileDownloader
import com.ixrovel.story.maker.R
import com.ixrovel.story.maker.databinding.TempCatItemBinding
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.loadUriCenterFitStory
import com.ixrovel.themelibrary.linearLayout
import java.util.Locale

class TemplateCategoryView : RecyclerView {
    /**
     * Selected index; it starts at 0, so the first item is highlighted before any selection, and
     * an index outside the list highlights nothing.
     */
    private var position: Int = 0
    var itemsFragment = mutableListOf<DataCategoriesList>()
    /**
     * Tapping a row does not change the highlight itself; the owner must call setSelectedPosition.
     */
    var callback: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initUi()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initUi()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initUi()
    }

    private fun initUi() {
        linearLayout(RecyclerView.HORIZONTAL, false)
        adapter = Adapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAllItems(items: MutableList<DataCategoriesList>) {
        itemsFragment = items
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        this.position = position
        adapter?.notifyDataSetChanged()
    }

    inner class Adapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount(): Int {
            return itemsFragment.size
        }

        override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {
            val binding = holder.viewBinding
            // The icon URL is built from the category's image path through
            // FileDownloader.getBaseUrl.
            binding.mIcon.loadUriCenterFitStory(FileDownloader.getBaseUrl(itemsFragment[position].categoryImage))
            runCatching {
                // Uppercases only the first character, for example "love nature" becomes "Love
                // nature"; a null name sets the text to null.
                binding.mName.text = itemsFragment[position].categoryName?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }
            if (this@TemplateCategoryView.position == position) {
                binding.mIcon.setBackgroundResource(R.drawable.selecte_temp_cat)
            } else {
                // The background is cleared explicitly because a recycled holder can still carry
                // the highlight from the row it showed before.
                binding.mIcon.setBackgroundResource(0)
            }
            holder.itemView.onClick {
                // The position is read when the click happens rather than when the row was bound,
                // so a shifted row reports its current index, and a removed row reports
                // RecyclerView.NO_POSITION (-1).
                callback?.invoke(holder.adapterPosition)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // The binding is inflated through its static inflate method looked up by reflection
            val binding = TempCatItemBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as TempCatItemBinding
            return Holder(
                binding,
                ViewModalHandler()
            )
        }
    }

    inner class Holder(val viewBinding: TempCatItemBinding, handler: ViewModalHandler) :
        BaseHolder(viewBinding, handler)
}
