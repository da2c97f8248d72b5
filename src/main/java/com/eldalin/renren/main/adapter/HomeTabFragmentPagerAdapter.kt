/*
 * Pages through a fixed list of fragments. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the
 * page on screen is resumed.
 */
package com.eldalin.renren.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomeTabFragmentPagerAdapter(
    fm: FragmentManager,
    private val mFragmentList: List<*>
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(i: Int): Fragment {
        // Each element is cast to Fragment; an element of any other type throws ClassCastException
        // here.
        return mFragmentList[i] as Fragment
    }
}
