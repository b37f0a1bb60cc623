/*
 * Runs a balance top-up screen: it shows the stored balance, loads the preset amounts with a POST,
 * and lets the user pick one or type an amount. The grid selection and the text box both write the
 * shared chongzhiqian, and whichever changed last wins. Submit reads chongzhiqian and zhifutype
 * and hands the amount to the WeChat or Alipay pay helper along with a method tag. mDatas is
 * shared by reference with the grid adapter, so check flags changed here appear after
 * notifyDataSetChanged. A static reference in Data points at the live screen until it is
 * destroyed.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.selnolin.alipay.PayToolchongzhi;
import com.selnolin.model.ChongZhiM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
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
import net.elretia.tms.wxpay.WXPayHttpchongzhi;

/**
 * 余额充值 ChongZhiActivity
 */

public class ChongZhiActivity extends BaseActivity {

    @Bind(R.id.tvchongzhi_yue)
    TextView tvchongzhiYue;
    @Bind(R.id.et_chongzhi_jine)
    EditText etChongzhiJine;
    @Bind(R.id.gv_chongzhi_xuanxiang)
    GridView gvChongzhiXuanxiang;
    @Bind(R.id.img_weixin)
    ImageView imgWeixin;
    @Bind(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @Bind(R.id.ll_zhifu_yue)
    LinearLayout ll_zhifu_yue;
    @Bind(R.id.view_yue)
    View view_yue;

    /**
     * 0 selects WeChat Pay and 1 selects Alipay; onClick sets it and submit reads it.
     */
    private int zhifutype = 0;
    ChongzhiAdapter mAdapter;
    /**
     * Each response from getdata appends to this list, and the adapter renders straight from it.
     */
    private ArrayList<ChongZhiM.RowsBean> mDatas = new ArrayList<>();
    /**
     * The amount string sent to the payment helpers. It is either the chosen option's item name or
     * the trimmed typed text. A null or empty value blocks submit.
     */
    private String chongzhiqian;

    ChongZhiM chongZhiM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        changeTitle("充值");
        AddActivity(this);
        Data.chongzhiactivity = this;
        initview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of this screen once it is gone, unless a newer one took its place.
        if (Data.chongzhiactivity == this) {
            Data.chongzhiactivity = null;
        }
    }

    private void initview() {
        tvchongzhiYue.setText("余额 ¥" + PreferencesUtils.getString(this, "balance") + "元");

        // The balance payment row and its divider are always hidden on this screen.
        ll_zhifu_yue.setVisibility(View.GONE);
        view_yue.setVisibility(View.GONE);

        // The request is asynchronous, so the listeners below are attached before any options
        // arrive; they read mDatas only when an event fires.
        getdata();

        gvChongzhiXuanxiang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Enforces a single selection. For example, tapping position 2 of 4 sets check 1
                // on item 2 and 0 on the rest, and the amount becomes item 2's name. Any typed
                // text stays in the box but is no longer the amount.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (position == i) {
                        chongzhiqian = mDatas.get(i).getDataItemName();
                        mDatas.get(i).setCheck(1);
                    } else {
                        mDatas.get(i).setCheck(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        etChongzhiJine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-blank input clears every grid check and becomes the amount, so " 50 " gives
                // "50". Blank input empties the amount, so submit then asks for a choice again.
                if (s.toString().trim().length() > 0) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setCheck(0);
                    }
                    // the options list may not have loaded yet
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    chongzhiqian = s.toString().trim();
                } else {
                    chongzhiqian = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.ll_zhifu_weixin, R.id.ll_zhifu_zhifubao, R.id.bt_chongzhi_tijiao, R.id.tv_chongzhi_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zhifu_weixin:
                zhifutype = 0;
                // The two icons are swapped so that only the chosen method shows as selected.
                imgWeixin.setImageResource(R.drawable.zc_selected_32);
                imgZhifubao.setImageResource(R.drawable.zc_uncheck_32);
                break;
            case R.id.ll_zhifu_zhifubao:
                zhifutype = 1;
                imgWeixin.setImageResource(R.drawable.zc_uncheck_32);
                imgZhifubao.setImageResource(R.drawable.zc_selected_32);
                break;
            case R.id.bt_chongzhi_tijiao:
                // isEmpty also covers null, which is the value before any option is tapped or text
                // typed.
                if (TextUtils.isEmpty(chongzhiqian)) {
                    showToast("请选择充值金额");
                } else {
                    if (zhifutype == 0) {//微信支付
                        // A shared flag is set in Data before the WeChat request starts.
                        Data.CHOGNZHI = 1;
                        WXPayHttpchongzhi.getInstance().WeixinPay(this, new String[]{"WxPay", chongzhiqian});
                    } else {//支付宝支付
                        PayToolchongzhi.getInstance().startPay(this, new PayToolchongzhi.PayCallback() {
                            @Override
                            public void doWork(String payResult, boolean isDone) {
                                // Only the result code "9000" counts as success, and then the
                                // screen closes. Any other code shows a failure toast and keeps
                                // the screen open.
                                if (TextUtils.equals("9000", payResult)) {
                                    CommonUtil.showToast(ChongZhiActivity.this, "充值成功！");
                                    finish();
                                } else {
                                    CommonUtil.showToast(ChongZhiActivity.this, "充值失败！");
                                }
                            }
                        }, new String[]{"Alipay", chongzhiqian});
                    }
                }
                break;
            case R.id.tv_chongzhi_xieyi:
                // The web screen is opened with a title and the "protocol" parameter for the
                // recharge agreement.
                Intent intent = new Intent(ChongZhiActivity.this, WebActivity.class);
                intent.putExtra("title", "充值协议");
                intent.putExtra("canshu", "protocol");
                startActivity(intent);
                break;
        }
    }

    //充值选项列表
    public void getdata() {
        loading();
        // The POST carries no parameters; the option list depends only on the endpoint.
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.pay_money_option, Const.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this,
                true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {

                try {
                    // An empty body shows a network error toast, and the grid stays empty.
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        chongZhiM = gson.fromJson(data, ChongZhiM.class);
                        // Rows are used only when msgcode is "100". Any parse or null error falls
                        // into the catch below and is only printed.
                        if (chongZhiM.getMsgcode().equals("100")) {
                            mDatas.addAll(chongZhiM.getRows());
                            // A new adapter over the same mDatas replaces whatever adapter the
                            // grid had.
                            mAdapter = new ChongzhiAdapter(ChongZhiActivity.this, R.layout.item_chongzhi, mDatas);
                            gvChongzhiXuanxiang.setAdapter(mAdapter);
                        }
                    } else {
                        CommonUtil.showToast(ChongZhiActivity.this, "网络异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj) {
                super.onFinally(obj);
                // Runs after every outcome, so the loading indicator started at the top of getdata
                // is always dismissed.
                ChongZhiActivity.this.dismiss();
            }
        }, true, true);
    }

    /**
     * Draws each preset amount as a grid cell whose background shows whether it is selected.
     */
    public class ChongzhiAdapter extends CommonAdapter<ChongZhiM.RowsBean> {
        public ChongzhiAdapter(Context context, int layoutId, List<ChongZhiM.RowsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, ChongZhiM.RowsBean s) {
            LinearLayout bg = holder.getView(R.id.ll_chonghzibg);
            TextView money = holder.getView(R.id.tv_chongzhi_money);

            // check 1 gives the red background; any other value gives grey, so the grid mirrors
            // the flags set by the click and text listeners.
            if (s.getCheck() == 1)
                bg.setBackgroundResource(R.drawable.chongzhi_bghong);
            else
                bg.setBackgroundResource(R.drawable.chongzhi_bghui);

            // An item name "50" is shown as "50元".
            money.setText(s.getDataItemName() + "元");
        }
    }
}
