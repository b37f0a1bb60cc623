/*
 * Shows a paged, filterable list of rows fetched from the storecar_data endpoint, as either a
 * one-column list or a two-column grid, with the title-bar icon switching between them. Both
 * RecyclerViews share the single mDatas list, so getdata() fills it once and notifies both
 * adapters. Filter pickers started for a result set leixingid, pinpaiid or cityid, reset pager to
 * 1 and refetch; pull-to-refresh does the same, while scrolling to the end asks for the next page.
 * getdata() cancels any earlier request and advances pager only after a successful page, and
 * onFinally clears the loading flags and the refresh spinner.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.adapter.BaseLoadMoreAdapter;
import com.selnolin.adapter.CheXing2Adapter;
import com.selnolin.model.CheXingChaXunM;
import com.selnolin.model.City2M;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import net.elretia.tms.R;

import photoview.demo.ImagePagerActivity;

public class CheXingChaXunActivity extends BaseActivity {

    @Bind(R.id.img_title_right)
    ImageView imgTitleRight;
    @Bind(R.id.tv_chexingchaxun_city)
    TextView tvChexingchaxunCity;
    @Bind(R.id.tv_chexingchaxun_leixing)
    TextView tvChexingchaxunLeixing;
    @Bind(R.id.tv_chexingchaxun_pinpai)
    TextView tvChexingchaxunPinpai;
    @Bind(R.id.rv_chexing)
    RecyclerView rvChexing;
    @Bind(R.id.rv_chexing2)
    RecyclerView rvChexing2;
    @Bind(R.id.sr_chexing)
    SwipeRefreshLayout srChexing;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager layoutManager;
    CheXingAdapter adapter;
    CheXing2Adapter adapter2;
    private ArrayList<CheXingChaXunM.RowsBean> mDatas = new ArrayList<>();
    /**
     * Layout in use: 1 shows the rvChexing list, 2 shows the rvChexing2 grid; onClick flips it
     * with the title icon.
     */
    int type = 1;
    /**
     * First visible item position of whichever view last changed scroll state, used to keep the
     * place when the layout is toggled.
     */
    int current = 0;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to know which
     * filter came back.
     */
    final int LEIXING = 1;
    final int PINPAI = 2;
    final int CITY = 3;
    CheXingChaXunM cheXingChaXunM;
    /**
     * Page number the next getdata() call asks for; 1 means the response replaces the list instead
     * of appending to it.
     */
    int pager = 1;
    /**
     * Filter values sent with each request; empty model and brand ids are left out of the request,
     * while cityid is always sent.
     */
    String leixingid, pinpaiid, cityid;
    /**
     * The last page request. A new one cancels it, so an answer to an older page or filter never
     * reaches the list.
     */
    Request<String> pageRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_xing_cha_xun);
        // Binding must come before init(), which reads the bound views straight away.
        ButterKnife.bind(this);
        changeTitle("车型查询");
        AddActivity(this);
        init();
        // The first page is requested as soon as the views are set up, with pager still at its
        // initial 1.
        loading();
        getdata();
    }

    private void init() {
        // The located city value serves both as the areaId sent to the server and as the label
        // shown, until a city is picked.
        cityid = Data.DINGWEICITY;
        tvChexingchaxunCity.setText(Data.DINGWEICITY);

        imgTitleRight.setVisibility(View.VISIBLE);
        // Wider screens get more padding around the toggle icon.
        if (App.wid > 800) {
            imgTitleRight.setPadding(45, 45, 45, 45);
        } else {
            imgTitleRight.setPadding(35, 35, 35, 35);
        }
        imgTitleRight.setImageResource(R.drawable.nav_danhang_48);
        srChexing.setColorSchemeColors(Color.RED);
        srChexing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes doWork clear mDatas before adding, so a refresh
                // replaces the list.
                pager = 1;
                getdata();
            }
        });
        layoutManager = new LinearLayoutManager(this);
        gridLayoutManager = new GridLayoutManager(this, 2);
        rvChexing.setLayoutManager(layoutManager);
        rvChexing2.setLayoutManager(gridLayoutManager);
        // Both adapters receive the same mDatas instance, which is why every change to the data is
        // followed by notifying both.
        adapter = new CheXingAdapter(this, rvChexing, mDatas, R.layout.item_chexingchaxun1);
        adapter2 = new CheXing2Adapter(this, rvChexing2, mDatas, R.layout.item_chexingchaxun2);
        rvChexing.setAdapter(adapter);
        rvChexing2.setAdapter(adapter2);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The loading flag set here is cleared in onFinally when the request ends, whether
                // it succeeded or not.
                adapter.setLoading(true);
                getdata();
            }
        });
        adapter2.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter2.setLoading(true);
                getdata();
            }
        });

        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CheXingChaXunActivity.this, CheXingActivity.class);
                Bundle bundle = new Bundle();
                // Positions index mDatas directly; the chosen row and the shown city label are
                // passed to CheXingActivity.
                bundle.putSerializable("info", mDatas.get(position));
                intent.putExtras(bundle);
                intent.putExtra("city", tvChexingchaxunCity.getText().toString());
                startActivity(intent);
            }
        });
        adapter2.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CheXingChaXunActivity.this, CheXingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", mDatas.get(position));
                intent.putExtras(bundle);
                intent.putExtra("city", tvChexingchaxunCity.getText().toString());
                startActivity(intent);
            }
        });
        // Recording the position on each scroll state change lets the toggle jump to it; for
        // example, stopping the list at item 12 makes the grid open on the row holding items 12
        // and 13.
        rvChexing2.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                current = gridLayoutManager.findFirstVisibleItemPosition();
            }
        });
        rvChexing.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                current = layoutManager.findFirstVisibleItemPosition();
            }
        });
    }

    @OnClick({R.id.ll_chexingchaxun_city, R.id.ll_chexingchaxun_leixing, R.id.ll_chexingchaxun_pinpai, R.id.img_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chexingchaxun_city:
                Intent intent = new Intent(this, PeiSongAddActivity.class);
                // The result comes back through onActivityResult under the CITY code.
                startActivityForResult(intent, CITY);
                break;
            case R.id.ll_chexingchaxun_leixing:
                Intent intent1 = new Intent(this, LeiXingOrPinPaiActivity.class);
                // The same picker serves both model type and brand; the "type" extra of "1" or "2"
                // tells it which, and the request code tells them apart on return.
                intent1.putExtra("type", "1");
                startActivityForResult(intent1, LEIXING);
                break;
            case R.id.ll_chexingchaxun_pinpai:
                Intent intent2 = new Intent(this, LeiXingOrPinPaiActivity.class);
                intent2.putExtra("type", "2");
                startActivityForResult(intent2, PINPAI);
                break;
            case R.id.img_title_right:
                // The view being shown is notified before scrolling, because data may have arrived
                // while it was hidden.
                if (type == 1) {
                    rvChexing.setVisibility(View.GONE);
                    rvChexing2.setVisibility(View.VISIBLE);
                    imgTitleRight.setImageResource(R.drawable.nav_duohang_48);
                    adapter2.notifyDataSetChanged();
                    rvChexing2.scrollToPosition(current);
                    type = 2;
                } else {
                    rvChexing.setVisibility(View.VISIBLE);
                    rvChexing2.setVisibility(View.GONE);
                    imgTitleRight.setImageResource(R.drawable.nav_danhang_48);
                    adapter.notifyDataSetChanged();
                    rvChexing.scrollToPosition(current);
                    type = 1;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored, and resultCode is not checked, so any returned Intent
        // with a name is applied.
        if (data != null) {
            switch (requestCode) {
                case LEIXING:
                    // An empty name leaves the current filter and list untouched.
                    if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                        leixingid = data.getStringExtra("id");
                        tvChexingchaxunLeixing.setText(data.getStringExtra("name"));
                        pager = 1;
                        getdata();
                    }
                    break;
                case PINPAI:
                    if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                        pinpaiid = data.getStringExtra("id");
                        tvChexingchaxunPinpai.setText(data.getStringExtra("name"));
                        pager = 1;
                        getdata();
                    }
                    break;
                case CITY:
                    // Without a "name" extra the picker is read as returning a City2M under
                    // "city", giving separate id and label; with a name, that one string is used
                    // as both areaId and label.
                    if (TextUtils.isEmpty(data.getStringExtra("name"))) {
                        City2M city = (City2M) data.getSerializableExtra("city");
                        cityid = city.getCityId();
                        tvChexingchaxunCity.setText(city.getName());
                        pager = 1;
                        getdata();
                    } else {
                        cityid = data.getStringExtra("name");
                        tvChexingchaxunCity.setText(data.getStringExtra("name"));
                        pager = 1;
                        getdata();
                    }
                    break;
            }
        }
    }

    //车型查询
    public void getdata() {
        // POST with the optional model and brand ids, then the page number and areaId, which are
        // always added.
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.storecar_data, Const.POST);
        if (!TextUtils.isEmpty(leixingid)) {
            mRequest.add("carModelId", leixingid);
        }
        if (!TextUtils.isEmpty(pinpaiid)) {
            mRequest.add("carBandId", pinpaiid);
        }
        mRequest.add("page", pager);
        mRequest.add("areaId", cityid);
        // Cancelling the previous request keeps a stale page or filter result from being merged
        // into the list.
        if (pageRequest != null) pageRequest.cancel();
        pageRequest = mRequest;
        // The listener runs doWork with the response text and onFinally when the request
        // completes.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        // pager is read when the response arrives, so a reset to 1 made before it
                        // clears the list here.
                        if (pager == 1) mDatas.clear();
                        Gson gson = new Gson();
                        cheXingChaXunM = gson.fromJson(data, CheXingChaXunM.class);
                        // Only msgcode "100" appends rows and advances pager: after page 1
                        // succeeds, pager becomes 2 and the next load-more asks for page 2.
                        if (cheXingChaXunM.getMsgcode().equals("100")) {
                            mDatas.addAll(cheXingChaXunM.getRows());
                            pager++;
                            adapter.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                        } else {
                            // A failed first page still notifies, so a list cleared above shows as
                            // empty; a failed later page changes nothing and pager stays, so the
                            // next load-more asks for the same page.
                            if (pager == 1) {
                                adapter.notifyDataSetChanged();
                                adapter2.notifyDataSetChanged();
                            }
                        }
                    } else {
                        dismiss();
                        CommonUtil.showToast(CheXingChaXunActivity.this, "网络异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Notifying here keeps the views in step with mDatas if parsing failed after
                    // the list was cleared.
                    adapter.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject obj) {
                super.onFinally(obj);
                // Both adapters have their loading flag cleared, as the layout may have been
                // toggled while the page loaded.
                adapter.setLoading(false);
                adapter2.setLoading(false);
                // Stops the pull-to-refresh spinner for every completed request, including
                // load-more ones.
                srChexing.setRefreshing(false);
                dismiss();
            }
        }, true, true);
    }

    /**
     * List-row adapter for the one-column layout; the grid uses CheXing2Adapter over the same
     * data.
     */
    public class CheXingAdapter extends BaseLoadMoreAdapter<CheXingChaXunM.RowsBean> {

        public CheXingAdapter(Context mContext, RecyclerView recyclerView, List<CheXingChaXunM.RowsBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, final CheXingChaXunM.RowsBean s) {

            TextView name = (TextView) holder.itemView.findViewById(R.id.tv_chaxun_item_chename);
            TextView type = (TextView) holder.itemView.findViewById(R.id.tv_chaxun_item_chetype);
            ImageView img = (ImageView) holder.itemView.findViewById(R.id.img_chaxun_item_chephoto);
            View xian = holder.itemView.findViewById(R.id.xian_chaxunche);
            // The title is the brand name followed directly by its sub-name, with no separator.
            name.setText(s.getCarBandName() + s.getCarBandSubName());
            // Gearbox, seat count and the getauto() text are joined with "|" separators.
            type.setText(s.getCarBox() + "|" + s.getSeatSize() + "座|" + getauto(s.getCarAuto()));
            ImageLoader.getInstance().displayImage(HttpIp.IMAGE + s.getModelImg(), img);
            // The divider is hidden only on the last row; with 10 rows, position 9 gives 9 + 1 ==
            // 10 and hides it.
            if(holder.getLayoutPosition()+1==CheXingChaXunActivity.this.mDatas.size()){
                xian.setVisibility(View.GONE);
            }else{
                xian.setVisibility(View.VISIBLE);
            }
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager is opened with a one-element URL array built from this row's
                    // image, starting at index 0.
                    String[] aStrings={HttpIp.IMAGE + s.getModelImg()};
                    Intent intent = new Intent(CheXingChaXunActivity.this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", aStrings);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
            });
        }
    }

}
