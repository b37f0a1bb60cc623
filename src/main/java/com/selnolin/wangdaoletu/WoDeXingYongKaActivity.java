/*
 * Shows the user's credit cards as a paged list, fetched by POSTing the stored token and a page
 * number to bankcard_list. Pull-to-refresh, and any return from the card screen, resets pager to 1
 * and clears mDatas before fetching again. Load-more fetches the next page into the same list.
 * Tapping a row opens XinYongKaActivity to view that card, and the add button opens it to create
 * one. The pager and mDatas fields are shared by every callback: each successful response appends
 * to mDatas and advances pager.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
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
import com.selnolin.model.XinYongKaListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import net.elretia.tms.R;

/**
 * 我的信用卡
 * **/

public class WoDeXingYongKaActivity extends BaseActivity {

    @Bind(R.id.rv_xinyongka)
    RecyclerView rvXinyongka;
    @Bind(R.id.sr_xinyongka)
    SwipeRefreshLayout srXinyongka;
    @Bind(R.id.tv_xinyongkawu)
    TextView wu;

    /**
     * Next page to request. It starts at 1, is advanced only after a response with msgcode "100",
     * and is reset to 1 on every reload.
     */
    int pager = 1;
    XinYongKaAdapter xinYongKaAdapter;
    /**
     * Passed to the adapter and indexed by position on item clicks; reloads clear it before
     * refetching page 1 so rows are not appended twice.
     */
    ArrayList<XinYongKaListM.RowsBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_xing_yong_ka);
        ButterKnife.bind(this);
        changeTitle("我的信用卡");
        AddActivity(this);

        init();
        // Shows the spinner for the first load by hand, because setRefreshing(true) from code does
        // not fire onRefresh; getdata's finally block hides it again.
        srXinyongka.setRefreshing(true);
        getdata();
    }

    private void init() {
        // 设置下拉刷新的按钮的颜色
        srXinyongka.setColorSchemeColors(Color.RED);
        srXinyongka.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset page and rows first so the fetched page 1 replaces the current list rather
                // than being appended to it.
                pager = 1;
                mDatas.clear();
                getdata();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvXinyongka.setLayoutManager(layoutManager);
        xinYongKaAdapter = new XinYongKaAdapter(WoDeXingYongKaActivity.this, rvXinyongka, mDatas,
                R.layout.item_xinyongka);
        rvXinyongka.setAdapter(xinYongKaAdapter);
        xinYongKaAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the adapter as loading before the request; doWork's finally block clears
                // the flag whatever the response was.
                xinYongKaAdapter.setLoading(true);
                getdata();
            }
        });
        xinYongKaAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WoDeXingYongKaActivity.this, XinYongKaActivity.class);
                // Type "0" with a card id opens an existing card, while the add path sends type
                // "1" and no id.
                intent.putExtra("type", "0");
                intent.putExtra("id", mDatas.get(position).getBankCardId());
                // Request code 1 makes onActivityResult reload the list when that screen returns.
                startActivityForResult(intent, 1);
            }
        });
    }

    @OnClick(R.id.bt_xinyongka_xinzeng)
    public void onClick() {
        Intent intent = new Intent(WoDeXingYongKaActivity.this, XinYongKaActivity.class);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 1);
    }

    public void getdata() {
        // Sends the current pager value with the token header. The callback only appends rows, so
        // callers must clear mDatas and reset pager themselves when they want a fresh list.
        final Request<String> mRequest = NoHttp.createStringRequest(HttpIp.bankcard_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("page", pager);

        CallServer.getRequestInstance().add(WoDeXingYongKaActivity.this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        XinYongKaListM xinYongKaListM = gson.fromJson(data, XinYongKaListM.class);
                        // Only msgcode "100" counts as success. Any other code leaves pager and
                        // the list unchanged, so the next load asks for the same page again.
                        if (xinYongKaListM.getMsgcode().equals("100")) {
                            // Example: after page 1 succeeds, pager becomes 2, so the next
                            // load-more requests page 2.
                            pager++;
                            mDatas.addAll(xinYongKaListM.getRows());
                            xinYongKaAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    srXinyongka.setRefreshing(false);
                    xinYongKaAdapter.setLoading(false);
                    // Hides the list when no rows have loaded; the view bound as wu is not changed
                    // here.
                    if (mDatas.size() == 0) {
                        rvXinyongka.setVisibility(View.GONE);
                    } else {
                        rvXinyongka.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with request code 1 reloads from page 1, whatever resultCode the card screen
        // set.
        if (requestCode == 1) {
            pager = 1;
            mDatas.clear();
            getdata();
        }
    }

    public class XinYongKaAdapter extends BaseLoadMoreAdapter<XinYongKaListM.RowsBean> {

        public XinYongKaAdapter(Context context, RecyclerView recyclerView, List<XinYongKaListM.RowsBean> mDatas, int itemLayoutId) {
            super(context, recyclerView, mDatas, itemLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder mHolder, XinYongKaListM.RowsBean xinyongka) {
            TextView name = mHolder.itemView.findViewById(R.id.tv_itemxinyongka_name);
            TextView yinhang = mHolder.itemView.findViewById(R.id.tv_itemxinyongka_yinhang);
            TextView kahao = mHolder.itemView.findViewById(R.id.tv_itemxinyongka_kahao);
            name.setText(xinyongka.getCardHolderName());
            yinhang.setText(xinyongka.getBankName());
            StringBuffer sb = new StringBuffer(xinyongka.getCardNo());
            // Card numbers shorter than four characters are shown unmasked.
            if (xinyongka.getCardNo().length() < 4) {
                kahao.setText(xinyongka.getCardNo());
            } else {
                // Keeps the first four and last three characters with eight asterisks between; for
                // example 6222000011112345 is shown as 6222********345.
                kahao.setText(sb.substring(0, 4) + "********" + sb.substring(sb.length() - 3, sb.length()));
            }
        }
    }
}
