/*
 * Shows a paged list of promotions with pull-to-refresh and load-more. init wires the refresh
 * layout and adapter, then onCreate shows the spinner and fetches page one. getData posts the
 * current page number, appends the returned rows to mDatas and advances pager only on a success
 * code. Refresh and load-more both call getData and share pager and mDatas, and tapping a row
 * opens YouHuiHuoDongInfoActivity with that row's title, content and link.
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
import com.selnolin.adapter.YouHuiAdapter;
import com.selnolin.model.YouHuiHuoDongM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

import net.elretia.tms.R;

public class YouHuiActivity extends BaseActivity {

	@Bind(R.id.rv_youhui)
	RecyclerView rvYouhui;
	@Bind(R.id.sr_youhui)
	SwipeRefreshLayout srYouhui;
	YouHuiHuoDongM youHuiHuoDongM;


	private ArrayList<YouHuiHuoDongM.RowsBean> mDatas = new ArrayList<YouHuiHuoDongM.RowsBean>();
	YouHuiAdapter mAdapter;
	/**
	 * Next page to request, starting at 1; it moves forward only after a page arrives with code
	 * "100", so a failed load asks for the same page again.
	 */
	int pager = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_you_hui);
		ButterKnife.bind(this);
		changeTitle("优惠活动");
		AddActivity(this);
		init();
		// Turned on by hand because the first load is not started by a swipe; the finally block in
		// getData turns it off.
		srYouhui.setRefreshing(true);
		getData();

	}

	private void init() {
		srYouhui.setColorSchemeColors(Color.RED);
		srYouhui.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Back to page 1 and an empty list before fetching, so refreshed rows replace the
				// old ones instead of following them.
				pager = 1;
				mDatas.clear();
				mAdapter.notifyDataSetChanged();
				getData();
			}
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);

		mAdapter = new YouHuiAdapter(this, rvYouhui, mDatas, R.layout.item_youhui, mDatas.size());
		rvYouhui.setLayoutManager(layoutManager);
		rvYouhui.setAdapter(mAdapter);
		mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				mAdapter.setLoading(true);
				getData();
			}
		});
		mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(YouHuiActivity.this, YouHuiHuoDongInfoActivity.class);
				// position indexes mDatas directly, the list the adapter was built on.
				intent.putExtra("title",mDatas.get(position).getImgTitle());
				intent.putExtra("content",mDatas.get(position).getContent());
				intent.putExtra("url",mDatas.get(position).getHref());
				startActivity(intent);
			}
		});
	}

	private void getData() {
		Request<String> mRequest = NoHttp.createStringRequest(HttpIp.getactivity_list, Const.POST);
		mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
		mRequest.add("page", pager);
		mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
		mRequest.setCacheKey("imgUrl");
		// Keyed per page, e.g. page 2 uses "content2", so a cached reply for the same page can be
		// read when the network request fails.
		mRequest.setCacheKey("content" + pager);

		CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
			@Override
			public void doWork(String result, boolean isCache) {
				try {
					if (!TextUtils.isEmpty(result)) {
						Gson gson = new Gson();
						youHuiHuoDongM = gson.fromJson(result, YouHuiHuoDongM.class);
						// Any other code leaves list and pager unchanged; a null message code or
						// malformed JSON throws and lands in the catch.
						if (youHuiHuoDongM.getMsgcode().equals("100")) {
							pager++;
							mDatas.addAll(youHuiHuoDongM.getRows());
							mAdapter.notifyDataSetChanged();
						}

					} else {
						CommonUtil.showToast(YouHuiActivity.this, "网络异常");
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs on every outcome, so neither the load-more flag nor the refresh spinner
					// stays on.
					mAdapter.setLoading(false);
					srYouhui.setRefreshing(false);
				}
			}
		}, true, true);

	}


}
