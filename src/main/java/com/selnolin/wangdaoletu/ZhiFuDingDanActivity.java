/*
 * Shows one order for payment and sends it off through the method and option the user picks.
 * onCreate binds the views, stores the instance in the static Data.dingdanzhifu field and fills
 * the screen from the order passed as the serialized "info" extra. Taps arrive in onClick, which
 * updates the shared fields zhifutype, paytype, yhid and fapiaoid. Coupons are fetched once and
 * then reused, and a fapiao comes back from WoDeFaPiaoActivity through onActivityResult. The
 * confirm button hands those fields to weixin, zhifubao or zhifu, and on success the latter two
 * open YuDingChengGongActivity with the order.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.alipay.PayTool;
import com.selnolin.model.CommonM;
import com.selnolin.model.DingDanList;
import com.selnolin.model.WoDeFaPiaoM;
import com.selnolin.model.YouHuiQuanM;
import com.selnolin.model.ZhiFuM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

import net.elretia.tms.R;
import net.elretia.tms.wxpay.WXPayHttp;

/**
 * Uses mRequest, dialog, loading, dismiss and showToast without declaring them, so they come from
 * BaseActivity.
 */
public class ZhiFuDingDanActivity extends BaseActivity {

    @Bind(R.id.img_title_right)
    ImageView imgTitleRight;
    @Bind(R.id.tv_zhifu_dingdanhao)
    TextView tvZhifuDingdanhao;
    @Bind(R.id.tv_zhifu_dingdanjine)
    TextView tvZhifuDingdanjine;
    @Bind(R.id.tv_zhifu_dingdantime)
    TextView tvZhifuDingdantime;
    @Bind(R.id.tv_zhifu_youhui)
    TextView tvZhifuYouhui;
    @Bind(R.id.tv_zhifu_dingdanzongmoey)
    TextView tvZhifuDingdanzongmoey;
    @Bind(R.id.img_chaxun_dingdan_chephoto)
    ImageView imgChaxunDingdanChephoto;
    @Bind(R.id.tv_chaxun_dingdan_chename)
    TextView tvChaxunDingdanChename;
    @Bind(R.id.tv_chaxun_dingdan_chetype)
    TextView tvChaxunDingdanChetype;
    @Bind(R.id.tv_dingdanzhifu_yongchetime)
    TextView tvDingdanzhifuYongchetime;
    @Bind(R.id.tv_dingdanzhifu_zhu)
    TextView tvDingdanzhifuZhu;
    @Bind(R.id.tv_dingdanzhifu_zhifumoney)
    TextView tv_dingdanzhifu_zhifumoney;
    @Bind(R.id.tv_dingdanzhifu_zhumoney)
    TextView tvDingdanzhifuZhumoney;
    @Bind(R.id.tv_zhifufangshi)
    TextView tvZhifufangshi;
    @Bind(R.id.img_zhifutype)
    ImageView imgZhifutype;
    @Bind(R.id.rl_zhifufangshi)
    RelativeLayout rl_zhifu;
    @Bind(R.id.ll_zhifu)
    LinearLayout ll_zhifu;
    @Bind(R.id.cb_fapiaokaiguan)
    CheckBox cbFapiaokaiguan;
    @Bind(R.id.tv_zhifu_fapiaoname)
    TextView tvZhifuFapiaoname;
    @Bind(R.id.tv_zhifu_fapiaophone)
    TextView tvZhifuFapiaophone;
    @Bind(R.id.tv_zhifu_fapiaoadd)
    TextView tvZhifuFapiaoadd;
    @Bind(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @Bind(R.id.img_weixin)
    ImageView imgWeixin;
    @Bind(R.id.img_zhifubao)
    ImageView imgZhifubao;
    @Bind(R.id.img_yinlian)
    ImageView imgyinlian;
    @Bind(R.id.img_pyh)
    ImageView img_pyh;
    @Bind(R.id.img_yue)
    ImageView imgYue;
    @Bind(R.id.img_pweixin)
    ImageView imgWeixinp;
    @Bind(R.id.img_pzhifubao)
    ImageView imgZhifubaop;
    @Bind(R.id.img_pyue)
    ImageView imgYuep;
    @Bind(R.id.img_pyinlian)
    ImageView imgyinlianp;
    @Bind(R.id.ll_fapiao)
    LinearLayout llFapiao;


    /**
     * Read once in init. setShifukuan changes it on confirm, and it is then passed to the success
     * screen or copied into Data.dingdaninfo.
     */
    private DingDanList.RowsBean dingdaninfo;
    private PopupWindow mPopWin;
    ZhiFuM zhiFuM;
    /**
     * Becomes non-null once a coupon reply has been parsed; the coupon row checks this to decide
     * between fetching and reopening the stored list.
     */
    YouHuiQuanM youHuiQuanM;
    CommonM commonM;
    /**
     * Request code for WoDeFaPiaoActivity, matched in onActivityResult.
     */
    final int FAPIAO = 1;
    /**
     * Method code: 0, 1 or 2 selects the branch taken on confirm. The value -1 is set only by
     * daodian and makes method taps and the coupon row show a toast instead.
     */
    int zhifutype = 0;
    /**
     * Fetched coupons plus one trailing extra row. Each successful fetch appends to it and nothing
     * clears it.
     */
    ArrayList<YouHuiQuanM.RowsBean> yhdata = new ArrayList<>();
    /**
     * Coupon id sent with every payment path; it stays null until a row is picked in showpopu.
     */
    String yhid;
    /**
     * Sent as payOption. The starting value "depoPay" matches the amount dingDanInfo first shows,
     * getAdvanceRend, which is the same pair the deposit radio button sets.
     */
    String paytype = "depoPay";
    /**
     * Set from the chosen fapiao in onActivityResult and reset when the checkbox is unchecked; it
     * stays null if neither happens.
     */
    String fapiaoid;


    /**
     * ButterKnife.bind must follow setContentView because every bound id is required. init comes
     * last because it writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_fu_ding_dan);
        ButterKnife.bind(this);
        changeTitle("支付订单");
        AddActivity(this);
        // Static handle that lets other classes reach this screen while it is alive.
        Data.dingdanzhifu = this;
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of this screen once it is gone, unless a newer one took its place.
        if (Data.dingdanzhifu == this) {
            Data.dingdanzhifu = null;
        }
    }

    private void init() {
        // If the "info" extra is missing, dingdaninfo is null and dingDanInfo throws on its first
        // getter.
        dingdaninfo = (DingDanList.RowsBean) getIntent().getSerializableExtra("info");
        dingDanInfo();
    }


    private void dingDanInfo() {

        tvZhifuDingdanhao.setText("订单编号：" + dingdaninfo.getOrderNo());
        tvZhifuDingdantime.setText("创建时间：" + dingdaninfo.getCreateDate());
        tvZhifuDingdanjine.setText("总金额：¥" + dingdaninfo.getTotalFee());
        tvZhifuYouhui.setText("优    惠：¥" + dingdaninfo.getDiscountFee());
        // Both fees must be numeric strings, otherwise parseDouble throws before the screen is
        // filled. Example: "300.0" minus "50.0" is 250.0, which is shown with two decimals as
        // "¥250.00".
        Double money = Double.parseDouble(dingdaninfo.getTotalFee()) - Double.parseDouble(dingdaninfo.getDiscountFee());
        tvZhifuDingdanzongmoey.setText("¥" + String.format("%.2f", money));
        tvChaxunDingdanChename.setText(dingdaninfo.getCarBandName() + dingdaninfo.getCarBandSubName());
        tvChaxunDingdanChetype.setText(dingdaninfo.getCarBox() + "|" + dingdaninfo.getSeatSize() + "|座" + getauto(dingdaninfo.getCarAuto()));
        tvDingdanzhifuYongchetime.setText("用车时间：" + dingdaninfo.getBeginDate());
        tv_dingdanzhifu_zhifumoney.setText("¥" + dingdaninfo.getAdvanceRend());
        // The URL is HttpIp.IMAGE with the model image path appended directly, so that path has to
        // be relative to the base.
        ImageLoader.getInstance().displayImage(HttpIp.IMAGE + dingdaninfo.getModelImg(), imgChaxunDingdanChephoto);

    }

    /**
     * Dispatches on view id. The cases share state only through zhifutype, paytype, yhid and
     * fapiaoid, which the confirm case then reads.
     */
    @OnClick({R.id.img_title_right, R.id.rl_zhifufangshi, R.id.cb_fapiaokaiguan, R.id.bt_zhifu_queren, R.id.ll_youhuiquan, R.id.ll_zhifu_weixin, R.id.ll_zhifu_zhifubao, R.id.ll_zhifu_yinlian, R.id.ll_zhifu_yue, R.id.ll_fapiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_zhifufangshi:
                // showzhifu creates a new mPopWin on every tap, so the dismiss listener must be
                // attached after that call; it restores the row background when this popup closes.
                rl_zhifu.setBackgroundResource(R.drawable.zhifu_poputoubg);
                showzhifu();
                mPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rl_zhifu.setBackgroundResource(R.drawable.zhifu_xuangkuang_bg);
                    }
                });

                break;
            case R.id.cb_fapiaokaiguan:
                // Checking the box opens WoDeFaPiaoActivity. Unchecking hides the block and resets
                // fapiaoid, so the next payment no longer carries the earlier id.
                if (cbFapiaokaiguan.isChecked()) {
                    Intent intent = new Intent(this, WoDeFaPiaoActivity.class);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent, FAPIAO);
                } else {
                    llFapiao.setVisibility(View.GONE);
                    fapiaoid = "";
                }
                break;
            case R.id.ll_fapiao:
                // Tapping the visible block picks again without touching the checkbox.
                Intent intent = new Intent(this, WoDeFaPiaoActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, FAPIAO);
                break;
            case R.id.ll_youhuiquan:
                // Coupons are blocked in the -1 state. Otherwise the first tap fetches and later
                // taps reopen the stored yhdata.
                if (zhifutype == -1) {
                    showToast("暂不能使用优惠券");
                } else if (youHuiQuanM != null) {
                    showpopu();
                } else {
                    getyouhuiquan();
                }
                break;
            case R.id.bt_zhifu_queren:
                // The amount text is written onto the order before dispatch so the success screen
                // carries it. With -1 the order gets the fixed text and no case below matches, so
                // no payment call is made.
                if (zhifutype == -1) {
                    dingdaninfo.setShifukuan("到店支付");
                } else {
                    dingdaninfo.setShifukuan(tv_dingdanzhifu_zhifumoney.getText().toString());
                }
                // Example: after tapping the yue row zhifutype is 2, so zhifu posts payType
                // "Balance". Codes 0 and 1 take the separate weixin and zhifubao flows instead.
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
            case R.id.ll_zhifu_weixin:
                // Each method row is ignored while zhifutype is -1. Otherwise it records its code
                // and moves the selected mark to its own image.
                if (zhifutype == -1) {
                    showToast("您选择的到店付款");
                } else {
                    zhifutype = 0;
                    imgWeixin.setImageResource(R.drawable.zc_selected_32);
                    imgZhifubao.setImageResource(R.drawable.zc_uncheck_32);
                    imgyinlian.setImageResource(R.drawable.zc_uncheck_32);
                    imgYue.setImageResource(R.drawable.zc_uncheck_32);
                }
                break;
            case R.id.ll_zhifu_zhifubao:
                if (zhifutype == -1) {
                    showToast("您选择的到店付款");
                } else {
                    zhifutype = 1;
                    imgWeixin.setImageResource(R.drawable.zc_uncheck_32);
                    imgZhifubao.setImageResource(R.drawable.zc_selected_32);
                    imgYue.setImageResource(R.drawable.zc_uncheck_32);
                    imgyinlian.setImageResource(R.drawable.zc_uncheck_32);
                }
                break;
            case R.id.ll_zhifu_yue:
                if (zhifutype == -1) {
                    showToast("您选择的到店付款");
                } else {
                    zhifutype = 2;
                    imgWeixin.setImageResource(R.drawable.zc_uncheck_32);
                    imgZhifubao.setImageResource(R.drawable.zc_uncheck_32);
                    imgYue.setImageResource(R.drawable.zc_selected_32);
                    imgyinlian.setImageResource(R.drawable.zc_uncheck_32);
                }
                break;
        }
    }

    /**
     * Posts the order with coupon, fapiao, option and payType to HttpIp.pay_sub, using the stored
     * token. Confirm calls it only when zhifutype is 2, so from there it always sends "Balance".
     */
    private void zhifu() {
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.pay_sub, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("orderId", dingdaninfo.getOrderId());
        mRequest.add("couponId", yhid);
        mRequest.add("invoiceId", fapiaoid);
        mRequest.add("payOption", paytype);
        switch (zhifutype) {
            case 0:
                mRequest.add("payType", "WxPay");
                break;
            case 1:
                mRequest.add("payType", "Alipay");
                break;
            case 2:
                mRequest.add("payType", "Balance");
                break;
        }
        // A msgcode of "100" counts as success: the returned object is saved under the "balance"
        // preference and the success screen opens with the order and payOption. Any other code
        // shows the server's msg, and parse errors are only printed.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        commonM = gson.fromJson(data, CommonM.class);
                        if (commonM.getMsgcode().equals("100")) {
                            PreferencesUtils.putString(ZhiFuDingDanActivity.this, "balance", commonM.getObject());
                            CommonUtil.showToast(ZhiFuDingDanActivity.this, "支付成功！");
                            Intent intent = new Intent(ZhiFuDingDanActivity.this, YuDingChengGongActivity.class);
                            Bundle bundle = new Bundle();
                            intent.putExtra("payOption",paytype);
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
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj) {
                super.onFinally(obj);
                dismiss();
            }
        }, true, true);
    }

    private void zhifubao() {
        // Passes the same five values as zhifu's form, in the order order id, coupon, fapiao,
        // "Alipay", pay option. The callback opens the success screen the same way zhifu does,
        // with no server call of its own.
        PayTool.getInstance().startPay(this, new PayTool.PayCallback() {
            @Override
            public void doWork(String result, boolean isOk) {
                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals("9000", result)) {
                    CommonUtil.showToast(ZhiFuDingDanActivity.this, "支付成功！");

                    Intent intent = new Intent(ZhiFuDingDanActivity.this, YuDingChengGongActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putSerializable("info", dingdaninfo);
                    intent.putExtra("payOption",paytype);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    CommonUtil.showToast(ZhiFuDingDanActivity.this, "支付失败！");
                }
            }
        }, new String[]{dingdaninfo.getOrderId(), yhid, fapiaoid, "Alipay",paytype});
    }

    private void weixin() {
        // No callback is passed here, so the order and option are first copied into static Data
        // fields. The array has the same layout as in zhifubao, with "WxPay" instead.
        Data.dingdaninfo = dingdaninfo;
        Data.payOption = paytype;
        WXPayHttp.getInstance().WeixinPay(this, new String[]{dingdaninfo.getOrderId(), yhid, fapiaoid, "WxPay",paytype});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
            switch (requestCode) {
                case FAPIAO:
                    WoDeFaPiaoM.RowsBean rowsBean = (WoDeFaPiaoM.RowsBean) data.getSerializableExtra("fapiao");
                    llFapiao.setVisibility(View.VISIBLE);
                    tvZhifuFapiaoadd.setText(rowsBean.getAddress() + rowsBean.getAddressDetails());
                    tvZhifuFapiaoname.setText(rowsBean.getNoteTitle());
                    tvZhifuFapiaophone.setText(rowsBean.getMobile());
                    fapiaoid = rowsBean.getNoteId();
                    break;
            }
        else {
            if (llFapiao.getVisibility() != View.VISIBLE) {
                cbFapiaokaiguan.setChecked(false);
                llFapiao.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a bottom dialog over yhdata, ticking a row's checkbox when its getChek() is 1. It
     * replaces the inherited dialog field, which doclick and the item listener both close.
     */
    public void showpopu() {
        View view = View.inflate(this, R.layout.popu_youhuiquan, null);
        ListView listview = view.findViewById(R.id.list_youhui);
        listview.setAdapter(new CommonAdapter<YouHuiQuanM.RowsBean>
                (ZhiFuDingDanActivity.this, R.layout.item_chexingshaixuan, yhdata) {
            @Override
            public void convert(ViewHolder holder, YouHuiQuanM.RowsBean rowsBean) {
                CheckBox box = holder.getView(R.id.cb_item_chexingshaixuan);
                box.setText(rowsBean.getTitle());
                if (rowsBean.getChek() == 1) {
                    box.setChecked(true);
                } else {
                    box.setChecked(false);
                }
            }
        });

        dialog = new BottomBaseDialog(this) {
            @Override
            public View onCreateView() {
                return view;
            }

            @Override
            public void setUiBeforShow() {

            }
        };
        dialog.show();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvYouhuiquan.setText(yhdata.get(position).getTitle());
                // Picking the trailing row that getyouhuiquan appends copies its empty id,
                // replacing any coupon chosen before.
                yhid = yhdata.get(position).getCouponUserInfoId();
                dialog.dismiss();
            }
        });
    }


    /**
     * Enters the -1 state: every method icon gets its alternate drawable and the weixin, zhifubao
     * and yue marks are cleared. onClick then rejects method and coupon taps until feidaodian
     * runs.
     */
    public void daodian() {
        imgWeixin.setImageResource(R.drawable.zc_uncheck_32);
        imgZhifubao.setImageResource(R.drawable.zc_uncheck_32);
        imgYue.setImageResource(R.drawable.zc_uncheck_32);
        imgWeixinp.setImageResource(R.drawable.zhifu_wx_hui_72);
        imgZhifubaop.setImageResource(R.drawable.zhifu_zfb_hui_72);
        imgYuep.setImageResource(R.drawable.zhifu_ye_hui_72);
        imgyinlianp.setImageResource(R.drawable.zhifu_yhk_hui_72);
        img_pyh.setImageResource(R.drawable.zhifu_yh_hui_72);
        zhifutype = -1;
    }

    /**
     * Leaves the -1 state and selects method 0, its mark included. Both options in showzhifu call
     * it, so choosing an option also resets any earlier method choice to 0.
     */
    public void feidaodian() {
        imgWeixin.setImageResource(R.drawable.zc_selected_32);
        imgZhifubao.setImageResource(R.drawable.zc_uncheck_32);
        imgYue.setImageResource(R.drawable.zc_uncheck_32);
        imgWeixinp.setImageResource(R.drawable.zhifu_wx_72);
        imgZhifubaop.setImageResource(R.drawable.zhifu_zfb_72);
        imgYuep.setImageResource(R.drawable.zhifu_ye_72);
        imgyinlianp.setImageResource(R.drawable.zhifu_yhk_72);
        img_pyh.setImageResource(R.drawable.zhifu_yh_72);
        zhifutype = 0;
    }


    /**
     * Fetches page 1 with useState 0. youHuiQuanM is assigned before the msgcode check, so any
     * parsed reply stops later taps from fetching again. With "100" the rows are appended,
     * followed by one extra row with an empty id, and the list opens.
     */
    public void getyouhuiquan() {
        loading();
        mRequest = NoHttp.createStringRequest(HttpIp.coupon_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("useState", 0);
        mRequest.add("page", 1);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        youHuiQuanM = gson.fromJson(data, YouHuiQuanM.class);
                        if (youHuiQuanM.getMsgcode().equals("100")) {
                            yhdata.addAll(youHuiQuanM.getRows());
                            YouHuiQuanM.RowsBean rowsBean = new YouHuiQuanM.RowsBean();
                            rowsBean.setTitle("不使用优惠券");
                            rowsBean.setCouponUserInfoId("");
                            yhdata.add(rowsBean);
                            showpopu();
                        } else {
                            showToast("暂无可用的优惠券");
                        }
                    } else {
                        showToast("请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the indicator even when parsing throws.
                    dismiss();
                }
            }
        }, true, true);
    }


    /**
     * Closes the coupon dialog; showpopu must have assigned dialog before this runs.
     */
    public void doclick(View view) {
        dialog.dismiss();
    }


    /**
     * Pre-checks the radio button whose label equals the current tvZhifufangshi text; any other
     * text leaves both unchecked.
     */
    public void showzhifu() {
        LinearLayout llLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.popu_zhifu, null);
        RadioButton dingjin = llLayout.findViewById(R.id.rb_dingjin);
        RadioButton que = llLayout.findViewById(R.id.rb_que);

        switch (tvZhifufangshi.getText().toString()) {
            case "定金支付":
                dingjin.setChecked(true);
                break;
            case "全额支付":
                que.setChecked(true);
                break;
        }

        // Focusable and outside-touchable, so a tap elsewhere closes the popup and fires the
        // dismiss listener set in onClick.
        mPopWin = new PopupWindow(llLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWin.setFocusable(true);
        mPopWin.setOutsideTouchable(true);


        // On older platform versions a popup needs a background drawable, even one wrapping a null
        // bitmap, before outside touches or the back key can dismiss it.
        mPopWin.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWin.update();
        mPopWin.showAsDropDown(rl_zhifu);

        dingjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with getAdvanceRend "100", the amount reads "¥100" and payOption
                // becomes "depoPay". feidaodian then resets the method to 0.
                paytype = "depoPay";
                tvDingdanzhifuZhumoney.setVisibility(View.VISIBLE);
                tvDingdanzhifuZhumoney.setText("注：每天每辆车定金50元，不限车型。");
                ll_zhifu.setVisibility(View.VISIBLE);
                tvZhifufangshi.setText("定金支付");
                tv_dingdanzhifu_zhifumoney.setText("¥" + dingdaninfo.getAdvanceRend());
                mPopWin.dismiss();
                feidaodian();
            }
        });

        que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full payment shows getTotalFee rather than the discounted total computed in
                // dingDanInfo, and hides the note line.
                paytype = "fullPay";
                tvDingdanzhifuZhumoney.setVisibility(View.GONE);
                tv_dingdanzhifu_zhifumoney.setText("¥" + dingdaninfo.getTotalFee());
                ll_zhifu.setVisibility(View.VISIBLE);
                tvZhifufangshi.setText("全额支付");
                mPopWin.dismiss();
                feidaodian();
            }
        });

    }

}
