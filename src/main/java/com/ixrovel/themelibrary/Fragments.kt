package com.ixrovel.themelibrary

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/*
 * Puts fragment into the container containerId of activity, replacing what is there.
 */
fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) {
    activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
}
