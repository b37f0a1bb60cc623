/*
 * Shows a paged list of cars at a pickup store that can be sorted by price and filtered, and lets
 * the user open a car's daily-price calendar or go on to order confirmation. getdata is the only
 * list loader: it posts the current page, store, sort order and any filters, then appends the
 * returned rows to mDatas, which the adapter displays, and advances pager. Pull-to-refresh, the
 * price-sort toggle and a confirmed filter result reset pager to 1 and clear mDatas before
 * loading, while load-more calls getdata without a reset so the next page is appended. The booking
 * object from the starting intent supplies the store id and rental dates, and it is filled with
 * the chosen car before being forwarded. init must run before the first getdata, because it reads
 * that object and creates the adapter that getdata updates.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.DiaLog.RenZheng;
import com.selnolin.View.CustomGridView;
import com.selnolin.adapter.BaseLoadMoreAdapter;
import com.selnolin.model.XuanZeCheXingM;
import com.selnolin.model.YuDingChuanDi;
import com.selnolin.model.ZuJinM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.elretia.tms.R;

import photoview.demo.ImagePagerActivity;

public class XuanZeCheXingActivity extends BaseActivity {

    /**
     * Read from the "yuding" extra; getdata reads its store id, getjiage its start and end values,
     * and the reserve button writes the chosen car into this one shared instance before passing it
     * on.
     */
    YuDingChuanDi yuDingChuanDi;

    @Bind(R.id.rv_xuanche)
    RecyclerView rvXuanche;
    @Bind(R.id.tv_xuanzechexingwu)
    TextView wu;
    @Bind(R.id.sr_xuanche)
    SwipeRefreshLayout srXuanche;

    /**
     * Sent as the "sort" parameter; onClick flips it between "asc" and "desc", and it is also
     * handed to the filter screen.
     */
    String type = "asc";
    @Bind(R.id.img_xuanche_jiage)
    ImageView imgXuancheJiage;
    @Bind(R.id.tv_xuanche_jiage)
    TextView tvXuancheJiage;
    XuanZeCheXingM xuanZeCheXingM;
    CheAdapter mAdapter;
    /**
     * This same list instance is given to CheAdapter, so clear and addAll here change what the
     * adapter shows once it is notified.
     */
    private ArrayList<XuanZeCheXingM.RowsBean> mDatas = new ArrayList<XuanZeCheXingM.RowsBean>();

    /**
     * Next page number to request: it starts at 1, is reset to 1 on every reload and goes up by
     * one only after a response with code "100".
     */
    int pager = 1;
    /**
     * The three filter values come back from the filter screen; an empty or null value makes
     * getdata leave that parameter out.
     */
    String priceRange = "";
    String carModelId = "";
    String carBandId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuan_ze_che_xing);
        ButterKnife.bind(this);
        changeTitle("选择车型");
        AddActivity(this);
        init();
        // Shows the spinner for the first load; the finally block in getdata turns it off whatever
        // the outcome.
        srXuanche.setRefreshing(true);
        getdata();
    }


    private void init() {
        // getdata dereferences this at once, so the starting intent must carry a "yuding" extra or
        // the first load throws.
        yuDingChuanDi = (YuDingChuanDi) getIntent().getSerializableExtra("yuding");
        srXuanche.setColorSchemeColors(Color.RED);
        srXuanche.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets before loading so the refreshed first page replaces the old rows instead
                // of being appended to them.
                pager = 1;
                mDatas.clear();
                getdata();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new CheAdapter(this, rvXuanche, mDatas, R.layout.item_rilichexing);
        rvXuanche.setLayoutManager(layoutManager);
        rvXuanche.setAdapter(mAdapter);


        // No reset here: pager already points past the last loaded page, so the call appends the
        // next page to mDatas.
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getdata();
            }
        });

        mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }


    @OnClick({R.id.ll_xuanche_jiage, R.id.ll_xuanche_saiuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xuanche_jiage:
                // The label and icon change together with the flag, and the reload below sends the
                // new value; for example, a first tap with "asc" requests page 1 with sort=desc.
                if (type.equals("asc")) {
                    imgXuancheJiage.setImageResource(R.drawable.xuanche_jg_48);
                    tvXuancheJiage.setText("价格由低到高");
                    type = "desc";
                } else {
                    imgXuancheJiage.setImageResource(R.drawable.xuanche_jg_pr_48);
                    tvXuancheJiage.setText("价格由高到低");
                    type = "asc";
                }
                srXuanche.setRefreshing(true);
                pager = 1;
                mDatas.clear();
                getdata();
                break;
            case R.id.ll_xuanche_saiuan:
                Intent intent = new Intent(XuanZeCheXingActivity.this, CheXingSaiXuanActivity.class);
                // Request code 1 is the one onActivityResult checks before it reads the filter
                // extras.
                intent.putExtra("type", type);
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                // The fields are overwritten whenever data comes back with request code 1, even
                // when the result is not RESULT_OK; a missing extra becomes null, which the
                // TextUtils.isEmpty checks in getdata treat as empty.
                priceRange = data.getStringExtra("jiage");
                carModelId = data.getStringExtra("leixing");
                carBandId = data.getStringExtra("pinpai");
                // Every confirmed choice reloads from page 1, also one that clears all filters,
                // so filtered and unfiltered rows never mix in one list.
                if (resultCode == RESULT_OK) {
                    pager = 1;
                    mDatas.clear();
                    srXuanche.setRefreshing(true);
                    getdata();
                }
            }
        }
    }


    /**
     * Fills each item_rilichexing row from a RowsBean; as an inner class it reads the activity's
     * mDatas and yuDingChuanDi directly.
     */
    class CheAdapter extends BaseLoadMoreAdapter<XuanZeCheXingM.RowsBean> {

        public CheAdapter(Context mContext, RecyclerView recyclerView, List<XuanZeCheXingM.RowsBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, final XuanZeCheXingM.RowsBean rowBean) {
            TextView name = (TextView) holder.itemView.findViewById(R.id.tv_item_chexing_name);
            final TextView type = (TextView) holder.itemView.findViewById(R.id.tv_item_chexing_type);
            TextView yuding = (TextView) holder.itemView.findViewById(R.id.tv_item_chexing_yuding);
            TextView money = (TextView) holder.itemView.findViewById(R.id.tv_item_chexing_rijun);
            LinearLayout layout = (LinearLayout) holder.itemView.findViewById(R.id.ll_shouquan);
            // The ll_shouquan section is hidden in every row of this list.
            layout.setVisibility(View.GONE);
            final ImageView img = (ImageView) holder.itemView.findViewById(R.id.img_rili_chephoto);
            final CustomGridView rili = (CustomGridView) holder.itemView.findViewById(R.id.grid_rili);
            final TextView zujin = (TextView) holder.itemView.findViewById(R.id.tv_item_chexing_meirizujin);

            // A car with no units left gets a grey "已租完" (rented out) button; the button's handler
            // checks getCarNum() > 0 again, so tapping it then does nothing.
            if (rowBean.getCarNum() <= 0) {
                yuding.setBackgroundResource(R.drawable.bthui);
                yuding.setText("已租完");
            } else {
                yuding.setText("预定");
                yuding.setBackgroundResource(R.drawable.btlogin);
            }

            final View xianxuanche = holder.itemView.findViewById(R.id.xianxuanche);
            final View xianxuanche2 = holder.itemView.findViewById(R.id.xianxuanche2);
            name.setText(rowBean.getCarBandName() + rowBean.getCarBandSubName());
            type.setText(rowBean.getCarBox() + "|" + rowBean.getSeatSize() + "座" + "|" + getauto(rowBean.getCarAuto()));
            money.setText(rowBean.getRentFee());
            ImageLoader.getInstance().displayImage(HttpIp.IMAGE + rowBean.getModelImg(), img);
            final LinearLayout ll = (LinearLayout) holder.itemView.findViewById(R.id.ll_rili);

            // Each tap toggles the calendar panel, and every expand asks the server for prices
            // again instead of reusing the earlier grid.
            zujin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ll.getVisibility() == View.VISIBLE) {
                        ll.setVisibility(View.GONE);
                    } else {
                        getjiage(rili, rowBean.getAreaCarReptId());
                        ll.setVisibility(View.VISIBLE);
                    }
                }
            });

            yuding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Booking goes through two gates in turn: without the "login" preference equal
                    // to 1 it opens LoginActivity, and without "isPass" equal to "1" it shows the
                    // RenZheng dialog; only then is the order screen opened.
                    if (rowBean.getCarNum() > 0) {
                        if (PreferencesUtils.getInt(XuanZeCheXingActivity.this, "login") != 1) {

                            Intent intent = new Intent(XuanZeCheXingActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // The emptiness check comes first, so equals is never called on a
                            // missing (null) preference.
                            if (TextUtils.isEmpty(PreferencesUtils.getString(XuanZeCheXingActivity.this, "isPass"))
                                    || !PreferencesUtils.getString(XuanZeCheXingActivity.this, "isPass").equals("1")) {
                                RenZheng renZheng = new RenZheng(XuanZeCheXingActivity.this);
                                renZheng.show();
                            } else {
                                // The shared booking object is overwritten with this row's car on
                                // each booking, and the rental dates already in it are kept.
                                yuDingChuanDi.setChename(rowBean.getCarBandName() + rowBean.getCarBandSubName());
                                yuDingChuanDi.setChetype(rowBean.getCarBox() + "|" + rowBean.getSeatSize() + "座|" + rowBean.getCarAuto() + "自动");
                                yuDingChuanDi.setCheimg(HttpIp.IMAGE + rowBean.getModelImg());
                                yuDingChuanDi.setAreaCarReptId(rowBean.getAreaCarReptId());
                                Intent intent = new Intent(XuanZeCheXingActivity.this, QueRenDingDanActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("yuding", yuDingChuanDi);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                }
            });

            // The two divider views are hidden only when the row's layout position equals the list
            // size; every other row shows them.
            if (mDatas.size() == holder.getLayoutPosition()) {
                xianxuanche.setVisibility(View.GONE);
                xianxuanche2.setVisibility(View.GONE);
            } else {
                xianxuanche.setVisibility(View.VISIBLE);
                xianxuanche2.setVisibility(View.VISIBLE);
            }

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The image viewer gets a one-element URL array and starts at index 0, the
                    // only image.
                    String[] aStrings =
                            {HttpIp.IMAGE + rowBean.getModelImg()};
                    Intent intent = new Intent(XuanZeCheXingActivity.this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", aStrings);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
            });
        }


        /**
         * Posts the car's areaCarReptId and the booking's start and end values, each with ":00"
         * appended, and on code "100" fills the row's grid with one cell per day.
         */
        public void getjiage(final GridView gridView, String id) {
            Request<String> mRequest = NoHttp.createStringRequest(HttpIp.storecar_dayfee, Const.POST);
            mRequest.add("areaCarReptId", id);
            mRequest.add("beginDate", yuDingChuanDi.getRiqista() + ":00");
            mRequest.add("endDate", yuDingChuanDi.getRiqiend() + ":00");
            CallServer.getRequestInstance().add(XuanZeCheXingActivity.this, 0, mRequest, new CustomHttpListener2
                    (XuanZeCheXingActivity.this, true, null) {
                @Override
                public void doWork(String data, boolean isFromCache) {
                    try {
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            zuJinM = gson.fromJson(data, ZuJinM.class);
                            if (!TextUtils.isEmpty(zuJinM.getMsgcode())) {
                                switch (zuJinM.getMsgcode()) {
                                    case "100":
                                        // Codes other than "100" leave the grid as it was and show
                                        // no message.
                                        gridView.setAdapter(new CommonAdapter<ZuJinM.DayRentFeesBean>
                                                (XuanZeCheXingActivity.this, R.layout.item_zujin,
                                                        zuJinM.getDayRentFees()) {
                                            @Override
                                            public void convert(ViewHolder holder, ZuJinM.DayRentFeesBean dayRentFeesBean) {
                                                TextView jiage = holder.getView(R.id.tv_jiage);
                                                LinearLayout ll_bg = holder.getView(R.id.ll_bgrili);

                                                TextView ri = holder.getView(R.id.rili);

                                                ri.setText(dayRentFeesBean.getDay());

                                                // The price text is set only when a money value is
                                                // present; the cell is highlighted with rilibg when
                                                // the tag is "1" and is white otherwise.
                                                if (!TextUtils.isEmpty(dayRentFeesBean.getMoney())) {
                                                    jiage.setText("¥" + dayRentFeesBean.getMoney());
                                                }

                                                if (dayRentFeesBean.getTag().equals("1")) {
                                                    ll_bg.setBackgroundResource(R.drawable.rilibg);
                                                } else {
                                                    ll_bg.setBackgroundResource(R.color.white);
                                                }
                                            }
                                        });

                                        break;

                                }
                            }

                        } else {
                            CommonUtil.showToast(XuanZeCheXingActivity.this, "请求失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, true, true);
        }

    }

    /**
     * Filters are added only when non-empty, so clearing all of them in the filter screen sends
     * just page, storeId and sort.
     */
    public void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.storecar_data, Const.POST);
        mRequest.add("page", pager);
        mRequest.add("storeId", yuDingChuanDi.getQuchemendianid());
        mRequest.add("sort", type);
        if (!TextUtils.isEmpty(priceRange)) {
            mRequest.add("priceRange", priceRange);
        }
        if (!TextUtils.isEmpty(carBandId)) {
            mRequest.add("carBandId", carBandId);
        }
        if (!TextUtils.isEmpty(carModelId)) {
            mRequest.add("carModelId", carModelId);
        }
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2
                (this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        // If the code is "100", page N's rows are appended and pager moves to N+1.
                        // For example, page 1 returning 10 rows leaves 10 items and pager 2, so
                        // the next load-more asks for page 2. Any other code adds nothing and
                        // keeps pager, so the same page is requested again.
                        xuanZeCheXingM = gson.fromJson(data, XuanZeCheXingM.class);
                        if (xuanZeCheXingM.getMsgcode().equals("100")) {
                            pager++;
                            mDatas.addAll(xuanZeCheXingM.getRows());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty response adds no rows but still refreshes the adapter and shows
                        // "请求失败" (request failed).
                        mAdapter.notifyDataSetChanged();
                        CommonUtil.showToast(XuanZeCheXingActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    // A parse error or a missing msgcode ends up here; the finally block still
                    // runs, so the spinner and loading state never stay stuck.
                    e.printStackTrace();
                } finally {
                    dismiss();
                    // Clearing the adapter's loading state on every outcome lets the next
                    // load-more fire.
                    mAdapter.setLoading(false);
                    srXuanche.setRefreshing(false);
                    // The list is hidden whenever no rows are held after the request. For example,
                    // a filter that returns nothing after a reset leaves mDatas empty and the
                    // RecyclerView gone.
                    if (mDatas.size() == 0) {
                        rvXuanche.setVisibility(View.GONE);
                    } else {
                        rvXuanche.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, true, true);
    }
}
