/*
 * Shows the account balance saved in preferences, and two record lists in a swipeable pager with
 * matching tabs. init builds two fragments, creates the tabs, then attaches an adapter and
 * listeners so that swiping moves the tab and tapping a tab moves the page. The recharge text
 * opens ChongZhiActivity.
 */
package com.selnolin.wangdaoletu;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnolin.adapter.MyViewPageAdapter;
import com.selnolin.adapter.ZhangHuMingXiAdapter;
import com.selnolin.fragment.zhanghumingxiFrment;
import com.selnolin.model.ZhangHuMingXiM;
import com.selnolin.utils.PreferencesUtils;

import java.util.ArrayList;

import net.elretia.tms.R;

// 账户明细页面
public class ZhangHuMingXiActivity extends BaseActivity {

    @Bind(R.id.tv_chongzhi)
    TextView tv_chongzhi;
    public TextView tvYueNumber;
    @Bind(R.id.zhanghumingxi_tablayout)
    TabLayout layout;
    @Bind(R.id.zhanghumingxi_viewpager)
    ViewPager pager;
    MyViewPageAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    ZhangHuMingXiAdapter mAdapter;
    private ArrayList<ZhangHuMingXiM.RowsBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_hu_ming_xi);
        ButterKnife.bind(this);
        changeTitle("账户明细");
        init();
    }

    private void init() {
        // This view has no @Bind, so it is found here after ButterKnife.bind has run. The balance
        // string from preferences is shown with "元" appended.
        tvYueNumber = findViewById(R.id.tv_yue_number);
        tvYueNumber.setText(PreferencesUtils.getString(this,"balance") + "元");
        try {
            // Clearing first keeps the list at two fragments even if init runs again. Fragment i
            // gets s[i], so the fragment with "1" sits under the first tab and the one with "2"
            // under the second.
            fragments.clear();
            String[] s = {"1", "2"};
            for (int i = 0; i < 2; i++) {
                fragments.add(new zhanghumingxiFrment(this, s[i]));
            }
            aboutTabLayout();
            pagerAdapter = new MyViewPageAdapter(getSupportFragmentManager(), fragments);
            pager.setAdapter(pagerAdapter);
            // Page changes update the selected tab. aboutTabLayout adds the reverse listener, so
            // both directions stay in step.
            pager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layout));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This listener is registered outside the try, so the button still works if tab or pager
        // setup throws.
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChongZhiActivity.class);
            }
        });
    }

    private void aboutTabLayout() {
        layout.removeAllTabs();
        layout.setTabMode(TabLayout.MODE_FIXED);
        TabLayout.Tab tab = layout.newTab();
        tab.setText("充值记录");
        layout.addTab(tab);

        tab = layout.newTab();
        tab.setText("消费记录");
        layout.addTab(tab);

        // The first child of the TabLayout is cast to the LinearLayout that holds the tab views,
        // and a vertical divider is drawn between the tabs.
        LinearLayout linearLayout = (LinearLayout) layout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        layout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }
}
