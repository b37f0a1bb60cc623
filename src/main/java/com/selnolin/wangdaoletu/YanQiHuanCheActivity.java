/*
 * Lets a user request a later return time for an order. `init` takes the order from the intent
 * extra "info", publishes its max delay days to `Data.TIANSHU` and hides the fee detail. Picking a
 * time in the popup sets `riqi`. Both the fee lookup (`getjiage`, which fills the day grid and
 * reveals the detail) and the submission need `riqi`, and each click path checks it first.
 * Submission goes through a confirmation dialog whose confirm button calls `putdata`, which posts
 * the order id, new end date and remark.
 */
package com.selnolin.wangdaoletu;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.selnolin.View.CustomGridView;
import com.selnolin.model.CommonM;
import com.selnolin.model.DingDanList;
import com.selnolin.model.ZuJinM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.GetTimeUtil;
import com.selnolin.utils.PreferencesUtils;
import com.selnolin.wheelview.OnWheelScrollListener;
import com.selnolin.wheelview.WheelView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.elretia.tms.R;

public class YanQiHuanCheActivity extends BaseActivity {

    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.layout_mingxi)
    LinearLayout ll_mingxi;
    @Bind(R.id.tv_shenqing_time)
    TextView tvShenqingTime;
    @Bind(R.id.tv_shenqing_mingxi)
    TextView tvShenqingMingxi;
    @Bind(R.id.grid_rili)
    CustomGridView gridRili;
    @Bind(R.id.tv_item_chexing_yushouquan)
    TextView tvItemChexingYushouquan;
    @Bind(R.id.et_shenqingcontent)
    EditText etShenqingcontent;
    /**
     * Either the order's own end date, or `getriqi()` plus the trimmed hour text with ":00"
     * appended; stays null until the popup's OK is pressed.
     */
    String riqi; //延期时间
    /**
     * Dereferenced immediately in `init`, so the screen requires the "info" extra.
     */
    private DingDanList.RowsBean dingdaninfo;
    /**
     * Created fresh on each submit tap; `putdata` dismisses it in its `finally`, so `putdata` must
     * only run after `popup` has assigned it.
     */
    private NormalDialog dialog;
    /**
     * Example: opened at 14:20, this is 14 and the picker minimum becomes (14+1)*2 = 30.
     */
    private int currenth; //时间选择框最小显示时间
    CommonM commonM;
    ZuJinM zuJinM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yan_qi_huan_che);
        ButterKnife.bind(this);
        changeTitle("延期还车申请");
        AddActivity(this);
        // Must follow `ButterKnife.bind`, because `init` touches `ll_mingxi`.
        init();
    }

    private void init() {
        currenth = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        dingdaninfo = (DingDanList.RowsBean) getIntent().getSerializableExtra("info");
        // Written to shared static state before any picker can be shown.
        Data.TIANSHU = dingdaninfo.getMaxDelayDay();
        ll_mingxi.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_title_right, R.id.tv_shenqing_time, R.id.tv_shenqing_mingxi, R.id.bt_shenqing_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shenqing_time:
                SimpleDateFormat sdf =  new SimpleDateFormat( "yyyy-MM-dd" );
                try {
                    // `parse(String)` reads the leading yyyy-MM-dd and ignores any trailing time,
                    // so a time part on the end date still parses. A `ParseException` lands in the
                    // catch and no popup appears.
                    showpoputime((currenth + 1) * 2, "延期还车时间", sdf.parse(dingdaninfo.getEndDate()).getTime()).show();
                    wv_fen.addScrollingListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {

                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            // Snaps the wheel back to the minimum index computed above whenever a
                            // scroll stops below it.
                            if (wv_fen.getCurrentItem() < (currenth + 1) * 2) {
                                wv_fen.setCurrentItem((currenth + 1) * 2);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_shenqing_mingxi:
                // Acts as a toggle. Hiding needs no request, while showing goes through
                // `getjiage`, which reveals the layout only on a "100" response.
                if (ll_mingxi.getVisibility() == View.VISIBLE){
                    ll_mingxi.setVisibility(View.GONE);
                }else {
                    if (TextUtils.isEmpty(riqi)){
                        showToast("请选择延期还车时间");
                    }else {
                        getjiage();
                    }
                }
                break;
            case R.id.bt_shenqing_tijiao:
                if (TextUtils.isEmpty(riqi)) {
                    showToast("请选择延期还车时间");
                } else {
                    // Submission is gated twice: first on `riqi` being set, then on the dialog's
                    // confirm button.
                    dialog = new NormalDialog(this);
                    popup(dialog);
                }
                break;
        }
    }

    private void putdata() {
        // The loading indicator opened here is closed in the response `finally`, together with the
        // confirmation dialog.
        loading();
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.delay_sub, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("orderId", dingdaninfo.getOrderId());
        mRequest.add("endDate", riqi);
        mRequest.add("remark", etShenqingcontent.getText().toString());

        CallServer.getRequestInstance().add(YanQiHuanCheActivity.this, 0, mRequest, new CustomHttpListener2(YanQiHuanCheActivity.this, true, null) {

            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        commonM = gson.fromJson(data, CommonM.class);
                        // Only msgcode "100" clears the activity stack via
                        // `BaseActivity.clearActivity`; the server message is toasted either way.
                        if (commonM.getMsgcode().equals("100")) {
                            BaseActivity.clearActivity();
                        }
                        showToast(commonM.getMsg());
                    } else {
                        CommonUtil.showToast(YanQiHuanCheActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismiss();
                    dialog.dismiss();
                }
            }
        }, true, true);
    }

    /**
     * Handles the time popup's cancel and OK buttons by view id.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.popu_time_no:
                popudia();
                break;
            case R.id.popu_time_ok:
                String end=getriqi();
                try
                {
                    StringBuffer buffer = new StringBuffer(gethour());
                    // Drops the first two characters of `gethour()`, and the remainder is appended
                    // to the date from `getriqi()`.
                    buffer.delete(0, 2);
                    boolean cha= GetTimeUtil.isPickedLater(dingdaninfo.getEndDate(), (end + buffer));
                    // When isPickedLater returns false, the picked time is dropped and the order's
                    // own end date is used instead.
                    if (!cha){
                        StringBuffer stringBuffer=new StringBuffer(dingdaninfo.getEndDate());
                        // The label omits the end date's last three characters, while `riqi` keeps
                        // the full value.
                        tvShenqingTime.setText("延期还车时间：" + stringBuffer.substring(0,stringBuffer.length()-3));
                        riqi=dingdaninfo.getEndDate();
                    }else {
                        tvShenqingTime.setText("延期还车时间：" + getriqi() + buffer.toString());
                        // The ":00" suffix gives `riqi` the same trailing seconds field as the end
                        // date used in the other branch.
                        riqi =getriqi()+ buffer.toString()+":00";
                    }
                    // Keeps an open fee grid in step with the newly chosen time; when the grid is
                    // hidden, no request is sent.
                    if (ll_mingxi.getVisibility() == View.VISIBLE){
                        getjiage();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // Reached even after an exception, so the popup always closes on OK.
                popudia();
                break;
        }
    }

    public void getjiage(){
        // Sends the order's current end date as `beginDate` and `riqi` as `endDate`, so fees cover
        // only the extension span.
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.storecar_dayfee, Const.POST);
        mRequest.add("areaCarReptId",dingdaninfo.getAreaCarReptId());
        mRequest.add("beginDate",dingdaninfo.getEndDate());
        mRequest.add("endDate",riqi);

        CallServer.getRequestInstance().add(YanQiHuanCheActivity.this, 0, mRequest, new CustomHttpListener2(YanQiHuanCheActivity.this, true, null) {

            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        zuJinM = gson.fromJson(data, ZuJinM.class);
                        if (zuJinM.getMsgcode().equals("100")) {
                            // Each cell shows the day, a "¥"-prefixed price when money is
                            // non-empty, and the `rilibg` background when tag equals "1` (white
                            // otherwise).
                            gridRili.setAdapter(new CommonAdapter<ZuJinM.DayRentFeesBean>(YanQiHuanCheActivity.this, R.layout.item_zujin, zuJinM.getDayRentFees()) {
                                @Override
                                public void convert(ViewHolder holder, ZuJinM.DayRentFeesBean dayRentFeesBean) {
                                    TextView jiage=holder.getView(R.id.tv_jiage);
                                    LinearLayout ll_bgrili=holder.getView(R.id.ll_bgrili);
                                    TextView ri=holder.getView(R.id.rili);
                                    ri.setText(dayRentFeesBean.getDay());
                                    if (!TextUtils.isEmpty(dayRentFeesBean.getMoney())) {
                                        jiage.setText("¥"+dayRentFeesBean.getMoney());
                                    }
                                    if (dayRentFeesBean.getTag().equals("1")){
                                        ll_bgrili.setBackgroundResource(R.drawable.rilibg);
                                    }else {
                                        ll_bgrili.setBackgroundResource(R.color.white);
                                    }
                                }
                            });
                            // The total and the detail layout appear only on msgcode "100"; any
                            // other code leaves the screen unchanged.
                            tvItemChexingYushouquan.setText(zuJinM.getTotal());
                            ll_mingxi.setVisibility(View.VISIBLE);
                        }
                    } else {
                        CommonUtil.showToast(YanQiHuanCheActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    private void popup(NormalDialog dialog) {
        dialog.content("延期订单确认后无法取消,谨慎下单!")
                .showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit())
                .contentTextColor(Color.RED)
                .show();
        // The first button only closes the dialog. The second calls `putdata` and leaves the
        // dialog open until the response's `finally` dismisses it.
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
                        putdata();
                    }
                });
    }
}
