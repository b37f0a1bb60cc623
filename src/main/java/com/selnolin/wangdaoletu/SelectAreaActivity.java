/*
 * Lets the user pick a province or a city and returns the pick to the caller with setResult. The
 * intent extra mflag picks the list: "1" or "3" shows all provinces, while "2" or "4" shows the
 * cities of the province whose index arrives in shengposition. Area data lives in the static
 * Data.model; when it is null, getData fetches it and stores it, so later openings build the list
 * without a request. A province tap returns its name, its row position and its first city; a city
 * tap returns only the city name.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.selnolin.model.SelectAreaM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import net.elretia.tms.R;

public class SelectAreaActivity extends BaseActivity {
    @Bind(R.id.rg_shenghsi)
    RadioGroup rg_shenghsi;
    @Bind(R.id.rb_sheng)
    RadioButton rbSheng;
    @Bind(R.id.rb_shi)
    RadioButton rbShi;
    @Bind(R.id.lv_selectarea)
    RecyclerView lvSelectarea;

    private String shengshi;
    /**
     * Set in onCreate before any adapter is created; the row click handlers finish the activity
     * through it.
     */
    private SelectAreaActivity baseContext;
    private ShengAdapter shengAdapter;
    private ShiAdapter shiAdapter;
    /**
     * Province index as a string, parsed with Integer.parseInt in city mode, so that mode needs a
     * numeric value inside the province list's range.
     */
    private String shengpos;
    /**
     * Must be present in the intent, because both onCreate and getData call equals on it. A value
     * other than 1 to 4 leaves the list without an adapter.
     */
    private String mflag;
    /**
     * Both lists only grow through addAll, and each backs the adapter of its mode.
     */
    private List<SelectAreaM.ProvinceBean> shengList = new ArrayList<>();
    private List<SelectAreaM.ProvinceBean.CitysBean> shiList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        initView();
        baseContext = this;
        // mflag "1"/"3" lists provinces, "2"/"4" lists the cities of the chosen province
        if (Data.model != null) {
            if (mflag.equals("1")||mflag.equals("3")) {
                shengList.addAll(Data.model.getProvince());
                shengAdapter = new ShengAdapter(baseContext, R.layout.item_selectarea, shengList);
                lvSelectarea.setAdapter(shengAdapter);
            }
            if (mflag.equals("2")||mflag.equals("4")) {
                // shengpos indexes the cached province list directly; for example "2" shows the
                // cities of the third province.
                shiList.addAll(Data.model.getProvince().get(Integer.parseInt(shengpos)).getCitys());
                shiAdapter = new ShiAdapter(baseContext, R.layout.item_selectarea, shiList);
                lvSelectarea.setAdapter(shiAdapter);
            }
        } else {
            getData(false);
        }
    }

    private void initView() {
        changeTitle("所在城市");
        mflag = getIntent().getStringExtra("mflag");
        shengpos = getIntent().getStringExtra("shengposition");
        // When a province index came in, the city tab is checked and the province tab is relabeled
        // with the province name.
        if (!TextUtils.isEmpty(shengpos)){
            rbShi.setChecked(true);
            rbSheng.setText(getIntent().getStringExtra("province"));
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvSelectarea.setLayoutManager(manager);
        lvSelectarea.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * loading is called whatever isLoading says; isLoading is only handed on to the request queue.
     * The onFinally override calls dismiss.
     */
    public void getData(boolean isLoading) {
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.select_area, Const.POST);
        CallServer.getRequestInstance().add(SelectAreaActivity.this, 0,
                mRequest, new CustomHttpListener2(SelectAreaActivity.this, true, null) {
                    @Override
                    public void doWork(String data, boolean isFromCache) {
                        Gson gson = new Gson();
                        // Stored in the static Data.model, so the next opening of this screen
                        // takes the cached branch in onCreate.
                        Data.model = gson.fromJson(data, SelectAreaM.class);
                        // Same branching as onCreate, run here because the list could not be built
                        // before the data arrived.
                        if (mflag.equals("1")||mflag.equals("3")) {
                            shengList.addAll(Data.model.getProvince());
                            SelectAreaActivity.this.shengAdapter = new ShengAdapter(baseContext, R.layout.item_selectarea, shengList);
                            lvSelectarea.setAdapter(shengAdapter);
                        }
                        if (mflag.equals("2")||mflag.equals("4")) {
                            shiList.addAll(Data.model.getProvince().get(Integer.parseInt(shengpos)).getCitys());
                            SelectAreaActivity.this.shiAdapter = new ShiAdapter(baseContext, R.layout.item_selectarea, shiList);
                            lvSelectarea.setAdapter(shiAdapter);
                        }
                    }
                    @Override
                    public void onFinally(JSONObject obj) {
                        super.onFinally(obj);
                        dismiss();
                    }
                }, true, isLoading);
    }
    class ShengAdapter extends CommonAdapter<SelectAreaM.ProvinceBean> {

        public ShengAdapter(Context context, int layoutId, List<SelectAreaM.ProvinceBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(final ViewHolder holder, final SelectAreaM.ProvinceBean provinceBean) {
            holder.setText(R.id.tv_name, provinceBean.getAreaName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("province",provinceBean.getAreaName());
                    // The row position becomes the string passed back as shengposition. Since
                    // shengList keeps the province order, it matches the index that city mode
                    // parses, so the third row returns "2".
                    intent.putExtra("shengposition",""+holder.getLayoutPosition());
                    // The first city is returned as a default, which requires every province to
                    // have at least one city.
                    intent.putExtra("city",provinceBean.getCitys().get(0).getAreaName());
                    setResult(RESULT_OK,intent);
                    baseContext.finish();
                }
            });
        }
    }
    class ShiAdapter extends CommonAdapter<SelectAreaM.ProvinceBean.CitysBean> {

        public ShiAdapter(Context context, int layoutId, List<SelectAreaM.ProvinceBean.CitysBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final SelectAreaM.ProvinceBean.CitysBean citysBean) {
            holder.setText(R.id.tv_name, citysBean.getAreaName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    // A city pick returns only the city name; province and position are not sent.
                    intent.putExtra("city",citysBean.getAreaName());
                    setResult(RESULT_OK,intent);
                    baseContext.finish();
                }
            });
        }
    }
}
