/*
 * Pages one DataTypeFragment per data type, and passes each one the category id last set through
 * setCategory.
 */
package com.ixrovel.shop.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixrovel.shop.activity.DataTypeFragment

class DataTypeViewPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    private var categoryId = -1
    /**
     * Positions 0 to 2 index this array, so getCount must match its size.
     */
    private val dataTypeArrayOf = arrayOf("sticker","bg","neons")

    override fun getItem(position: Int): Fragment {
       return DataTypeFragment.newInstance("dataType" to dataTypeArrayOf[position],"categoryId" to categoryId)
    }

    override fun getCount(): Int {
        return 3
    }

    fun setCategory(intValue: Int) {
        // getItem reads this only when it builds a page, so pages already created keep the old id.
        categoryId = intValue
        Log.d("intIndex_catId","adapter: $categoryId")
    }

}
