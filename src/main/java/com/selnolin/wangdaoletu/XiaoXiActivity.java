/*
 * Shows the user's messages as a list fetched from msgrecive_list with the stored token and a page
 * number. onCreate wires the views, shows a loading indicator and fetches page 1. Pull-to-refresh
 * resets to page 1 and fetches again. The callback appends a successful page and advances pager,
 * then in its finally block stops the refresh and loading indicators and hides an empty list. The
 * load-more handler is empty, so the code here only ever requests page 1. Tapping a row opens
 * XiaoXiInfoActivity with that message's id.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selnolin.adapter.BaseLoadMoreAdapter;
import com.selnolin.adapter.XiaoXiAdapter;
import com.selnolin.model.XiaoXiListM;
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

/**
 * 消息
 * **/

public class XiaoXiActivity extends BaseActivity {

    @Bind(R.id.rv_xiaoxi)
    RecyclerView rvXiaoxi;
    @Bind(R.id.sr_xiaoxi)
    SwipeRefreshLayout srXiaoxi;

    int pager = 1;
    /**
     * Shared by the adapter, the row click handler and getdata's callback; it is cleared on
     * refresh and again whenever a page-1 response arrives.
     */
    private ArrayList<XiaoXiListM.XiaoXiList> mDatas = new ArrayList<>();
    XiaoXiAdapter mAdapter;
    /**
     * Holds the last parsed response and is overwritten on every non-empty reply, whatever its
     * msgcode.
     */
    XiaoXiListM xiaoXiListM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        ButterKnife.bind(this);
        changeTitle("消息");
        AddActivity(this);

        init();
        // Paired with dismiss() in getdata's finally block, which closes the indicator once the
        // first response is handled.
        loading();
        getdata();
    }

    private void init() {
        // 设置下拉刷新的按钮的颜色
        srXiaoxi.setColorSchemeColors(Color.RED);
        srXiaoxi.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                mDatas.clear();
                getdata();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The size passed here is always 0, because nothing has loaded before init runs.
        mAdapter = new XiaoXiAdapter(XiaoXiActivity.this, rvXiaoxi, mDatas,
                R.layout.item_xiaoxi, mDatas.size());
        rvXiaoxi.setLayoutManager(layoutManager);
        rvXiaoxi.setAdapter(mAdapter);
        // The handler body is empty, so reaching the end of the list requests no further page and
        // pager's increments are never used.
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(XiaoXiActivity.this, XiaoXiInfoActivity.class);
                intent.putExtra("id", mDatas.get(position).getMsgReciveId());
                startActivity(intent);
            }
        });
    }

        public void getdata() {
            final Request<String> mRequest = NoHttp.createStringRequest(HttpIp.msgrecive_list, Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
            mRequest.add("page", pager);

            CallServer.getRequestInstance().add(XiaoXiActivity.this, 0, mRequest, new CustomHttpListener2(this, true, null) {
                @Override
                public void doWork(String data, boolean isFromCache) {
                    try {
                        if (!TextUtils.isEmpty(data)) {
                            // Clearing here as well as in onRefresh means a page-1 response
                            // replaces the list even for the first load from onCreate. It happens
                            // before msgcode is checked, so a failed page-1 reply leaves the list
                            // empty.
                            if (pager == 1) {
                                mDatas.clear();
                            }
                            Gson gson = new Gson();
                            xiaoXiListM = gson.fromJson(data, XiaoXiListM.class);
                            // Only msgcode "100" appends rows and advances pager; any other code
                            // keeps pager as it was.
                            if (xiaoXiListM.getMsgcode().equals("100")) {
                                pager++;
                                mDatas.addAll(xiaoXiListM.getRows());
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty body shows a failure toast, and the finally block still
                            // resets the indicators.
                            CommonUtil.showToast(XiaoXiActivity.this, "请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        mAdapter.setLoading(false);
                        srXiaoxi.setRefreshing(false);
                        dismiss();
                        // Hides the list when nothing has loaded; this screen binds no separate
                        // empty-state view.
                        if (mDatas.size() == 0) {
                            rvXiaoxi.setVisibility(View.GONE);
                        } else {
                            rvXiaoxi.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, true, true);

    }
}
