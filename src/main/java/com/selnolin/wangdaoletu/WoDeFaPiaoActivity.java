/*
 * Lists the user's invoices page by page, with pull-to-refresh and scroll-to-load, and either
 * opens one for editing or returns it to the caller. getData posts the current page number,
 * appends the returned rows to mDatas and advances pager on success. A refresh, or any return from
 * the add or edit screens, clears the list and restarts at page 1. A tap edits or selects an
 * invoice depending on whether the launching intent carries a non-empty type extra.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.adapter.BaseLoadMoreAdapter;
import com.selnolin.adapter.FaPiaoAdapter;
import com.selnolin.model.WoDeFaPiaoM;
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

public class WoDeFaPiaoActivity extends BaseActivity {

    @Bind(R.id.rv_fapiao)
    RecyclerView rvFapiao;
    @Bind(R.id.sr_fapiao)
    SwipeRefreshLayout srFapiao;
    @Bind(R.id.tv_fapiaowu)
    TextView wu;

    FaPiaoAdapter mAdapter;
    private ArrayList<WoDeFaPiaoM.RowsBean> mDatas = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and rises by one after each successful load, so
     * after two loads it is 3.
     */
    int pager = 1;
    WoDeFaPiaoM woDeFaPiaoM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_fa_piao);
        ButterKnife.bind(this);
        changeTitle("我的发票");
        AddActivity(this);
        init();
        // Shows the refresh spinner for the first load; getData's finally block stops it.
        srFapiao.setRefreshing(true);
        getData();

    }

    private void init() {


        srFapiao.setColorSchemeColors(Color.RED);
        srFapiao.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset and the list emptied before fetching, so the refreshed first
                // page is not appended after the old rows.
                pager = 1;
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                getData();

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // The adapter shares the mDatas list, so changes to that list appear once
        // notifyDataSetChanged is called.
        mAdapter = new FaPiaoAdapter(WoDeFaPiaoActivity.this, rvFapiao, mDatas, R.layout.item_fapiao, mDatas.size());

        rvFapiao.setLayoutManager(layoutManager);
        rvFapiao.setAdapter(mAdapter);
        //滑动加载
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the adapter as loading until getData's finally block clears the flag.
                mAdapter.setLoading(true);
                getData();

            }
        });
        //点击事件
        mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                // With no type extra the screen was opened to manage invoices, so the tap opens
                // the editor. With a type extra, the tapped row is returned to the caller as a
                // Serializable under "fapiao" with RESULT_OK.
                if (TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    //编辑发票
                    Intent intent = new Intent(WoDeFaPiaoActivity.this, XiuGaiFaPiaoActivity.class);
                    intent.putExtra("faPiaoId", mDatas.get(position).getNoteId());
                    intent.putExtra("noteTitle", mDatas.get(position).getNoteTitle());
                    intent.putExtra("address", mDatas.get(position).getAddress());
                    intent.putExtra("postalCode", mDatas.get(position).getPostalCode());
                    intent.putExtra("mobile", mDatas.get(position).getMobile());
                    intent.putExtra("addressDetails", mDatas.get(position).getAddressDetails());

                    startActivityForResult(intent, 1);
                } else {
                    //选取发票
                    Intent intent = new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("fapiao", mDatas.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used for both adding and editing, so returning from either screen
        // reloads from page 1, whatever the result code.
        if (requestCode == 1) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            pager = 1;
            getData();
        }
    }

    private void getData() {
        Request<String> mRequest;
        mRequest = NoHttp.createStringRequest(HttpIp.note_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("page", pager);
        CallServer.getRequestInstance().add(WoDeFaPiaoActivity.this, 0,
                mRequest, new CustomHttpListener2(WoDeFaPiaoActivity.this,
                        true, null) {
                    @Override
                    public void doWork(String data, boolean isFromCache) {
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                // 解析
                                Gson gson = new Gson();
                                woDeFaPiaoM = gson.fromJson(data, WoDeFaPiaoM.class);

                                // Only code 100 advances the page. After another code or a parse
                                // error the page stays the same, and the next load asks for it
                                // again.
                                if (woDeFaPiaoM.getMsgcode().equals("100")) {
                                    pager++;
                                    mDatas.addAll(woDeFaPiaoM.getRows());
                                    mAdapter.notifyDataSetChanged();
                                }

                            } else {
                                CommonUtil.showToast(WoDeFaPiaoActivity.this, "请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs for every outcome, so neither the load-more flag nor the
                            // refresh spinner stays on. An empty list hides the RecyclerView.
                            mAdapter.setLoading(false);
                            srFapiao.setRefreshing(false);
                            if (mDatas.size() == 0) {

                                rvFapiao.setVisibility(View.GONE);
                            } else {
                                rvFapiao.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, true, true);
    }

    @OnClick(R.id.bt_fapiao_xinzeng)
    public void onClick() {

        Intent intent = new Intent(this, XinZengFaPiaoActivity.class);
        startActivityForResult(intent, 1);
    }
}
