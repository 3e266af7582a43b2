/*
 * Supplies a ViewPager with fragments and tab titles taken from two parallel lists given at
 * construction.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fms;
    private List<String> titles;

    public PageAdapter(FragmentManager fm, List<Fragment> fms, List<String> titles) {
        super(fm);
        this.fms = fms;
        this.titles = titles;
    }
    /**
     * Leaves both lists null, so getCount returns 0 and no page is requested.
     */
    public PageAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fms.get(position);
    }

    @Override
    public int getCount() {
        return fms != null ? fms.size() : 0;
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry at every position that fms has.
        return titles.get(position);
    }

}
