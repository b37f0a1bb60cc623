/*
 * Shows the points-detail screen with the stored total points, a points-rules link in the title
 * bar, and two tabbed pages. Each page is a jifenmingxiFrment built with a string id. onCreate
 * binds the views and then calls init. init builds the fragments and the matching tabs, attaches
 * the adapter, and links the tabs and the pager to each other. Any exception in init is printed
 * and not rethrown, so a failure partway through leaves the screen partly set up.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolin.adapter.MyViewPageAdapter;
import com.selnolin.fragment.jifenmingxiFrment;
import com.selnolin.utils.PreferencesUtils;

import java.util.ArrayList;

import net.elretia.tms.R;

public class JiFenMingXiActivity extends BaseActivity {

    @Bind(R.id.tv_jifen_number)
    TextView tvJifenNumber;
    @Bind(R.id.tv_jifen_time)
    TextView tvJifenTime;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.jifenmingxi_tablayout)
    TabLayout layout;
    @Bind(R.id.jifenmingxi_viewpager)
    ViewPager pager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    MyViewPageAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_ming_xi);
        // Binding has to follow setContentView, because the required views must already exist in
        // the inflated layout.
        ButterKnife.bind(this);

        changeTitle("积分明细");
        AddActivity(this);

        init();
    }

    private void init() {
        try {
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText(" 积分规则");
            Drawable drawable = getResources().getDrawable(R.drawable.huiyuan_bz_32);
            // setCompoundDrawables draws nothing until the drawable has bounds, so they are set to
            // its minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitleRight.setCompoundDrawables(drawable, null, null, null);

            // Clearing first keeps a repeated init call from adding duplicate pages to the list.
            fragments.clear();
            // One page per tab: "1" for 获取记录 and "2" for 消费记录.
            String[] id = new String[2];
            id[0] = "1";
            id[1] = "2";
            for (int i = 0; i < 2; i++) {
                fragments.add(new jifenmingxiFrment(this,id[i]));
            }
            // Tabs are added in the same order as the fragments, so tab 0 shows page 0 (id "1")
            // and tab 1 shows page 1 (id "2").
            aboutTabLayout();
            pagerAdapter = new MyViewPageAdapter(getSupportFragmentManager(), fragments);
            pager.setAdapter(pagerAdapter);
            // Together with the tab listener set in aboutTabLayout, swiping the pager selects the
            // matching tab and tapping a tab moves the pager.
            pager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layout));

            // The total is whatever string was last saved under "totalPoints". It is read once
            // here and not refreshed while the screen stays open.
            tvJifenNumber.setText(PreferencesUtils.getString(this, "totalPoints"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                Intent its = new Intent(this, WebActivity.class);
                its.putExtra("title", "积分规则");
                its.putExtra("canshu", "integralRules");
                startActivity(its);
                break;
        }
    }

    private void aboutTabLayout() {
        //清除之前添加过的Tab
        layout.removeAllTabs();
        // A limit of 3 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        pager.setOffscreenPageLimit(3);
        //Tablayout设置模式(可选:MODE_FIXED固定模式,MODE_SCROLLABLE可滚动模式)
        layout.setTabMode(TabLayout.MODE_FIXED);
        TabLayout.Tab tab = layout.newTab();
        tab.setText("获取记录");
        layout.addTab(tab);

        tab = layout.newTab();
        tab.setText("消费记录");
        layout.addTab(tab);

        //当点击Tab时,跳转到对应ViewPager位置
        layout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }
}
