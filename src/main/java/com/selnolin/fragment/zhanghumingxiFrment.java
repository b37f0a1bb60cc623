/*
 * Loads pages of balance rows by HTTP POST for the type kept in the fragment's arguments, lists
 * them in a RecyclerView with pull-to-refresh and load-more, and writes the returned balance to
 * the host activity and to preferences. onCreateView binds the views, reads type and calls init,
 * which sets up the adapter and listeners. onResume and pull-to-refresh set pager back to 1 before
 * getdata, while load-more calls getdata with the current pager. pager and mDatas are shared by
 * all these paths: a page-1 reply clears the list, and only a reply with msgcode "100" appends
 * rows and moves pager on.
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
import com.selnolin.adapter.ZhangHuMingXiAdapter;
import com.selnolin.model.ZhangHuMingXiM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.selnolin.wangdaoletu.ZhangHuMingXiActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

import net.elretia.tms.R;

/**
 * Shows paged rows for one type. The two-argument constructor sets context and keeps type in the
 * arguments; a fragment recreated by the system goes through the empty constructor, so context
 * stays null then, while type is read back from the arguments.
 */
@SuppressLint("ValidFragment")
public class zhanghumingxiFrment extends Fragment {

    @Bind(R.id.rv_dingdan)
    RecyclerView rvDingdan;
    @Bind(R.id.sr_dingdan)
    SwipeRefreshLayout srDingdan;
    /**
     * Next page to request: starts at 1 and rises by one after each reply with msgcode "100", so a
     * load-more after a good first page asks for page 2.
     */
    int pager = 1;
    /**
     * Mutated in place by getdata and never reassigned; the same list object is handed to the
     * adapter in init.
     */
    private ArrayList<ZhangHuMingXiM.RowsBean> mDatas = new ArrayList<>();
    ZhangHuMingXiAdapter mAdapter;
    Context context;
    String type;
    /**
     * Last parsed reply; replaced on every non-empty response.
     */
    ZhangHuMingXiM zhangHuMingXiM;

    public zhanghumingxiFrment(){

    }

    public zhanghumingxiFrment(Context context,String id) {
        this.context = context;
        Bundle bundle = new Bundle();
        bundle.putString("type", id);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_order, container, false);
        ButterKnife.bind(this, view);
        type = getArguments().getString("type");
        init();
        // Shows the spinner at once; the load started by onResume turns it off in its finally
        // block.
        srDingdan.setRefreshing(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so coming back to the screen replaces the list rather
        // than adding to it.
        pager = 1;
        getdata();
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDingdan.setLayoutManager(layoutManager);
        srDingdan.setColorSchemeColors(Color.RED);
        srDingdan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                getdata();
            }
        });
        // The last argument is the list size when the adapter is built, which is 0 here because
        // the list is still empty.
        mAdapter = new ZhangHuMingXiAdapter(getActivity(), rvDingdan, mDatas, R.layout.item_jifenmingxi, mDatas.size());
        rvDingdan.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the adapter busy before the request; getdata's finally block sets it back
                // to false once the reply is handled.
                mAdapter.setLoading(true);
                getdata();
            }
        });
        mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void getdata() {
        // The token from preferences goes in a header, and type and page are sent as request
        // parameters.
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.balance_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
            mRequest.add("type", type);
        mRequest.add("page", pager);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener2(getActivity(), true,null) {
            @Override
            public void doWork(String s, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(s)) {

                        // The first page clears the old rows before parsing, so a refresh starts
                        // the list over while later pages add to the end.
                        if (pager == 1) {
                            mDatas.clear();
                        }
                        Gson gson = new Gson();
                        zhangHuMingXiM = gson.fromJson(s, ZhangHuMingXiM.class);
                        ((ZhangHuMingXiActivity) getActivity()).tvYueNumber.setText( zhangHuMingXiM.getObject()+"元");
                        PreferencesUtils.putString(getActivity(),"balance",zhangHuMingXiM.getObject());
                        // Any other msgcode keeps both the rows and pager as they were, so the
                        // next load-more asks for the same page again.
                        if (zhangHuMingXiM.getMsgcode().equals("100")) {
                            pager++;
                            mDatas.addAll(zhangHuMingXiM.getRows());
                        }
                    } else {
                        // An empty body is treated as a network failure and shown as a toast.
                        CommonUtil.showToast(getActivity(), "网络异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Whatever the outcome, the list is redrawn, the loading flag and spinner are
                    // cleared, and the list is hidden when it has no rows.
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setLoading(false);
                    srDingdan.setRefreshing(false);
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
