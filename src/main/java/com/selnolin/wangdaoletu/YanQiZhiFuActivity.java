/*
 * Shows the fee for extending a rental order and takes payment for it. The order comes from the
 * "info" intent extra; init fills the labels from the order and its first sub-order, and onClick
 * handles invoice selection, the choice among three payment methods and the pay button. An invoice
 * comes back through onActivityResult and is kept in fapiaoid, while zhifutype records the chosen
 * method; both are read when payment starts. The Alipay and balance paths open the success screen
 * themselves, whereas the WeChat path leaves the result to other code through the static Data
 * fields.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.alipay.PayToolyanqi;
import com.selnolin.model.CommonM;
import com.selnolin.model.DingDanList;
import com.selnolin.model.WoDeFaPiaoM;
import com.selnolin.model.ZhiFuM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import net.elretia.tms.R;
import net.elretia.tms.wxpay.WXPayHttpyanqi;

/**
 * The annotated view fields are filled by ButterKnife.bind in onCreate and are null before that
 * call.
 */
public class YanQiZhiFuActivity extends BaseActivity {

    @Bind(R.id.tv_yzhifu_fapiaoname)
    TextView tvZhifuFapiaoname;
    @Bind(R.id.tv_yzhifu_fapiaophone)
    TextView tvZhifuFapiaophone;
    @Bind(R.id.tv_yzhifu_fapiaoadd)
    TextView tvZhifuFapiaoadd;
    @Bind(R.id.ll_yfapiao)
    LinearLayout llFapiao;
    @Bind(R.id.tv_sheqingzhifu_bianhao)
    TextView tvSheqingzhifuBianhao;
    @Bind(R.id.tv_sheqingzhifu_feiyong)
    TextView tvSheqingzhifuFeiyong;
    @Bind(R.id.tv_sheqingzhifu_time)
    TextView tvSheqingzhifuTime;
    @Bind(R.id.tv_sheqingzhifu_zuqi)
    TextView tvSheqingzhifuZuqi;
    @Bind(R.id.tv_sheqingzhifu_yingfeiyong)
    TextView tvSheqingzhifuYingfeiyong;
    @Bind(R.id.img_chaxun_dingdan_chephoto)
    ImageView imgChaxunDingdanChephoto;
    @Bind(R.id.tv_chaxun_dingdan_chename)
    TextView tvChaxunDingdanChename;
    @Bind(R.id.tv_chaxun_dingdan_chetype)
    TextView tvChaxunDingdanChetype;
    @Bind(R.id.tv_sheqingzhifu_yuantime)
    TextView tvSheqingzhifuYuantime;
    @Bind(R.id.tv_sheqingzhifu_yanqitime)
    TextView tvSheqingzhifuYanqitime;
    /**
     * Although its id starts with tv_, this view is a CheckBox, and its checked state decides
     * whether an invoice is attached.
     */
    @Bind(R.id.tv_shenqing_fapiao)
    CheckBox cbFapiao;
    @Bind(R.id.img_weixin)
    ImageView imgWeixin;
    @Bind(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @Bind(R.id.img_yue)
    ImageView imgYue;
    @Bind(R.id.img_yinlian)
    ImageView imgyinlian;
    @Bind(R.id.img_title_right)
    ImageView imgTitleRight;

    /**
     * Request code for the invoice picker, matched again in onActivityResult.
     */
    final int FAPIAO = 1;
    /**
     * Payment method: 0 is WeChat, 1 is Alipay and 2 is account balance. The default of 0 means
     * pressing pay without choosing a method takes the WeChat path.
     */
    int zhifutype = 0;
    /**
     * Null until an invoice is returned or the box is unchecked (which sets it to ""), and it is
     * sent as the invoice id on every payment path.
     */
    private String fapiaoid;
    DingDanList.RowsBean dingdaninfo;
    ZhiFuM zhiFuM;
    CommonM commonM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yan_qi_zhi_fu);
        // Binding has to happen before init, because init writes into the bound views.
        ButterKnife.bind(this);
        changeTitle("延期费用支付");
        AddActivity(this);
        init();
        // Published only after init finishes, so other code reading Data.yanqizhifuactivity sees a
        // screen whose views are filled.
        Data.yanqizhifuactivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of this screen once it is gone, unless a newer one took its place.
        if (Data.yanqizhifuactivity == this) {
            Data.yanqizhifuactivity = null;
        }
    }

    private void init() {
        // Requires a serializable order under "info"; without one, the very next line throws a
        // NullPointerException.
        dingdaninfo = (DingDanList.RowsBean) getIntent().getSerializableExtra("info");
        tvChaxunDingdanChename.setText(dingdaninfo.getCarBandName() + dingdaninfo.getCarBandSubName());
        tvChaxunDingdanChetype.setText(dingdaninfo.getCarBox() + "|" + dingdaninfo.getSeatSize() + "座|" + getauto(dingdaninfo.getCarAuto()));
        // Each sub-order field shown comes from index 0, so the order needs at least one sub-order
        // or init throws.
        tvSheqingzhifuBianhao.setText("订单编号：" + dingdaninfo.getSubOrderList().get(0).getOrderNo());
        tvSheqingzhifuFeiyong.setText("延期费用：" + dingdaninfo.getSubOrderList().get(0).getTotalFee());
        tvSheqingzhifuTime.setText("创建时间：" + dingdaninfo.getCreateDate());
        tvSheqingzhifuZuqi.setText("延期租期：" + dingdaninfo.getSubOrderList().get(0).getDayNum() + "天");
        // The amount shown here is the text that the pay button later copies into the order, e.g.
        // a total fee of 200 becomes "¥200".
        tvSheqingzhifuYingfeiyong.setText("¥" + dingdaninfo.getSubOrderList().get(0).getTotalFee());
        tvSheqingzhifuYuantime.setText("初始用车时间：\n　" + dingdaninfo.getBeginDate() + "　至　" + dingdaninfo.getEndDate());
        // The extension period is taken to run from the order's original end date to the end date
        // of its first sub-order.
        tvSheqingzhifuYanqitime.setText("延期用车时间：\n　" + dingdaninfo.getEndDate() + "　至　" + dingdaninfo.getSubOrderList().get(0).getEndDate());

        ImageLoader.getInstance().displayImage(HttpIp.IMAGE + dingdaninfo.getModelImg(), imgChaxunDingdanChephoto);
        imgTitleRight.setVisibility(View.VISIBLE);
        imgTitleRight.setImageResource(R.drawable.nav_kf_48);
        // The padding is in raw pixels and depends on App.wid; for example, a width of 1080 gets
        // 35 on each side, while 720 gets 25.
        if (App.wid > 800) {
            imgTitleRight.setPadding(35, 35, 35, 35);
        } else {
            imgTitleRight.setPadding(25, 25, 25, 25);
        }
    }

    @OnClick({R.id.tv_shenqing_fapiao, R.id.ll_yfapiao, R.id.bt_shenqing_zhifu, R.id.ll_zhifu_weixin, R.id.ll_zhifu_zhifubao, R.id.ll_zhifu_yue, R.id.ll_zhifu_yinlian, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shenqing_fapiao://发票
                // The checkbox has already toggled when the click arrives, so isChecked gives the
                // new state: checking it opens the picker, and unchecking it hides the invoice and
                // clears the id.
                if (cbFapiao.isChecked()) {
                    Intent intent = new Intent(this, WoDeFaPiaoActivity.class);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, FAPIAO);
                } else {
                    llFapiao.setVisibility(View.GONE);
                    fapiaoid = "";
                }
                break;
            // Tapping the shown invoice opens the picker again so a different invoice can replace
            // it.
            case R.id.ll_yfapiao://发票
                Intent intent = new Intent(this, WoDeFaPiaoActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, FAPIAO);
                break;
            case R.id.ll_zhifu_weixin:
                // Each payment row sets zhifutype and swaps the three check icons so that only the
                // chosen one looks selected; the UnionPay row has a listener but no case here, so
                // its taps change nothing.
                zhifutype = 0;
                imgWeixin.setImageResource(R.drawable.zc_selected_32);
                imgZhifubao.setImageResource(R.drawable.zc_uncheck_32);
                imgYue.setImageResource(R.drawable.zc_uncheck_32);
                break;
            case R.id.ll_zhifu_zhifubao:
                zhifutype = 1;
                imgWeixin.setImageResource(R.drawable.zc_uncheck_32);
                imgZhifubao.setImageResource(R.drawable.zc_selected_32);
                imgYue.setImageResource(R.drawable.zc_uncheck_32);
                break;
            case R.id.ll_zhifu_yue:
                zhifutype = 2;
                imgWeixin.setImageResource(R.drawable.zc_uncheck_32);
                imgZhifubao.setImageResource(R.drawable.zc_uncheck_32);
                imgYue.setImageResource(R.drawable.zc_selected_32);
                break;
            case R.id.bt_shenqing_zhifu://支付
                // The displayed amount text, including the currency sign, is stored on the order
                // before any payment path passes the order on.
                dingdaninfo.setShifukuan(tvSheqingzhifuYingfeiyong.getText().toString());
                switch (zhifutype) {
                    case 0:
                        weixin();
                        break;
                    case 1:
                        zhifubao();
                        break;
                    case 2:
                        zhifu();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data matters here, not resultCode: any returned intent with this
        // request code is read as a chosen invoice.
        if(data!=null) {
            switch (requestCode) {
                case FAPIAO:
                    WoDeFaPiaoM.RowsBean mode = (WoDeFaPiaoM.RowsBean) data.getSerializableExtra("fapiao");
                    llFapiao.setVisibility(View.VISIBLE);
                    tvZhifuFapiaoadd.setText(mode.getAddress() + mode.getAddressDetails());
                    tvZhifuFapiaoname.setText(mode.getNoteTitle());
                    tvZhifuFapiaophone.setText(mode.getMobile());
                    fapiaoid = mode.getNoteId();
                    break;
            }
        }else {
            // With no data, such as when the picker is closed, the checkbox is unchecked only if
            // no invoice is on show yet, so an invoice chosen earlier is kept.
            if(llFapiao.getVisibility() != View.VISIBLE){
                cbFapiao.setChecked(false);
                llFapiao.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pays with the top-level order id, the invoice id and the pay type "Alipay".
     */
    private void zhifubao() {
        PayToolyanqi.getInstance().startPay(YanQiZhiFuActivity.this, new PayToolyanqi.PayCallback() {
            @Override
            public void doWork(String str, boolean flag) {
                // Only the exact string "9000" counts as success; any other value shows the
                // failure toast.
                if (TextUtils.equals("9000", str)) {
                    CommonUtil.showToast(YanQiZhiFuActivity.this, "支付成功！");

                    // On success the success screen gets the order and the "fullPay" option, and
                    // this activity is not finished.
                    Intent intent = new Intent(YanQiZhiFuActivity.this, YuDingChengGongActivity.class);
                    intent.putExtra("payOption", "fullPay");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", dingdaninfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    CommonUtil.showToast(YanQiZhiFuActivity.this, "支付失败！");
                }
            }
        }, new String[]{dingdaninfo.getOrderId(), fapiaoid, "Alipay"});
    }

    private void weixin() {
        // weixin() handles no payment result itself. The order and its pay option are put in the
        // static Data before the payment starts.
        Data.dingdaninfo = dingdaninfo;
        Data.payOption = "fullPay";
        // The argument order (order id, invoice id, pay type) is the same one the Alipay path
        // uses.
        WXPayHttpyanqi.getInstance().WeixinPay(YanQiZhiFuActivity.this, new String[]{dingdaninfo.getOrderId(), fapiaoid, "WxPay"});
    }

    private void zhifu() {
        // The loading indicator shown here is closed in the finally block below, so it closes on
        // success, on failure and on a parse error.
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.paydelay_sub, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        // Unlike the two third-party paths, the balance payment sends the first sub-order's id,
        // not the order's own id.
        mRequest.add("orderId", dingdaninfo.getSubOrderList().get(0).getOrderId());
        mRequest.add("invoiceId", fapiaoid);
        mRequest.add("payType", "Balance");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String result, boolean isCache) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        commonM = gson.fromJson(result, CommonM.class);
                        // Only a msgcode of "100" counts as success; otherwise the server's own
                        // msg is shown.
                        if (commonM.getMsgcode().equals("100")) {
                            CommonUtil.showToast(YanQiZhiFuActivity.this, "支付成功！");
                            Intent intent = new Intent(YanQiZhiFuActivity.this, YuDingChengGongActivity.class);
                            intent.putExtra("payOption", "fullPay");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", dingdaninfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            showToast(commonM.getMsg());
                        }
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    // A malformed response, or one without msgcode, ends up here; the trace is
                    // printed but no toast is shown.
                    e.printStackTrace();
                } finally {
                    dismiss();
                }
            }
        }, true, true);
    }
}
