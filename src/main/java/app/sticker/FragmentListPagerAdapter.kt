/*
 * Keeps a mutable list of fragments behind a state-saving pager adapter. Each add refreshes the
 * pager, and every page reports POSITION_NONE, so all pages are recreated after a change.
 */
package app.sticker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentListPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    var fragments: MutableList<Fragment?> = ArrayList()
        private set

    fun addFragment(index: Int, fragment: Fragment) {
        fragments.add(index, fragment)
        notifyDataSetChanged()
    }

    fun appendFragment(fragment: Fragment?) {
        fragments.add(fragment)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Entries must be non-null by the time the pager asks for them, because the !! throws for
        // a null entry.
        return fragments[position]!!
    }

    override fun getItemPosition(`object`: Any): Int {
        //This ensures that fragments are destroyed and created
        //when notifyDataSetChanged is called
        return POSITION_NONE
    }

}
