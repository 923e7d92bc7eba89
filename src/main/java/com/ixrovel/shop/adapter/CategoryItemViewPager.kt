/*
 * Pages category shop fragments for one data type: page 0 gets an empty catId, and page n shows
 * the entry at list index n-1, so page indices are shifted by one.
 */
package com.ixrovel.shop.adapter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixrovel.shop.activity.CategoryShopFragment
import com.ixrovel.shop.database.CategoryEntry

class CategoryItemViewPager(private val listOfFragment: MutableList<CategoryEntry>?, private val dataType:String, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {



    override fun getCount(): Int {
        // One page per entry plus the leading page; a null list still gives 1.
        return listOfFragment?.size?.plus(1) ?: 0+1
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            CategoryShopFragment.newInstance("dataType" to dataType,"catId" to "")
        } else {
            CategoryShopFragment.newInstance("dataType" to dataType,"catId" to "${listOfFragment?.get(position-1)?.id}")
        }
    }
    /**
     * Returns the page index of the entry with this id, so list index 2 gives page 3, or -1 when
     * it is absent or the list is null.
     */
    fun searchCategoryById(categoryId: Int):Int {
        listOfFragment?.let {
            for (i in 0 until it.size) {
                Log.d("shop_data_adap",listOfFragment[i].toString())
                if (listOfFragment[i].id == categoryId) {
                    return  i+1
                }
            }
        }
      return  -1
    }
}
