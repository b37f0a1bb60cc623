/*
 * Shows the membership level screen: a title button that opens a how-to-upgrade web page, a line
 * with the points still needed for the next level, and a paged list of point entries. onCreate
 * binds the views, builds the adapter over mDatas, registers load-more, then fetches the first
 * page. Each successful page is appended to mDatas and advances pager, and load-more repeats the
 * same request to fetch the next page.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.View.FullyLinearLayoutManager;
import com.selnolin.adapter.BaseLoadMoreAdapter;
import com.selnolin.adapter.HuiYuanDengJiAdapter;
import com.selnolin.model.JiFenMingXiM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

import net.elretia.tms.R;

public class HuiYuanDengJiActivity extends BaseActivity {

    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.tv_nextpoint)
    TextView tv_nextpoint;
    @Bind(R.id.rv_huiyuandengji)
    RecyclerView rvHuiyuandengji;

    HuiYuanDengJiAdapter mAdapter;
    private ArrayList<JiFenMingXiM.RowsBean> mDatas = new ArrayList<>();

    /**
     * Next page to request. It starts at 1 and only a response with msgcode "100" advances it, so
     * a failed page is asked for again on the next load-more.
     */
    int pager = 1;
    String type = "2";
    JiFenMingXiM jiFenMingXiM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_yuan_deng_ji);
        ButterKnife.bind(this);

        changeTitle("会员等级");
        AddActivity(this);

        init();
        addListener();
        loading();
        getData("1");
    }

    private void init() {
        try {
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText(" 如何升级");
            Drawable drawable = getResources().getDrawable(R.drawable.huiyuan_bz_32);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvTitleRight.setCompoundDrawables(drawable, null, null, null);

            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
            rvHuiyuandengji.setLayoutManager(layoutManager);
            // The adapter receives the mDatas list itself, so appending to mDatas and calling
            // notifyDataSetChanged is how new pages reach the screen.
            mAdapter = new HuiYuanDengJiAdapter(this, rvHuiyuandengji,
                    mDatas, R.layout.item_jifenmingxi, mDatas.size());
            rvHuiyuandengji.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                }
            });

            // Worked case: nextPonit "500" and totalPoints "320" give 180, shown as 距下一等级还需180分. A
            // missing or non-numeric value throws here and the catch leaves the text unchanged.
            // The adapter is built before this step, so addListener still finds it.
            int next = Integer.parseInt(PreferencesUtils.getString(HuiYuanDengJiActivity.this, "nextPonit"))
                    - Integer.parseInt(PreferencesUtils.getString(HuiYuanDengJiActivity.this, "totalPoints"));

            tv_nextpoint.setText("距下一等级还需" + next + "分");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void addListener() {

        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag is cleared again in getData's finally block, whether or not the page
                // loaded.
                mAdapter.setLoading(true);
                getData("1");
            }
        });
    }

    private void getData(String type) {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.points_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(HuiYuanDengJiActivity.this, "token"));
        // Both callers pass "1" as pointsType, and page carries the current pager value.
        mRequest.add("pointsType", "" + type);
        mRequest.add("page", pager);

        CallServer.getRequestInstance().add(HuiYuanDengJiActivity.this, 0, mRequest, new CustomHttpListener2(HuiYuanDengJiActivity.this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        jiFenMingXiM = gson.fromJson(data, JiFenMingXiM.class);
                        if (jiFenMingXiM.getMsgcode().equals("100")) {
                            pager++;
                            mDatas.addAll(jiFenMingXiM.getRows());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        CommonUtil.showToast(HuiYuanDengJiActivity.this, "网络异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every outcome, matching setLoading(true) from load-more and
                    // loading() from onCreate.
                    mAdapter.setLoading(false);
                    dismiss();
                }

            }
        }, true, true);
    }

    @Override
    public void back(View view) {
        // Runs the base back handling, then closes this screen.
        super.back(view);
        finish();
    }

    @OnClick(R.id.tv_title_right)
    public void onClick() {
        // Opens WebActivity with the title and canshu extras set here.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "如何升级");
        intent.putExtra("canshu", "rhsj");
        startActivity(intent);
    }
}
