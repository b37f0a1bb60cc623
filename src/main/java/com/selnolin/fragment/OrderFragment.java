/*
 * Shows two OrderListFragment pages, built with ids "1" and "2", in a view pager tied to a two-tab
 * TabLayout, so swiping and tab taps stay in step. onCreateView inflates the layout and binds the
 * views. onViewCreated then runs init, which shows the shared progress HUD, rebuilds the page list
 * and wires the adapter and both listeners. onDestroyView unbinds the views and drops the HUD.
 */
package com.selnolin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.selnolin.adapter.MyViewPageAdapter;

import java.util.ArrayList;

import net.elretia.tms.R;

public class OrderFragment extends Fragment {
    @Bind(R.id.dingdan_tablayout)
    TabLayout layout;
    @Bind(R.id.dingdan_viewpager)
    ViewPager pager;
    /**
     * Cleared at the start of each init, so a recreated view does not stack a second pair of
     * pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyViewPageAdapter pagerAdapter;
    /**
     * Static, so one HUD is shared by every instance; it is created by init for the activity
     * shown and let go when the view is destroyed. This class shows it but never dismisses it.
     */
    public static SVProgressHUD orderprogress;

    public static OrderFragment instantiation(){
        return new OrderFragment();
    }

    /**
     * Besides the menu flag, hides the whole root view while the fragment is not the visible menu
     * page and shows it again when it is; before the view exists only the flag changes.
     */
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (this.getView() != null)
            this.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_fragment, container, false);
        // Fills layout and pager, which init reads from onViewCreated; they are null until this
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    private void init() {
        // Made lazily with the current activity, so once onDestroyView clears it the next view
        // gets a fresh HUD.
        if (orderprogress == null) {
            orderprogress = new SVProgressHUD(getActivity());
        }
        orderprogress.showWithStatus("加载中...");
        fragments.clear();
        // The loop bound of 2 has to match this array and the two tabs added in aboutTabLayout, or
        // pages and tabs fall out of step.
        String[] id = {"1","2"};
        for (int i = 0; i < 2; i++) {
            fragments.add(new OrderListFragment(getActivity(),id[i]));
        }
        aboutTabLayout();
        pagerAdapter = new MyViewPageAdapter(getChildFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        // The page listener moves the tab selection as the pager scrolls, while the tab listener
        // set in aboutTabLayout moves the pager to the tapped tab.
        pager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layout));
    }

    private void aboutTabLayout() {
            // Clearing first keeps a repeat call from adding a second pair of tabs.
            layout.removeAllTabs();
            layout.setTabMode(TabLayout.MODE_FIXED);
            TabLayout.Tab tab = layout.newTab();
            tab.setText("进行中");
            layout.addTab(tab);
            tab = layout.newTab();
            tab.setText("历史订单");
            layout.addTab(tab);
            layout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        orderprogress = null;
    }

}
