/*
 * Shows coupons in three swipeable pages under matching tabs. init builds one youhuiquanFrment per
 * id "0" to "2", sets up the tabs, attaches the pager adapter and links pager and tabs both ways,
 * so swiping selects a tab and tapping a tab turns the page.
 */
package com.selnolin.wangdaoletu;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnolin.adapter.MyViewPageAdapter;
import com.selnolin.fragment.youhuiquanFrment;

import java.util.ArrayList;

import net.elretia.tms.R;

public class YouHuiQuanActivity extends BaseActivity {

	@Bind(R.id.youhuiquan_tablayout)
	TabLayout layout;
	@Bind(R.id.youhuiquan_viewpager)
	ViewPager pager;
	MyViewPageAdapter pagerAdapter;
	private ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_you_hui_quan);
		ButterKnife.bind(this);
		changeTitle("优惠券");
		AddActivity(this);

		init();

	}

	private void init() {
		try {
			fragments.clear();
			// Fragment order must match the tab order in aboutTabLayout: id "0" sits under the
			// first tab and "2" under the last.
			String[] id = {"0","1","2"};
			for (int i = 0; i < 3; i++) {
				fragments.add(new youhuiquanFrment(this,id[i]));
			}

			aboutTabLayout();
			pagerAdapter = new MyViewPageAdapter(getSupportFragmentManager(), fragments);
			pager.setAdapter(pagerAdapter);
			pager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener
					(layout));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void aboutTabLayout() {
		layout.removeAllTabs();
		// A limit of 3 with only three pages keeps every fragment alive while switching.
		pager.setOffscreenPageLimit(3);
		layout.setTabMode(TabLayout.MODE_FIXED);

		TabLayout.Tab tab = layout.newTab();
		tab.setText("未使用");
		layout.addTab(tab);
		tab = layout.newTab();
		tab.setText("已使用");
		layout.addTab(tab);
		tab = layout.newTab();
		tab.setText("已过期");
		layout.addTab(tab);


		layout.setOnTabSelectedListener(new TabLayout
				.ViewPagerOnTabSelectedListener(pager));
	}
}
