/*
 * Serves pages from a list of fragments that is handed in once. The pager calls getItem only when
 * it has no fragment for that page yet, so each fragment in the list is used as that page's
 * instance.
 */
package com.selnolin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments, page i showing fragments.get(i).
 */
public class MyViewPageAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public MyViewPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
