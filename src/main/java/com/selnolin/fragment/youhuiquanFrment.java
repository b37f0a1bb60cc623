/*
 * Shows a paged list of rows from the coupon_list endpoint, filtered by a type string, in a
 * RecyclerView under a SwipeRefreshLayout. onCreateView binds the views, reads type from the
 * arguments, runs init and starts the first load with the spinner on. getdata posts type as
 * useState with the page number and stored token, parses the reply into YouHuiQuanM, and appends
 * rows and advances the page only when msgcode is "100". Pull-to-refresh restarts at page 1; the
 * adapter's load-more callback fetches the next page.
 */
package com.selnolin.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selnolin.adapter.BaseLoadMoreAdapter;
import com.selnolin.adapter.YouHuiQuanAdapter;
import com.selnolin.model.YouHuiQuanM;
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
 * Lint is suppressed because of the two-argument constructor. That constructor keeps type in the
 * arguments, sent as useState, so a fragment the system recreates through the empty one has it too.
 */
@SuppressLint("ValidFragment")
public class youhuiquanFrment extends Fragment {
    @Bind(R.id.rv_dingdan)
    RecyclerView rvDingdan;
    @Bind(R.id.sr_dingdan)
    SwipeRefreshLayout srDingdan;
    YouHuiQuanM youHuiQuanM;
    /**
     * Next page to request, from 1; it moves on only after a reply with msgcode "100", so a failed
     * load repeats the same page.
     */
    int pager = 1;
    /**
     * Shared with the adapter by reference; getdata edits it in place and then notifies the
     * adapter.
     */
    ArrayList<YouHuiQuanM.RowsBean> mDatas = new ArrayList<YouHuiQuanM.RowsBean>();
    YouHuiQuanAdapter mAdapter;
    Context context;
    String type;

    public youhuiquanFrment() {
    }

    public youhuiquanFrment(Context context,String type) {
        this.context = context;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_order, container, false);
        ButterKnife.bind(this, view);
        // Taken from the arguments, so a fragment recreated through the empty constructor still
        // gets its type.
        type = getArguments().getString("type");
        init();
        // The first load starts with the spinner on; doWork switches it off in finally.
        srDingdan.setRefreshing(true);
        getdata();
        return view;

    }

    private void init() {
        // An exception at any step of setup is printed and the remaining steps are skipped.
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rvDingdan.setLayoutManager(layoutManager);
            srDingdan.setColorSchemeColors(Color.RED);
            srDingdan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting to 1 makes the next non-empty reply clear the list before adding
                    // rows.
                    pager = 1;
                    getdata();
                }
            });

            mAdapter = new YouHuiQuanAdapter(getActivity(), rvDingdan, mDatas, R.layout.item_youhuiquan1);
            rvDingdan.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Marks a load as running; doWork clears the flag in finally.
                    mAdapter.setLoading(true);
                    getdata();
                }
            });
            mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.coupon_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        mRequest.add("useState", type);
        mRequest.add("page", pager);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener2(getActivity(), true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        // For page 1 any non-empty reply clears the list before msgcode is
                        // checked, so a refresh answered with another code shows an empty list,
                        // while an empty reply keeps the old rows.
                        if (pager == 1) {
                            mDatas.clear();
                        }
                        Gson gson = new Gson();
                        youHuiQuanM = gson.fromJson(data, YouHuiQuanM.class);
                        if (youHuiQuanM.getMsgcode().equals("100")) {
                            // Rows are added before the page advances, so if adding throws, pager
                            // stays put and the same page is asked for next.
                            mDatas.addAll(youHuiQuanM.getRows());
                            // Example: after page 1 succeeds pager is 2, so the next load-more
                            // requests page 2.
                            pager++;
                        }
                    } else {
                        CommonUtil.showToast(getActivity(), "网络异常");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, a parse exception or an empty reply alike, so the
                    // spinner and loading flag are always reset.
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setLoading(false);
                    srDingdan.setRefreshing(false);
                    // The list view is hidden while there are no rows and shown once any arrive.
                    if (mDatas.size() == 0) {
                        rvDingdan.setVisibility(View.GONE);
                    } else {
                        rvDingdan.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, true, true);
    }
}
