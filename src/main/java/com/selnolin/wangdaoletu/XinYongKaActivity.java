/*
 * Shows one credit card's details and lets the user either add a card or delete an existing one,
 * chosen by the intent extra "type". With "0" the form is locked, the card named by the "id" extra
 * is loaded from the server with its numbers masked, and the title action asks before deleting it;
 * any other value leaves the form editable, with bank and expiry pickers and a save button that
 * validates and posts the card. Bank names are fetched into yinHangListM and shown in a bottom
 * wheel dialog, and picker results come back through doclick, which writes them into the labels
 * and into yinhangName. Every request calls loading() first and dismiss() in its finally block.
 */
package com.selnolin.wangdaoletu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;
import com.selnolin.model.MyXinYongKaM;
import com.selnolin.model.YinHangListM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.selnolin.wheelview.WheelView;
import com.selnolin.wheelview.adapter.ArrayWheelAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import net.elretia.tms.R;

/**
 * 信用卡
 */
public class XinYongKaActivity extends BaseActivity {


    @Bind(R.id.tv_xinyongka_yinhang)
    TextView tvXinyongkaYinhang;
    @Bind(R.id.et_xinyongka_haoma)
    EditText zhengjianhao;
    @Bind(R.id.et_xinyongka_anquanma)
    EditText etXinyongkaAnquanma;
    @Bind(R.id.tv_xinyongka_youxiaoqi)
    TextView tvXinyongkaYouxiaoqi;
    @Bind(R.id.et_xinyongka_name)
    EditText etXinyongkaName;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.bt_xinyongka_baocun)
    Button btXinyongkaBaocun;
    @Bind(R.id.et_xinyongka_kahao)
    EditText et_yinhangkahao;
    /**
     * Null until a successful fetch and reset to null when the server rejects it. Its rows are in
     * the same order as the bank wheel's items.
     */
    YinHangListM yinHangListM;
    /**
     * Wheel of the latest bank picker; each showpopu call reassigns it, and doclick reads its
     * selection.
     */
    WheelView yinhang;
    WheelView wv_nian;
    WheelView wv_fen;
    /**
     * Holds the most recent parsed response of save, delete or getdata; each call overwrites it.
     */
    MyXinYongKaM myXinYongKaM;
    String yinhangName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_yong_ka);
        ButterKnife.bind(this);
        changeTitle("信用卡");
        AddActivity(this);
        Data.poputype=0;
        // In this mode the save button is hidden, the four text inputs are disabled and the title
        // action becomes a delete button, then the stored card is fetched.
        if (getIntent().getStringExtra("type").equals("0")){
            btXinyongkaBaocun.setVisibility(View.GONE);
            et_yinhangkahao.setEnabled(false);
            etXinyongkaName.setEnabled(false);
            etXinyongkaAnquanma.setEnabled(false);
            zhengjianhao.setEnabled(false);
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setText("删除");
            getdata();
        };
    }

    @OnClick({R.id.tv_xinyongka_yinhang, R.id.tv_title_right, R.id.tv_xinyongka_youxiaoqi, R.id.bt_xinyongka_baocun})
    public void onClick(View view) {
        // The delete prompt is handled before the mode check. Its first button only closes the
        // dialog; the second starts delete without closing it, and on success delete finishes the
        // activity.
        if (view.getId()==R.id.tv_title_right){
            final NormalDialog dialog = new NormalDialog(this);
            dialog.content("是否确定删除信用卡?")//
                    .showAnim(new BounceTopEnter())//
                    .dismissAnim(new SlideBottomExit())//
                    .show();
            dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            delete();
                        }
                    });
        };
        // In the "0" mode every other click is ignored, so the pickers and the save button do
        // nothing there.
        if (!getIntent().getStringExtra("type").equals("0")){
            switch (view.getId()) {
                case R.id.tv_xinyongka_yinhang:
                    // The bank list is fetched on first use and, once loaded, kept. Later taps build
                    // the picker from the kept list without another request.
                    if (yinHangListM!=null){
                        showpopu().show();
                    }else {
                        getyinhang();
                    };

                    break;
                case R.id.tv_xinyongka_youxiaoqi:
                    showpopuyouxiaoqi().show();
                    break;
                // Checks run in a fixed order, and the first failure shows its toast and breaks
                // out, so save runs only when all six pass.
                case R.id.bt_xinyongka_baocun:
                    if (isBlank(tvXinyongkaYinhang)) {
                        showToast("请选择开户银行");
                        break;
                    };
                    if (isBlank(etXinyongkaAnquanma)) {
                        showToast("请输入安全码");
                        break;
                    };
                    // Only the length is checked: a 15-character entry is rejected, while 16 or
                    // more characters pass.
                    if (et_yinhangkahao.getText().toString().length() < 16) {
                        showToast("请输入正确的卡号,不小于16位");
                        break;
                    }
                    if (isBlank(etXinyongkaName)) {
                        showToast("请输入持卡人姓名");
                        break;
                    };
                    if (isBlank(tvXinyongkaYouxiaoqi)) {
                        showToast("请选择有效期");
                        break;
                    };
                    if (isBlank(zhengjianhao)) {
                        showToast("请输入证件号");
                        break;
                    }
                    save();
                    break;
            }
        }
    }

    /**
     * Posts the form to the add-card endpoint with the token header. A msgcode of "100" sets
     * RESULT_OK and closes the activity, any other code shows the server's message, and an empty
     * body shows a failure toast. Parse errors are only logged.
     */
    private void save() {
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.bankcard_add, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this,"token"));
        // yinhangName is the bank name picked in doclick. It stays "" until a bank is picked.
        mRequest.add("bankName",yinhangName);
        mRequest.add("cardNo", et_yinhangkahao.getText().toString());
        mRequest.add("safetyCode",etXinyongkaAnquanma.getText().toString());
        mRequest.add("validDate",tvXinyongkaYouxiaoqi.getText().toString());
        mRequest.add("cardHolderName",etXinyongkaName.getText().toString());
        // The document type is always sent as "1".
        mRequest.add("papersType","1");
        mRequest.add("papersCardNo",zhengjianhao.getText().toString());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2<String>(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        myXinYongKaM = gson.fromJson(data, MyXinYongKaM.class);
                        if (myXinYongKaM.getMsgcode().equals("100")) {
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            showToast(myXinYongKaM.getMsg());
                        }
                    } else {
                        CommonUtil.showToast(XinYongKaActivity.this, "请求失败");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }

            }
        }, true, true);
    }
    /**
     * Posts the "id" extra to the delete endpoint. Only msgcode "100" has a visible effect
     * (RESULT_OK and finish); other codes just dismiss the loading indicator and show nothing.
     */
    private void delete() {
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.bankcard_delete, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this,"token"));
        mRequest.add("bankCardId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2<String>(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        myXinYongKaM = gson.fromJson(data, MyXinYongKaM.class);
                        if (myXinYongKaM.getMsgcode().equals("100")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        CommonUtil.showToast(XinYongKaActivity.this, "请求失败");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }

            }
        }, true, true);
    }
    /**
     * Loads the stored card named by the "id" extra and fills the locked form. It is called from
     * onCreate in the "0" mode.
     */
    public void getdata() {
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.get_bankcard, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this,"token"));
        mRequest.add("bankCardId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2<String>(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        myXinYongKaM = gson.fromJson(data, MyXinYongKaM.class);
                        if (myXinYongKaM.getMsgcode().equals("100")) {
                            try {

                                tvXinyongkaYinhang.setText(myXinYongKaM.getObject().getBankName());
                                etXinyongkaAnquanma.setText(myXinYongKaM.getObject().getSafetyCode());
                                tvXinyongkaYouxiaoqi.setText(myXinYongKaM.getObject().getValidDate() );
                                etXinyongkaName.setText(myXinYongKaM.getObject().getCardHolderName());
                                StringBuffer zhengjianBuffer = new StringBuffer(myXinYongKaM.getObject().getPapersCardNo());
                                // Masking keeps the first four and the last three characters with
                                // eight asterisks between, whatever the length: "1234567890123456"
                                // shows as "1234********456". A value shorter than four characters
                                // throws here, and the fields after it stay empty.
                                zhengjianhao.setText(zhengjianBuffer.substring(0,4)+"********"+zhengjianBuffer.substring(zhengjianBuffer.length()-3,zhengjianBuffer.length()));
                                StringBuffer kahaoBuffer = new StringBuffer(myXinYongKaM.getObject().getCardNo());
                                // The card number gets the same masking. The shown text is not the
                                // real number, and the field was disabled in onCreate, so it is
                                // not edited.
                                et_yinhangkahao.setText(kahaoBuffer.substring(0,4)+"********"+kahaoBuffer.substring(kahaoBuffer.length()-3,kahaoBuffer.length()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        CommonUtil.showToast(XinYongKaActivity.this, "请求失败");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }

            }
        }, true, true);
    }

    /**
     * Fetches the bank name list without a token header and opens the picker on success. A
     * rejected response clears yinHangListM so the next tap fetches again.
     */
    public void getyinhang() {
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.get_bankname, Const.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2<String>(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        yinHangListM = gson.fromJson(data, YinHangListM.class);
                        if (yinHangListM.getMsgcode().equals("100")) {
                            showpopu().show();
                        } else {
                            yinHangListM = null;
                            CommonUtil.showToast(XinYongKaActivity.this, "请求失败");
                        }
                    } else {
                        CommonUtil.showToast(XinYongKaActivity.this, "请求失败");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                }

            }
        }, true, true);
    }

    /**
     * Inflates a fresh picker layout on each call and replaces the shared yinhang and dialog
     * fields, so doclick reads the most recently built picker. Names are copied in rows order, so
     * wheel index i is rows.get(i): with three rows the array holds three names, and selecting the
     * second item means rows.get(1). yinHangListM must be non-null here.
     */
    public BottomBaseDialog showpopu() {
        final View view = View.inflate(this, R.layout.popu_yinhang, null);
        yinhang = view.findViewById(R.id.wl_yinhang);
        dialog = new BottomBaseDialog(this) {
            @Override
            public View onCreateView() {
                return view;
            }

            @Override
            public void setUiBeforShow() {

            }
        };
        String[] list = new String[yinHangListM.getRows().size()];
        for (int i = 0; i < yinHangListM.getRows().size(); i++) {
            list[i] = yinHangListM.getRows().get(i).getDataItemName();
        }
        ArrayWheelAdapter<String> yinhangkawv = new ArrayWheelAdapter<String>(this, list);
        yinhang.setViewAdapter(yinhangkawv);
        yinhangkawv.setTextSize(15);
        return dialog;
    }

    /**
     * Builds the expiry picker. Data.NianData() and Data.RiData() run first because the two
     * adapters below read Data.nianData and Data.riData straight after. The wl_ymd wheel shows
     * nianData and the wl_hour wheel shows riData, and neither wraps around at its ends.
     */
    public BottomBaseDialog showpopuyouxiaoqi() {
        Data.NianData();
        Data.RiData();
        // The inflated layout goes into the shared view field. The dialog's onCreateView reads
        // that field, not a local copy, when it builds, so it shows whatever view holds at that
        // moment.
        view = View.inflate(this, R.layout.popu_time, null);
        wv_nian = view.findViewById(R.id.wl_ymd);
        wv_fen = view.findViewById(R.id.wl_hour);
        ((TextView) view.findViewById(R.id.popu_time_title)).setText("有效期");
        dialog = new BottomBaseDialog(this) {
            @Override
            public View onCreateView() {
                return XinYongKaActivity.this.view;
            }

            @Override
            public void setUiBeforShow() {

            }
        };
        ArrayWheelAdapter<String> nianAdapter = new ArrayWheelAdapter<>(this, Data.nianData);

        wv_nian.setViewAdapter(nianAdapter);
        nianAdapter.setTextColor(getResources().getColor(R.color.black));
        wv_nian.setCyclic(false);

        ArrayWheelAdapter<String> riAdapter = new ArrayWheelAdapter<>(this, Data.riData);
        wv_fen.setViewAdapter(riAdapter);
        wv_fen.setCyclic(false);
        riAdapter.setTextColor(getResources().getColor(R.color.black));
        return dialog;
    }

    /**
     * Handles the buttons of both picker layouts. Both cancel ids call popudia(); the OK ids copy
     * the current selection into the form and dismiss the shared dialog.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.popu_time_no:
            case R.id.popu_yinhang_no:
                popudia();
                break;
            case R.id.popu_time_ok:
                // The expiry text joins the two selected items, turns "年" into "-" and then drops
                // "月"; for example, items "X年" and "Y月" become "X-Y".
                String youxiaoqi = (Data.nianData[wv_nian.getCurrentItem()] +
                        Data.riData[wv_fen.getCurrentItem()]).replace("年","-");
                tvXinyongkaYouxiaoqi.setText(youxiaoqi.replace("月",""));
                dialog.dismiss();
                break;
            case R.id.popu_yinhang_ok:
                try {
                    // The rows index matches the wheel index because showpopu filled the wheel in
                    // rows order. If the lookup fails, the exception is only logged and neither
                    // the label nor yinhangName changes, yet the dialog still closes.
                    tvXinyongkaYinhang.setText(yinHangListM.getRows().get(yinhang.getCurrentItem()).getDataItemName());
                    yinhangName=yinHangListM.getRows().get(yinhang.getCurrentItem()).getDataItemName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
