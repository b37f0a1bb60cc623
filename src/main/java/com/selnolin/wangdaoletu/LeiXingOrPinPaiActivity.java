/*
 * Single-choice list of car types or brands, chosen by the type extra, that returns the tapped
 * row's name and id as the result. A local 不限 row is added before the server's rows are appended,
 * so position 0 always means no restriction.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

import net.elretia.tms.R;

/**
 * 车型分类（type "1"）或车品牌（type "2"）列表，点击一项返回 "name" 和 "id"（"不限" 的 id 为空）
 */
public class LeiXingOrPinPaiActivity extends BaseActivity {

    ListView listView;
    ArrayList<JSONObject> rows = new ArrayList<>();
    CommonAdapter<JSONObject> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lei_xing_or_pin_pai);
        listView = findViewById(R.id.list_leixingorpinpai);
        AddActivity(this);
        // Built locally with an empty id so the caller can treat "" as no filter; it is added
        // before the request so it stays first.
        JSONObject buxian = new JSONObject();
        buxian.put("id", "");
        buxian.put("name", "不限");
        rows.add(buxian);
        adapter = new CommonAdapter<JSONObject>(this, R.layout.item_text, rows) {
            @Override
            public void convert(ViewHolder holder, JSONObject row) {
                TextView name = holder.getView(R.id.tv_text_name);
                name.setText(row.getString("name"));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("name", rows.get(position).getString("name"));
                intent.putExtra("id", rows.get(position).getString("id"));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Any type other than "1", including a missing extra, loads brands.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            changeTitle("选择类型");
            getdata(HttpIp.carmodel_data);
        } else {
            changeTitle("选择品牌");
            getdata(HttpIp.carband_data);
        }
    }

    /*rows: [{id, name}]*/
    private void getdata(String url) {
        // Shown here and hidden in doWork's finally block, which runs on success, failure and
        // parse errors alike.
        loading();
        mRequest = NoHttp.createStringRequest(url, Const.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject object = JSONObject.parseObject(data);
                        // getString returns null when msgcode is missing; equals then throws and
                        // the catch below handles it.
                        if (object.getString("msgcode").equals("100")) {
                            JSONArray array = object.getJSONArray("rows");
                            for (int i = 0; i < array.size(); i++) {
                                // Server rows go after the 不限 row, so list positions match rows
                                // indexes in the click handler.
                                rows.add(array.getJSONObject(i));
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // For other codes the server's msg is shown and the list keeps only
                            // the 不限 row.
                            showToast(object.getString("msg"));
                        }
                    } else {
                        // doWork receives null after a failed request.
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }
}
