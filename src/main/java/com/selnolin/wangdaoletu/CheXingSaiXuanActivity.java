/*
 * Filter screen with three grids (price, car type and brand), each a single choice that is cleared
 * by tapping the chosen item again. The price grid uses the local Data.jiagedata list. Type and
 * brand rows are fetched from the server into leixingdata and pinpaidata. The choices live in
 * jiage and chosen; the adapters read them on every redraw to tick the checkboxes, and the confirm
 * button returns them as result extras.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnolin.model.CheLiangShaiXuanM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

import net.elretia.tms.R;

/**
 * 车型筛选：价格（Data.jiagedata）、类型（carmodel_data）、品牌（carband_data）各选一项，
 * 确定后返回所选的id："jiage"、"leixing"、"pinpai"（未选为空）。再点一次选中的项取消选择。
 */
public class CheXingSaiXuanActivity extends BaseActivity {

    GridView gvJiage;
    GridView gvLeixing;
    GridView gvPinpai;

    /**
     * Id of the chosen price row, or "" when none is chosen; it is compared with each row's id to
     * decide which box is ticked.
     */
    String jiage = "";
    /*所选的类型id、品牌id*/
    final String[] chosen = {"", ""};

    /**
     * Start empty and are filled in place by getdata, so the adapters built in init keep showing
     * these same list objects.
     */
    ArrayList<JSONObject> leixingdata = new ArrayList<>();
    ArrayList<JSONObject> pinpaidata = new ArrayList<>();
    CommonAdapter<CheLiangShaiXuanM.RowsBean> jiageAdapter;
    CommonAdapter<JSONObject> leixingAdapter;
    CommonAdapter<JSONObject> pinpaiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_xing_sai_xuan);
        changeTitle("筛选");
        AddActivity(this);
        gvJiage = findViewById(R.id.gv_saixuan_jiage);
        gvLeixing = findViewById(R.id.gv_saixuan_leixing);
        gvPinpai = findViewById(R.id.gv_saixuan_pinpai);
        findViewById(R.id.bt_saixuan_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("jiage", jiage);
                intent.putExtra("leixing", chosen[0]);
                intent.putExtra("pinpai", chosen[1]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // init must run before getdata, because getdata receives leixingAdapter and pinpaiAdapter
        // as values and both are null until init creates them; in the other order the lists would
        // fill but the grids would not refresh.
        init();
        // One loading dialog covers both requests; the first reply to arrive hides it in its
        // finally block.
        loading();
        getdata(HttpIp.carmodel_data, leixingdata, leixingAdapter);
        getdata(HttpIp.carband_data, pinpaidata, pinpaiAdapter);
    }

    private void init() {
        // Called before the price adapter is built on Data.jiagedata.
        Data.Putjiagedata();
        jiageAdapter = new CommonAdapter<CheLiangShaiXuanM.RowsBean>(this, R.layout.item_chexingshaixuan, Data.jiagedata) {
            @Override
            public void convert(ViewHolder holder, CheLiangShaiXuanM.RowsBean rowsBean) {
                CheckBox box = holder.getView(R.id.cb_item_chexingshaixuan);
                box.setText(rowsBean.getJiage());
                // With jiage "" no box is ticked unless a row's own id is empty.
                box.setChecked(rowsBean.getId().equals(jiage));
            }
        };
        gvJiage.setAdapter(jiageAdapter);
        gvJiage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String xuanze = Data.jiagedata.get(position).getId();
                // Tapping the chosen id again resets jiage to ""; e.g. tapping id "2" twice gives
                // "2" and then "". Tapping a different id replaces the choice, so at most one
                // price is chosen.
                jiage = xuanze.equals(jiage) ? "" : xuanze;
                jiageAdapter.notifyDataSetChanged();
            }
        });
        // Index 0 stores the type choice and index 1 the brand, matching the leixing and pinpai
        // extras set by the confirm button.
        leixingAdapter = choices(gvLeixing, leixingdata, 0);
        pinpaiAdapter = choices(gvPinpai, pinpaidata, 1);
    }

    /*类型或品牌：各选一项，chosen[which] 为所选的id，再点一次取消*/
    private CommonAdapter<JSONObject> choices(GridView gv, final ArrayList<JSONObject> rows, final int which) {
        final CommonAdapter<JSONObject> adapter = new CommonAdapter<JSONObject>(this, R.layout.item_chexingshaixuan, rows) {
            @Override
            public void convert(ViewHolder holder, JSONObject row) {
                CheckBox box = holder.getView(R.id.cb_item_chexingshaixuan);
                box.setText(row.getString("name"));
                // equals is called on the row's id, so a row from the server with no id throws
                // here.
                box.setChecked(row.getString("id").equals(chosen[which]));
            }
        };
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String xuanze = rows.get(position).getString("id");
                // The same toggle as the price grid, kept separately for each grid in
                // chosen[which].
                chosen[which] = xuanze.equals(chosen[which]) ? "" : xuanze;
                adapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    /*类型和品牌：rows: [{id, name}]*/
    private void getdata(String url, final ArrayList<JSONObject> list, final CommonAdapter<JSONObject> adapter) {
        Request<String> request = NoHttp.createStringRequest(url, Const.POST);
        // Queued with canCancel true, so the request is cancelled if this screen is destroyed
        // before the reply arrives.
        CallServer.getRequestInstance().add(this, 0, request, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject object = JSONObject.parseObject(data);
                        // Rows are added only for msgcode "100"; any other code leaves the grid
                        // unchanged and shows no message.
                        if (object.getString("msgcode").equals("100")) {
                            JSONArray array = object.getJSONArray("rows");
                            for (int i = 0; i < array.size(); i++) {
                                // Rows are appended, not replaced; getdata runs only from
                                // onCreate, so each list is filled once.
                                list.add(array.getJSONObject(i));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty body means the request failed, because CustomHttpListener2
                        // calls doWork with null after a failure.
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every outcome, including exceptions caught above.
                    dismiss();
                }
            }
        }, true, true);
    }
}
