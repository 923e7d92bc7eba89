/*
 * Gives a ViewPager one TemplateItemsFragment page per category, using the state adapter so pages
 * that are off screen can be destroyed with their state saved. addAllItems swaps in the new list
 * and ratio type and then notifies the pager. Each page gets the whole list, its own index and the
 * type.
 */
package com.ixrovel.story.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixrovel.story.data.DataCategoriesList

class TemplateCategoryPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private var itemsFragment = mutableListOf<DataCategoriesList>()
    private var imageType = "Portrait"

    fun addAllItems(items: MutableList<DataCategoriesList>, type: String) {
        // Keeps the caller's list by reference, so later changes to it by the caller show up in
        // getCount.
        itemsFragment = items
        imageType = type
        notifyDataSetChanged()
    }

    // New items (another ratio's catalogue) replace every page instead of keeping the old categories' pages.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getCount(): Int {
        return itemsFragment.size
    }

    override fun getItem(position: Int): Fragment {
        return TemplateItemsFragment.newInstance(itemsFragment, position, imageType)
    }
}
