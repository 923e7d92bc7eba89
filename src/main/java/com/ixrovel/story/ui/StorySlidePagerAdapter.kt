/*
 * Supplies a pager with StoryMakerFragment pages held in an in-memory list: addStory appends a
 * page and notifies the pager, while getCount and getItem read that same list.
 */
package com.ixrovel.story.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ixrovel.story.maker.StoryMakerFragment

import java.util.ArrayList

class StorySlidePagerAdapter(fa: FragmentActivity) : FragmentStatePagerAdapter(fa.supportFragmentManager) {
    val mStoryMakerFragments: MutableList<Fragment> = ArrayList()

    /**
     * The two flags reach the new fragment as arguments under the keys from_project and
     * save_data_base_enable.
     */
    fun addStory(enableSaveDataBase : Boolean,fromProject : Boolean) {
        val youtubeThumbFragment: Fragment = StoryMakerFragment()
        val bundle = Bundle()
        bundle.putBoolean("from_project", fromProject)
        bundle.putBoolean("save_data_base_enable", enableSaveDataBase)
        youtubeThumbFragment.arguments = bundle
        mStoryMakerFragments.add(youtubeThumbFragment)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mStoryMakerFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mStoryMakerFragments[position]
    }

    /**
     * The cast assumes the page at position is a StoryMakerFragment, as addStory creates; an index
     * outside 0 until getCount throws.
     */
    fun getCurrentFragment(position :Int): StoryMakerFragment {
        return mStoryMakerFragments[position] as StoryMakerFragment
    }
}
