/*
 * Shows a paged list of points rows for one type in a RecyclerView under a SwipeRefreshLayout.
 * onCreateView binds the views, reads type from the arguments, sets up the list in init and starts
 * the first load with the spinner on. getdata posts type, the current page and the stored token to
 * HttpIp.points_list; the reply is parsed into JiFenMingXiM, and only a msgcode of "100" appends
 * rows and advances the page. Pull-to-refresh restarts at page 1, and the adapter's load-more
 * callback fetches the next page.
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
import com.selnolin.adapter.JiFenMingXiAdapter;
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

/**
 * Lint is suppressed because of the two-argument constructor. Only that constructor sets context;
 * it keeps type, sent as pointsType, in the arguments, so a fragment the system recreates through
 * the empty one has it too.
 */
@SuppressLint("ValidFragment")
public class jifenmingxiFrment extends Fragment {
    @Bind(R.id.rv_dingdan)
    RecyclerView rvDingdan;
    @Bind(R.id.sr_dingdan)
    SwipeRefreshLayout srDingdan;
    JiFenMingXiM jiFenMingXiM;
    JiFenMingXiAdapter mAdapter;
    /**
     * Next page to request, starting at 1; it only advances after a reply with msgcode "100", so a
     * failed load asks for the same page again.
     */
    int pager = 1;
    /**
     * The adapter is given this same list, so getdata changes it in place and then notifies the
     * adapter.
     */
    private ArrayList<JiFenMingXiM.RowsBean> mDatas = new ArrayList<>();
    Context context;
    String type;

    public jifenmingxiFrment() {
    }
    public jifenmingxiFrment(Context context, String id) {
        this.context = context;
        Bundle bundle = new Bundle();
        bundle.putString("type", id);
        setArguments(bundle);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_order, container, false);
        ButterKnife.bind(this, view);
        // Read here rather than kept from the constructor, so a fragment recreated through the
        // empty constructor still gets its type.
        type = getArguments().getString("type");
        init();
        // The spinner is shown before the first request; doWork turns it off in its finally block.
        srDingdan.setRefreshing(true);
        getdata();
        return view;
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvDingdan.setLayoutManager(layoutManager);
        srDingdan.setColorSchemeColors(Color.RED);
        srDingdan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the next non-empty reply clear the list before rows
                // are added.
                pager = 1;
                getdata();
            }
        });
        // The last argument is the list size at setup time, 0 on a first view.
        mAdapter = new JiFenMingXiAdapter(getActivity(), rvDingdan, mDatas,R.layout.item_jifenmingxi,mDatas.size());
        rvDingdan.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks a load as running; doWork clears the flag in finally whatever the reply
                // was.
                mAdapter.setLoading(true);
                getdata();
            }
        });
        mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.points_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        mRequest.add("pointsType", type);
        mRequest.add("page", pager);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener2(getActivity(), true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        // The list is cleared for page 1 as soon as any non-empty reply arrives,
                        // before msgcode is checked, so a refresh answered with another code
                        // leaves it empty, while an empty reply keeps the old rows.
                        if (pager == 1){
                            mDatas.clear();
                        }
                        Gson gson = new Gson();
                        jiFenMingXiM = gson.fromJson(data, JiFenMingXiM.class);
                        if (jiFenMingXiM.getMsgcode().equals("100")){
                            // Example: page 1 succeeds, pager becomes 2, and the next load-more
                            // requests page 2.
                            pager++;
                            mDatas.addAll(jiFenMingXiM.getRows());
                            }
                        } else {
                            CommonUtil.showToast(getActivity(), "网络异常");
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                    } finally{
                        // Runs after success, a parse exception or an empty reply alike, so the
                        // loading flag and spinner are always reset.
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setLoading(false);
                        srDingdan.setRefreshing(false);
                    // With no rows the list view is hidden; it is shown again once rows arrive.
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
