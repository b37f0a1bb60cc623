/*
 * Shows one order, passed in the launching Intent under "info", and offers the actions that fit
 * its status. onCreate binds the views and calls info, which fills the texts, car image and two
 * fee lists from the order. info then calls buttonShow with the label getstatus maps the status
 * code to, and finally hides the button row for codes outside a fixed set. onClick routes the four
 * bound buttons: cancel either confirms and calls delete or calls putquxiao; delay warns and then
 * opens YanQiHuanCheActivity; pay opens one of two payment screens. putquxiao keeps the server
 * reply in commonM, which QUxiaoBaseDialog shows before it retries with go set to 1.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.View.MyListView;
import com.selnolin.model.CommonM;
import com.selnolin.model.DingDanList;
import com.selnolin.model.JiaGeMingXi;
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

import net.elretia.tms.R;

public class DingDanInfoActivity extends BaseActivity {

    /**
     * Row holding the action buttons. info and buttonShow both set its visibility, and the last
     * write wins.
     */
    @Bind(R.id.ll_aniu_dzhuangtai)
    LinearLayout ll_anniu;
    @Bind(R.id.tv_dingdaninfo_zhuangtai)  //订单状态
    TextView tvDingdaninfoZhuangtai;
    /**
     * Fee summary block; buttonShow hides it for several statuses.
     */
    @Bind(R.id.ll_feedetails)
    LinearLayout LLfeedetails;
    /**
     * Refund block, made visible only for a cancelled order that has a returnFee.
     */
    @Bind(R.id.ll_tuikuan)
    LinearLayout LLTuikuan;
    /**
     * Shows the paid amount in the cancelled-with-refund case.
     */
    @Bind(R.id.tv_shifu_shu1)
    TextView tvshu1;
    @Bind(R.id.tv_yanqi)
    TextView tvyanqi;
    /**
     * tvShiFu holds the payment label and tvShiFuShu the amount; buttonShow sets both according to
     * status and pay option.
     */
    @Bind(R.id.tv_shifuText)
    TextView tvShiFu;
    @Bind(R.id.tv_shifu_shu)
    TextView tvShiFuShu;
    @Bind(R.id.list_dingdan_mingxi)
    MyListView listvorder;          //订单明细
    @Bind(R.id.tv_dingdaninfo_quchezhengjian)
    TextView tvDingdaninfoQuchezhengjian;    //取车证件
    @Bind(R.id.tv_dingdaninfo_quxiao)
    TextView tvDingdaninfoQuxiao;   //取消
    @Bind(R.id.tv_dingdaninfo_yanqi)
    TextView tvDingdaninfoYanqi;    //延期
    @Bind(R.id.tv_dingdaninfo_quxiaoyanqi)
    TextView tvDingdaninfoQuxiaoyanqi;        //取消延期
    @Bind(R.id.tv_dingdaninfo_fukuan)
    TextView tvDingdaninfoFukuan;               //付款
    @Bind(R.id.tv_dingdaninfo_bianhao)
    TextView tvDingdaninfoBianhao;              //订单编号
    @Bind(R.id.img_chaxun_dingdan_chephoto)
    ImageView imgChaxunDingdanChephoto;      //车辆图片
    @Bind(R.id.tv_chaxun_dingdan_chename)
    TextView tvChaxunDingdanChename;        //车辆品牌
    @Bind(R.id.tv_chaxun_dingdan_chetype)
    TextView tvChaxunDingdanChetype;      //车辆类型
    @Bind(R.id.tv_duanzu_quchetime)
    TextView tvDuanzuQuchetime;          //取车短租时间
    @Bind(R.id.tv_quche_zhou)
    TextView tvQucheZhou;                   //取车周几
    @Bind(R.id.tv_tianshu)
    TextView tvTianshu;                     //租期天数
    @Bind(R.id.tv_duanzu_huanchetime)
    TextView tvDuanzuHuanchetime;       //还车短租时间
    @Bind(R.id.tv_huanchezhou)
    TextView tvHuanchezhou;              //还车周几
    @Bind(R.id.tv_dingdaninfo_quchemendian)
    TextView tvDingdaninfoQuchemendian;          //取车门店
    @Bind(R.id.tv_dingdaninfo_huanchemendian)
    TextView tvDingdaninfoHuanchemendian;         //还车门店

    /**
     * Replaced on every delay tap and kept so onPause can close it.
     */
    private NormalDialog normalDialog;//延期提示
    @Bind(R.id.list_info)
    MyListView listInfo;  //价格明细

    /**
     * Read from the Intent in info and used by buttonShow, onClick, delete and popup. If the extra
     * is missing it stays null, and info stops at its first use inside the try.
     */
    DingDanList.RowsBean dingdaninfo;
    /**
     * Created only when a cancel request returns a msgcode other than "100".
     */
    private QUxiaoBaseDialog qUxiaoBaseDialog;
    /**
     * Last reply parsed by putquxiao or delete. QUxiaoBaseDialog shows its message, so it has to
     * be set before that dialog is built.
     */
    private CommonM commonM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_info);
        // Binding has to follow setContentView so the ids exist, and info has to follow binding
        // because it writes to the bound fields.
        ButterKnife.bind(this);
        changeTitle("订单详情");
        AddActivity(DingDanInfoActivity.this);
        // Stores this instance in a static field of Data.
        Data.dingdaninfoactivity = this;
        info();
    }

    private void info() {
        // Everything runs in one try. Any exception (missing extra, malformed date, bad fee JSON,
        // unparsable number) is printed, and every view after the failing step keeps its layout
        // default.
        try {
            dingdaninfo = (DingDanList.RowsBean) getIntent().getSerializableExtra("info");
            // A yanqi value of "yanqi" selects the delay view, which reads its dates and number
            // from the first sub-order. Any other value uses the main order's own fields.
            if (!dingdaninfo.getYanqi().equals("yanqi")) {
                tvDingdaninfoZhuangtai.setText("订单状态：" + dingdaninfo.getStatus_value());
                tvDingdaninfoBianhao.setText("订单编号：" + dingdaninfo.getOrderNo());
                // CANCLE maps to the first label, GIVEBACK and FINISHED to the second. buttonShow
                // later makes the row visible again for CANCLE.
                if (getstatus(dingdaninfo.getStatus()).equals("已取消") || getstatus(dingdaninfo.getStatus()).equals("已还车")) {
                    ll_anniu.setVisibility(View.GONE);
                } else {
                    ll_anniu.setVisibility(View.VISIBLE);
                }
                // Dates come as "date,weekday": index 0 fills the time view and index 1 the
                // weekday view, so "A,B" gives "A" and "B". A value without a comma makes index 1
                // throw, which ends info.
                tvHuanchezhou.setText(dingdaninfo.getCusEndDate().split(",")[1]);
                tvQucheZhou.setText(dingdaninfo.getCusBeginDate().split(",")[1]);
                tvDuanzuQuchetime.setText(dingdaninfo.getCusBeginDate().split(",")[0]);
                tvDuanzuHuanchetime.setText(dingdaninfo.getCusEndDate().split(",")[0]);
                tvTianshu.setText(dingdaninfo.getDayNum());

            } else {

                // An empty sub-order list throws here. The status shown is getLastDelayOrderStatus
                // mapped through getstatus, not getStatus_value.
                DingDanList.RowsBean.SubOrderListBean subOrderListBean = dingdaninfo.getSubOrderList().get(0);
                tvDingdaninfoZhuangtai.setText("订单状态：" + getstatus(dingdaninfo.getLastDelayOrderStatus()));
                tvDingdaninfoBianhao.setText("订单编号：" + subOrderListBean.getOrderNo());
                // The pay button is shown only for DELAYNOPAY; both branches show the button row.
                if (subOrderListBean.getStatus().equals("DELAYNOPAY")) {
                    ll_anniu.setVisibility(View.VISIBLE);
                    tvDingdaninfoFukuan.setVisibility(View.VISIBLE);

                } else {

                    ll_anniu.setVisibility(View.VISIBLE);
                }
                tvHuanchezhou.setText(subOrderListBean.getCusEndDate().split(",")[1]);
                tvQucheZhou.setText(subOrderListBean.getCusBeginDate().split(",")[1]);
                tvDuanzuQuchetime.setText(subOrderListBean.getCusBeginDate().split(",")[0]);
                tvDuanzuHuanchetime.setText(subOrderListBean.getCusEndDate().split(",")[0]);
                // The sub-order's day count goes through String.valueOf before setText, while the
                // main order's value at the non-delay branch is passed as is.
                tvTianshu.setText(String.valueOf(subOrderListBean.getDayNum()));

            }

            tvDingdaninfoQuchezhengjian.setText("取车证件：" + dingdaninfo.getCredentials());
            tvChaxunDingdanChename.setText(dingdaninfo.getCarBandName() + dingdaninfo.getCarBandSubName());
            tvChaxunDingdanChetype.setText(dingdaninfo.getCarBox() + " | " + dingdaninfo.getSeatSize() + "座" + " | " + getauto(dingdaninfo.getCarAuto()));
            // The image URL is the HttpIp.IMAGE prefix followed by the model image path.
            ImageLoader.getInstance().displayImage(HttpIp.IMAGE + dingdaninfo.getModelImg(), imgChaxunDingdanChephoto);
            tvDingdaninfoHuanchemendian.setText("还车门店：" + dingdaninfo.getReturnStoreName());
            tvDingdaninfoQuchemendian.setText("取车门店：" + dingdaninfo.getStoreName());
            Gson gson = new Gson();
            // feeDetails is a JSON string. If it is null, fromJson returns null and the next line
            // throws into the catch.
            final JiaGeMingXi dingDanFeiYongM = gson.fromJson(dingdaninfo.getFeeDetails(), JiaGeMingXi.class);
            if (dingDanFeiYongM.getOrderFees() != null) {
                // Each fee row shows name, title and the total with the literal text ".00"
                // appended. For example, a total of 300 shows "300.00"; this is string
                // concatenation, not number formatting.
                listvorder.setAdapter(new CommonAdapter<JiaGeMingXi.OrderFeesBean>(this, R.layout.item_feiyong, dingDanFeiYongM.getOrderFees()) {
                    @Override
                    public void convert(ViewHolder holder, JiaGeMingXi.OrderFeesBean orderFeesBean) {
                        TextView name = holder.getView(R.id.tv_cheliang_zujinname);
                        TextView zujin = holder.getView(R.id.tv_cheliang_zujin);
                        TextView zong = holder.getView(R.id.tv_cheliang_zujinmoney);
                        name.setText(orderFeesBean.getName());
                        zujin.setText(orderFeesBean.getTitle());
                        zong.setText(orderFeesBean.getTotal() + ".00");


                    }
                });

                // Uses the same fee list, but every row is labelled with the total label and its
                // middle text is hidden, so only each entry's total shows.
                listInfo.setAdapter(new CommonAdapter<JiaGeMingXi.OrderFeesBean>(this, R.layout.item_feiyong, dingDanFeiYongM.getOrderFees()) {
                    @Override
                    public void convert(ViewHolder holder, JiaGeMingXi.OrderFeesBean orderFeesBean) {
                        TextView name = holder.getView(R.id.tv_cheliang_zujinname);
                        TextView zujin = holder.getView(R.id.tv_cheliang_zujin);
                        TextView zong = holder.getView(R.id.tv_cheliang_zujinmoney);
                        name.setText("总计");
                        zujin.setVisibility(View.INVISIBLE);
                        zong.setText(orderFeesBean.getTotal() + ".00");
                    }
                });
            }


            // buttonShow runs after the branch above, so its visibility changes override it. The
            // two checks below run later and can override buttonShow in turn.
            buttonShow(getstatus(dingdaninfo.getStatus()));

            if (dingdaninfo.getStatus().equals("FINISHED")){

                ll_anniu.setVisibility(View.GONE);
            }


            // Any code outside these eleven hides the row. An unknown code also gets "" from
            // getstatus and matches no buttonShow case, so this is the only place it is handled.
            // CANCLE is in the set, so the row buttonShow shows for it stays visible.
            if (!dingdaninfo.getStatus().equals("FINISHED")&&!dingdaninfo.getStatus().equals("ACCEPTED")&&!dingdaninfo.getStatus().equals("PAYOK")&&!dingdaninfo.getStatus().equals("DELAYSUB")&&!dingdaninfo.getStatus().equals("DELAYOK")
                    &&!dingdaninfo.getStatus().equals("GIVEBACK")
                    &&!dingdaninfo.getStatus().equals("DELAYNOPAY")&&!dingdaninfo.getStatus().equals("NOPAY")&&!dingdaninfo.getStatus().equals("NOACCEPT")&&!dingdaninfo.getStatus().equals("CANCLE")&&!dingdaninfo.getStatus().equals("CAROUT")){

                ll_anniu.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches on the label from getstatus, not the raw code, so NOPAY and DELAYNOPAY share a
     * case, as do GIVEBACK and FINISHED. An empty label matches no case and changes nothing.
     */
    private void buttonShow(String status) {
        switch (status) {
            case "待门店确认"://待门店确认   可取消  -
                tvDingdaninfoQuxiao.setVisibility(View.VISIBLE);
                LLfeedetails.setVisibility(View.GONE);
                break;
            case "待付款"://待付款   可取消  立即付款
                tvDingdaninfoQuxiao.setVisibility(View.VISIBLE);
                tvDingdaninfoFukuan.setVisibility(View.VISIBLE);
                LLfeedetails.setVisibility(View.GONE);
                break;
            case "预定成功"://预定成功  可取消   -
                tvDingdaninfoQuxiao.setVisibility(View.VISIBLE);
                // "depoPay" selects the deposit wording with payMoney; any other option shows
                // totalFee as full payment. A null payOption throws into info's catch.
                if (dingdaninfo.getPayOption().equals("depoPay")) {
                    tvShiFu.setText("实付款(定金)");
                    tvShiFuShu.setText("¥ " + dingdaninfo.getPayMoney());

                } else {

                    tvShiFu.setText("实付款(全额)");
                    tvShiFuShu.setText("¥ " + dingdaninfo.getTotalFee());
                }


                break;
            case "支付成功"://支付成功	 可取消   -
                tvDingdaninfoQuxiao.setVisibility(View.VISIBLE);
                LLfeedetails.setVisibility(View.GONE);
                break;
            case "已取车"://已取车     申请延期   -
                // Hides the row once subOrderNum equals maxDelay (for example 2 and 2). Both must
                // parse as integers, or info's catch takes over.
                if (Integer.parseInt(dingdaninfo.getSubOrderNum()) == Integer.parseInt(dingdaninfo.getMaxDelay())) {
                    ll_anniu.setVisibility(View.GONE);
                }
                // Both branches show totalFee; only the label text differs.
                if (dingdaninfo.getPayOption().equals("depoPay")) {
                    tvShiFu.setText("实付款(定金+尾款)");
                    tvShiFuShu.setText("¥ " + dingdaninfo.getTotalFee());
                } else {

                    tvShiFu.setText("实付款(全额)");
                    tvShiFuShu.setText("¥ " + dingdaninfo.getTotalFee());
                }
                break;

            case "已还车"://已还车  -  -
                LLfeedetails.setVisibility(View.GONE);
                break;
            case "已取消"://已取消	-   -
                // An empty or null returnFee hides the fee block; otherwise the refund block and
                // deduction are shown.
                if (TextUtils.isEmpty(dingdaninfo.getReturnFee())) {
                    LLfeedetails.setVisibility(View.GONE);
                } else {
                    LLTuikuan.setVisibility(View.VISIBLE);
                    // The deduction is payMoney minus returnFee. For example, 500 - 300 gives
                    // 200.0, shown with two decimals as "200.00". Both values must parse as
                    // numbers.
                    double payMoney = Double.parseDouble(dingdaninfo.getPayMoney());
                    double returnFee = Double.parseDouble(dingdaninfo.getReturnFee());
                    double kouKuan = payMoney - returnFee;
                    tvyanqi.setVisibility(View.VISIBLE);
                    tvshu1.setText("¥" + dingdaninfo.getPayMoney());
                    tvShiFu.setText("取消订单(扣款)");
                    tvShiFuShu.setText("¥ " + String.format("%.2f", kouKuan));
                }
                // Shows the row for cancelled orders, undoing the hide set earlier in info for the
                // same status.
                ll_anniu.setVisibility(View.VISIBLE);
                break;
            case "延期申请"://延期申请	取消  -
                tvDingdaninfoQuxiao.setVisibility(View.VISIBLE);
                break;
            case "延期成功"://延期成功	-  -
                // DELAYOK hides every action button.
                ll_anniu.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tv_dingdaninfo_quxiao, R.id.tv_dingdaninfo_yanqi, R.id.tv_dingdaninfo_quxiaoyanqi, R.id.tv_dingdaninfo_fukuan})
    public void onClick(View view) {
        switch (view.getId()) {
            // NOACCEPT, NOPAY, DELAYSUB and DELAYNOPAY ask for confirmation and then call delete,
            // which hits order_del. Every other status calls putquxiao with go 0 at once, and the
            // server reply decides what follows.
            case R.id
                    .tv_dingdaninfo_quxiao:
                if (dingdaninfo.getStatus().equals("NOACCEPT")
                        || dingdaninfo.getStatus().equals("NOPAY")
                        || dingdaninfo.getStatus().equals("DELAYSUB")
                        || dingdaninfo.getStatus().equals("DELAYNOPAY")) {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.content("确定取消订单吗").showAnim(new BounceTopEnter())
                            .dismissAnim(new SlideBottomExit()).show();
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    // The first button only closes the dialog; the order is left
                                    // untouched.
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    delete();
                                }
                            });
                } else {
                    putquxiao(dingdaninfo.getOrderId(), 0);
                }
                break;
            case R.id.tv_dingdaninfo_yanqi:
                // A new dialog is made on each tap and kept in the field so onPause can close it.
                normalDialog = new NormalDialog(this);
                popup(normalDialog, dingdaninfo);
                break;
            case R.id.tv_dingdaninfo_fukuan:
                Intent intent1;
                // NOPAY opens ZhiFuDingDanActivity; any other status, such as DELAYNOPAY, opens
                // YanQiZhiFuActivity.
                if (dingdaninfo.getStatus().equals("NOPAY")) {
                    intent1 = new Intent(this, ZhiFuDingDanActivity.class);
                } else {
                    intent1 = new Intent(this, YanQiZhiFuActivity.class);
                }
                Bundle bundle1 = new Bundle();
                // The order goes out under the same "info" key this activity reads in info.
                bundle1.putSerializable("info", dingdaninfo);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 订单状态
     */
    public String getstatus(String sta) {
        // Each if compares against a different code, so at most one of them sets result. An
        // unknown code returns "", and a null sta throws on the first equals.
        String result = "";
        if (sta.equals("ACCEPTED")) {
            result = "预定成功";
        }
        if (sta.equals("PAYOK")) {
            result = "支付成功";
        }
        if (sta.equals("CAROUT")) {
            result = "已取车";
        }
        if (sta.equals("CANCLE")) {
            result = "已取消";
        }
        if (sta.equals("NOACCEPT")) {
            result = "待门店确认";
        }
        if (sta.equals("NOPAY")) {
            result = "待付款";
        }
        if (sta.equals("GIVEBACK")) {
            result = "已还车";
        }
        if (sta.equals("DELAYOK")) {
            result = "延期成功";
        }
        if (sta.equals("DELAYSUB")) {
            result = "延期申请";
        }
        if (sta.equals("DELAYNOPAY")) {
            result = "待付款";
        }
        if (sta.equals("FINISHED")) {
            result = "已还车";
        }

        return result;
    }

    /**
     * 取消订单
     */
    private void putquxiao(final String orderId, int go) {
        // loading shows progress; the finally block in the listener pairs it with dismiss.
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.order_cancle, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("orderId", orderId);
        // go is 0 on the first attempt and 1 when the user chooses to continue in
        // QUxiaoBaseDialog.
        mRequest.add("go", go);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        commonM = gson.fromJson(data, CommonM.class);
                        // "100" means success: the server message is toasted and the screen
                        // closes. Any other code opens QUxiaoBaseDialog, which shows the message
                        // just stored in commonM.
                        if (commonM.getMsgcode().equals("100")) {

                            showToast(commonM.getMsg());
                            finish();

                        } else {
                            qUxiaoBaseDialog = new QUxiaoBaseDialog(DingDanInfoActivity.this, dingdaninfo.getOrderId());
                            qUxiaoBaseDialog.show();

                        }
                    } else {
                        // An empty reply body gets a fixed failure toast instead of being parsed.
                        CommonUtil.showToast(DingDanInfoActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even when parsing throws, so the progress indicator is always closed.
                    DingDanInfoActivity.this.dismiss();
                }
            }
        }, true, true);
    }


    /**
     * 删除订单
     */
    private void delete() {
        // Deletes rather than cancels, using order_del with only the orderId and the token header.
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.order_del, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("orderId", dingdaninfo.getOrderId());

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        commonM = gson.fromJson(data, CommonM.class);
                        // Success closes the screen without a toast; any other code toasts the
                        // server message and leaves the screen open.
                        if (commonM.getMsgcode().equals("100")) {
                            finish();
                        } else {
                            showToast(commonM.getMsg());
                        }
                    } else {
                        CommonUtil.showToast(DingDanInfoActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    DingDanInfoActivity.this.dismiss();
                }
            }
        }, true, true);
    }

    /**
     * The parameter shadows the field but receives the same order object.
     */
    private void popup(final NormalDialog dialog, final DingDanList.RowsBean dingdaninfo) {
        dialog.content("延期订单无法取消,谨慎下单!").showAnim
                (new BounceTopEnter())
                .dismissAnim
                        (new SlideBottomExit())
                .contentTextColor(Color.RED)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The dialog is not dismissed here. onPause closes it once the new
                        // activity covers this one.
                        Intent intent1 = new Intent(DingDanInfoActivity.this, YanQiHuanCheActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", dingdaninfo);

                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check is needed because normalDialog is only assigned after the first delay
        // tap.
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
    }

    /**
     * An inner class so it can read the activity's commonM and call putquxiao.
     */
    public class QUxiaoBaseDialog extends BaseDialog {

        Context context;

        private TextView title, content;
        private TextView tv_ok, tv_exit;
        String orderId;

        /**
         * orderId is kept so the continue button can resend the cancel request.
         */
        public QUxiaoBaseDialog(Context context, String orderId) {
            super(context);
            this.context = context;
            this.orderId = orderId;
        }

        @Override
        public View onCreateView() {
            //1、使用占比[0.0-1.0]或固定宽高
            widthScale(0.85f);

            //2、设置弹窗动画
            showAnim(new BounceTopEnter());//弹入
            dismissAnim(new SlideBottomExit());//弹出

            //3、设置自定义contentView
            View inflate = View.inflate(context, R.layout.dia_tuichu, null);
            // These fields are assigned here and used by setUiBeforShow for the button listeners.
            tv_ok = inflate.findViewById(R.id.tv_tuichuqueding);
            title = inflate.findViewById(R.id.tv_title_dia);
            content = inflate.findViewById(R.id.tv_content_dia);
            tv_exit = inflate.findViewById(R.id.tv_tuichuquxiao);
            title.setText("温馨提示！");
            tv_ok.setText("继续");
            // Shows the message from the outer commonM, which putquxiao sets before building this
            // dialog.
            content.setText(commonM.getMsg());
            //内容背景
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            //设置控件监听
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Resends the cancel request with go set to 1. A further non-"100" reply opens
                    // another dialog of this kind.
                    putquxiao(orderId, 1);
                }
            });
            tv_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog leaves the order as it is.
                    dismiss();
                }
            });

        }
    }

}
