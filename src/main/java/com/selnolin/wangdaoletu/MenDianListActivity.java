/*
 * Lists stores grouped by area: listMendianqu shows the areas and listMendianname the stores of
 * the checked area. getdata posts areaId to HttpIp.area_data and parses a MenDianListM with Gson.
 * On msgcode "100" it checks the first area and builds both adapters. Tapping an area moves the
 * check and swaps mdata to that area's stores; tapping a store either returns it to the caller or
 * opens MenDainInfoActivity. The city text starts PeiSongAddActivity for a result that replaces
 * areaId and reloads. The title-right "地图" hands the current stores to MenDianMapActivity through
 * Data.MapList.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolin.model.City2M;
import com.selnolin.model.MenDianListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.elretia.tms.R;

/**
 * 门店列表类
 */
public class MenDianListActivity extends BaseActivity {
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.ll_xuanzechengshi)
    LinearLayout llXuanzechengshi;
    @Bind(R.id.tv_mendianlist_city)
    TextView tvMendianlistCity;
    @Bind(R.id.list_mendianqu)
    ListView listMendianqu;
    @Bind(R.id.list_mendian2)
    ListView listMendianname;
    String areaId = "865510";
    /**
     * mdata is the list MendianAdapter shows. It is cleared and refilled in place and then
     * notified, so the adapter must keep this same instance.
     */
    ArrayList<MenDianListM.RowsBean.StoresBean> mdata = new ArrayList<>();
    ArrayList<MenDianListM.RowsBean.StoresBean> alldata = new ArrayList<>();
    /**
     * Holds the last parsed response. The area click handler reads its rows, and they exist by
     * then because the area adapter is only set after a successful parse.
     */
    MenDianListM menDianListM;
    final int CITY = 1;
    /**
     * Filled with the same RowsBean objects as menDianListM's rows, so a check set through either
     * list shows in CityQuAdapter.
     */
    List<MenDianListM.RowsBean> rowsBeen = new ArrayList<>();
    MendianAdapter mendianadapter;
    CityQuAdapter cityQuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_dian_list);
        ButterKnife.bind(this);
        changeTitle("门店");
        AddActivity(this);
        // init must run before getdata because it sets areaId from the extras, and the first
        // request sends that value.
        init();
        getdata();
    }

    private void init() {
        try {
            Data.mendianlist = this;
            tvTitleRight.setText("地图");
            tvTitleRight.setVisibility(View.VISIBLE);
            listMendianqu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Clearing every row's check before setting the tapped one keeps exactly one
                    // area highlighted.
                    for (int i = 0; i < menDianListM.getRows().size(); i++) {
                        menDianListM.getRows().get(i).setCheck(0);
                    }
                    menDianListM.getRows().get(position).setCheck(1);
                    cityQuAdapter.notifyDataSetChanged();
                    // For example, tapping the area at position 2 leaves mdata holding only row
                    // 2's stores.
                    mdata.clear();
                    mdata.addAll(menDianListM.getRows().get(position).getStores());
                    mendianadapter.notifyDataSetChanged();
                }
            });
            listMendianname.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The "type" extra is read again on each tap. In "duznu" mode the store goes
                    // back under key "user" with RESULT_OK and this screen finishes. Otherwise it
                    // opens the detail screen under "info", the key that screen reads.
                    if ("duznu".equals(getIntent().getStringExtra("type"))) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("user", mdata.get(i));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent(MenDianListActivity.this, MenDainInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", mdata.get(i));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            // Without a "type" extra, the default areaId and the layout's city text stay. "duznu"
            // hides the city picker row and takes id and cityname from the caller. Any other type
            // uses Data.DINGWEICITY as both id and label.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                if (getIntent().getStringExtra("type").equals("duznu")) {
                    llXuanzechengshi.setVisibility(View.GONE);
                    areaId = getIntent().getStringExtra("id");
                    tvMendianlistCity.setText(getIntent().getStringExtra("cityname"));
                } else {
                    areaId = Data.DINGWEICITY;
                    tvMendianlistCity.setText(Data.DINGWEICITY);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_title_right, R.id.tv_mendianlist_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                Intent intent = new Intent(MenDianListActivity.this, MenDianMapActivity.class);
                // Data.MapList is refilled with the checked area's stores just before the map
                // screen starts, so the map shows what this list shows.
                Data.MapList.clear();
                Data.MapList.addAll(mdata);
                startActivity(intent);
                // After the new map screen starts, any activity held in Data.mendianmaplist is
                // finished.
                if (Data.mendianmaplist != null) {
                    Data.mendianmaplist.finish();
                }
                break;
            case R.id.tv_mendianlist_city:
                Intent intent1 = new Intent(MenDianListActivity.this, PeiSongAddActivity.class);
                startActivityForResult(intent1, CITY);
                break;
        }
    }

    public void getdata() {
        // On a reload the old lists are emptied and the adapters notified, so stale entries vanish
        // while the request runs. On the first call both adapters are still null.
        if (mendianadapter != null) {
            mdata.clear();
            mendianadapter.notifyDataSetChanged();
        }
        if (cityQuAdapter != null) {
            rowsBeen.clear();
            cityQuAdapter.notifyDataSetChanged();
        }
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.area_data, Const.POST);
        mRequest.add("areaId", areaId);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                // dismiss sits in finally, so the indicator started by loading() closes whenever
                // doWork runs, even if parsing throws.
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        menDianListM = gson.fromJson(data, MenDianListM.class);
                        // Only msgcode "100" fills the lists, and any other code leaves them empty
                        // with no message. Empty data shows the 请求失败 toast instead.
                        if (menDianListM.getMsgcode().equals("100")) {
                            // get(0) needs at least one area. An empty rows list throws, the catch
                            // logs it, and both lists stay empty.
                            menDianListM.getRows().get(0).setCheck(1);
                            rowsBeen.addAll(menDianListM.getRows());
                            cityQuAdapter = new CityQuAdapter(MenDianListActivity.this, R.layout.item_mendianlist1, rowsBeen);
                            listMendianqu.setAdapter(cityQuAdapter);
                            mdata.clear();
                            mdata.addAll(menDianListM.getRows().get(0).getStores());
                            mendianadapter = new MendianAdapter(MenDianListActivity.this, R.layout.item_mendianlist2, mdata);
                            listMendianname.setAdapter(mendianadapter);
                        }
                    } else {
                        CommonUtil.showToast(MenDianListActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result reloads, whatever the resultCode; a null result keeps the current
        // list.
        if (data != null) {
            if (requestCode == CITY) {
                // With an empty "name" extra, the City2M "city" extra supplies the id and label.
                // Otherwise the name string itself becomes both areaId and label.
                if (TextUtils.isEmpty(data.getStringExtra("name"))) {
                    City2M city = (City2M) data.getSerializableExtra("city");
                    areaId = city.getCityId();
                    tvMendianlistCity.setText(city.getName());
                } else {
                    areaId = data.getStringExtra("name");
                    tvMendianlistCity.setText(data.getStringExtra("name"));
                }
            }
            getdata();
        }

    }

    /**
     * Binds one store row: the name, then the address and phone behind their 门店地址： and 门店电话：
     * prefixes.
     */
    class MendianAdapter extends CommonAdapter<MenDianListM.RowsBean.StoresBean> {
        /**
         * @param context  上下文对象
         * @param layoutId 布局文件ID
         * @param datas    数据源
         */
        public MendianAdapter(Context context, int layoutId, List<MenDianListM.RowsBean.StoresBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, MenDianListM.RowsBean.StoresBean o) {
            TextView name = holder.getView(R.id.tv_item_mendianname);
            TextView add = holder.getView(R.id.tv_item_mendianadd);
            TextView phone = holder.getView(R.id.tv_item_mendianphone);
            name.setText(o.getStoreName());
            add.setText("门店地址：" + o.getAddress());
            phone.setText("门店电话：" + o.getLinkTel());
        }
    }


    class CityQuAdapter extends CommonAdapter<MenDianListM.RowsBean> {
        Context mContext;

        /**
         * @param context  上下文对象
         * @param layoutId 布局文件ID
         * @param datas    数据源
         */
        public CityQuAdapter(Context context, int layoutId, List<MenDianListM.RowsBean> datas) {
            super(context, layoutId, datas);
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, MenDianListM.RowsBean rowsBean) {
            TextView name = holder.getView(R.id.tv_item_mendianquyu);
            View xian = holder.getView(R.id.view_xianmendian);
            name.setText(rowsBean.getAreaName());
            // The checked area gets a white background with its xian divider hidden. Every other
            // area gets R.color.bg with the divider shown.
            if (rowsBean.getCheck() == 1) {
                name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                xian.setVisibility(View.GONE);
            } else {
                name.setBackgroundColor(mContext.getResources().getColor(R.color.bg));
                xian.setVisibility(View.VISIBLE);
            }
        }
    }
}
