/*
 * Serves a fixed list of fragments, and a matching list of titles, to a ViewPager, indexing both
 * lists by page position.
 */
package com.fenvoza.ipmph.app.module.course.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Describe: Viewpage + Fragment 适配器
 *
 */
class ViewPageAdapter(fm: FragmentManager, private var fms: List<Fragment>,titles: ArrayList<String>) : FragmentPagerAdapter(fm) {
    private var titles: List<String> = ArrayList()

    init {
        this.titles = titles
    }

    override fun getItem(position: Int): Fragment {
        // Returns the prebuilt instance. The titles list needs at least as many entries as fms, or
        // getPageTitle goes out of range.
        return fms[position]
    }

    override fun getCount(): Int {
        return if (fms == null) 0 else fms.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    //以 Fragment 的 hashCode 作为 item id
    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter tags and looks up fragments by this id, so keying it on hashCode
        // ties each page to its fragment instance rather than to its position.
        return fms[position].hashCode().toLong()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    //ViewPager中的内容发生了改变，一般是调用了该Adapter中的notifyDataSetChanged()方法后
    //会调用到该方法，如果改方法未实现或者实现时返回了POSITION_UNCHANGED，那么就不做刷新，
    //直接显示原内容，如果返回了POSITION_NONE，那么会更新view，如果返回了其他数字，那么会
    //把当前view移动到其该方法返回值对应的子项中去。
    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged rebuild all pages,
        // not only the ones that changed.
        return PagerAdapter.POSITION_NONE
    }

}
