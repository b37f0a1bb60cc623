/*
 * Shows the order-confirmation screen built from a YuDingChuanDi passed in the intent under
 * "yuding", and talks to the server through getdata. The field url decides what getdata does:
 * order_reserve fetches a fee preview, parsed as DingDanFeiYongM, that fills the total and the fee
 * list. order_sub submits the order, parsed as CommonM, and shows TiDingDanDialog when msgcode is
 * "100". onCreate and onRestart set the preview url and the submit button sets the submit url;
 * commonM, set only by a submit response, stops onRestart from reloading the preview. init must
 * run before getdata, which reads the passed object.
 */
package com.selnolin.wangdaoletu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.model.CommonM;
import com.selnolin.model.DingDanFeiYongM;
import com.selnolin.model.YuDingChuanDi;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import net.elretia.tms.R;

public class QueRenDingDanActivity extends BaseActivity {

    @Bind(R.id.img_chaxun_dingdan_chephoto)
    ImageView imgChaxunDingdanChephoto;
    @Bind(R.id.tv_chaxun_dingdan_chename)
    TextView tvChaxunDingdanChename;
    @Bind(R.id.tv_chaxun_dingdan_chetype)
    TextView tvChaxunDingdanChetype;
    @Bind(R.id.tv_duanzu_quchetime)
    TextView tvDuanzuQuchetime;
    @Bind(R.id.tv_quche_zhou)
    TextView tvQucheZhou;
    @Bind(R.id.tv_tianshu)
    TextView tvTianshu;
    @Bind(R.id.tv_duanzu_huanchetime)
    TextView tvDuanzuHuanchetime;
    @Bind(R.id.tv_huanchezhou)
    TextView tvHuanchezhou;
    @Bind(R.id.tv_dingdan_quchemendian)
    TextView tvDingdanQuchemendian;
    @Bind(R.id.tv_dingdan_huanchemendian)
    TextView tvDingdanHuanchemendian;
    @Bind(R.id.tv_cheliang_zongmoney)
    TextView tvCheliangZongmoney;
    @Bind(R.id.list_feiyong)
    ListView listFeiyong;
    /**
     * Created fresh for every successful submit response.
     */
    private TiDingDanDialog dingdandia;
    /**
     * Read once in init; the launching intent must carry it, since init calls its getters right
     * away and every request built in getdata reads its ids and dates.
     */
    private YuDingChuanDi yuDingChuanDi;
    /**
     * Endpoint for the next getdata call, and also the switch for which extra field that call
     * sends.
     */
    String url = "";
    CommonM commonM;
    DingDanFeiYongM dingDanFeiYongM;

    /**
     * The order matters: the layout must be set before ButterKnife.bind finds the views, init
     * writes into those bound views, and getdata needs yuDingChuanDi from init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_ren_ding_dan);
        ButterKnife.bind(this);
        changeTitle("确认订单");
        AddActivity(this);
        url= HttpIp.order_reserve;
        init();
        getdata();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // commonM is only assigned from a submit response. While it is null, returning to this
        // screen loads the fee preview again; a submit is only sent by the button.
        if (commonM==null){
            url=HttpIp.order_reserve;
            getdata();
        }
    }

    private void init() {
        yuDingChuanDi = (YuDingChuanDi) getIntent().getSerializableExtra("yuding");
        tvChaxunDingdanChename.setText(yuDingChuanDi.getChename());
        tvChaxunDingdanChetype.setText(yuDingChuanDi.getChetype());
        // The two store labels get a fixed prefix before the name; the other values are shown as
        // the object returns them.
        tvDingdanQuchemendian.setText("取车门店："+yuDingChuanDi.getQuchemendian());
        tvDingdanHuanchemendian.setText("还车门店："+yuDingChuanDi.getHuanchemendian());
        tvHuanchezhou.setText(yuDingChuanDi.getHuanchezhou());
        tvQucheZhou.setText(yuDingChuanDi.getQuchehzou());
        tvDuanzuHuanchetime.setText(yuDingChuanDi.getHuancherili());
        tvDuanzuQuchetime.setText(yuDingChuanDi.getQucherili());
        tvTianshu.setText(yuDingChuanDi.getTianshu());
        // ImageLoader fetches the image from getCheimg asynchronously and sets it on the view once
        // loaded.
        ImageLoader.getInstance().displayImage(yuDingChuanDi.getCheimg(),imgChaxunDingdanChephoto);
    }

    @OnClick(R.id.bt_dingdan_tijiao)
    public void onClick() {
        // The new url stays in effect until onRestart sets the fee preview again.
        url=HttpIp.order_sub;
        getdata();
    }

    // url selects between the fee preview (order_reserve) and submitting the order (order_sub)
    public void getdata() {
        // The loading indicator shown here is closed in the finally block of doWork.
        loading();
        // Local and final so the anonymous listener can read the endpoint this request actually
        // used.
        final String requested = url;
        Request<String> mRequest = NoHttp.createStringRequest(url, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.add("areaCarReptId", yuDingChuanDi.getAreaCarReptId());
        // Both dates get seconds appended, so a value ending in 10:30 is sent ending in 10:30:00.
        mRequest.add("beginDate", yuDingChuanDi.getRiqista()+":00");
        mRequest.add("endDate", yuDingChuanDi.getRiqiend()+":00");
        mRequest.add("storeId", yuDingChuanDi.getQuchemendianid());
        // The preview sends areaCarReptId, beginDate, endDate and storeId; only a submit adds the
        // return store id.
        if (url.equals(HttpIp.order_sub)){
            mRequest.add("returnStoreId", yuDingChuanDi.getHuanchemendianid());
        }
        CallServer.getRequestInstance().add(QueRenDingDanActivity.this, 0, mRequest, new CustomHttpListener2(this, true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    // An empty or null body shows the 请求失败 toast and changes no state.
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        // This branch follows the url the request was sent to, even if url
                        // changed before the response arrived.
                        if (requested.equals(HttpIp.order_sub)){
                            commonM = gson.fromJson(data, CommonM.class);
                            // Only msgcode "100" counts as success; any other code shows the
                            // server's msg as a toast. A response without msgcode throws here and
                            // is caught below.
                            if (commonM.getMsgcode().equals("100")) {
                                dingdandia = new TiDingDanDialog(QueRenDingDanActivity.this);
                                dingdandia.show();
                            } else {
                                CommonUtil.showToast(QueRenDingDanActivity.this, commonM.getMsg());
                            }
                        }else{
                            dingDanFeiYongM = gson.fromJson(data, DingDanFeiYongM.class);
                            if (dingDanFeiYongM.getMsgcode().equals("100")) {
                                // The total is shown exactly as the server sends it; nothing is
                                // summed here.
                                tvCheliangZongmoney.setText(dingDanFeiYongM.getObject().getTotalFee());
                                // A new adapter replaces the old one on every successful preview,
                                // so a reload from onRestart rebuilds the list instead of
                                // appending rows.
                                listFeiyong.setAdapter(new CommonAdapter<DingDanFeiYongM.ObjectBean.OrderFeesBean>(QueRenDingDanActivity.this, R.layout.item_feiyong, dingDanFeiYongM.getObject().getOrderFees()) {
                                    @Override
                                    public void convert(ViewHolder holder, DingDanFeiYongM.ObjectBean.OrderFeesBean orderFeesBean) {
                                        TextView name=holder.getView(R.id.tv_cheliang_zujinname);
                                        TextView zujin=holder.getView(R.id.tv_cheliang_zujin);
                                        TextView zong=holder.getView(R.id.tv_cheliang_zujinmoney);
                                        name.setText(orderFeesBean.getName());
                                        // Each row shows the rent fee times the day count as text:
                                        // rendFee 200 and dayNum 3 give ¥200*3. The row total
                                        // comes from getTotal unchanged.
                                        zujin.setText("¥"+orderFeesBean.getRendFee()+"*"+orderFeesBean.getDayNum());
                                        zong.setText(orderFeesBean.getTotal());
                                    }
                                });
                            } else {
                                CommonUtil.showToast(QueRenDingDanActivity.this, dingDanFeiYongM.getMsg());
                            }

                        }


                    } else {
                        CommonUtil.showToast(QueRenDingDanActivity.this, "请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path through doWork, including after an exception, so the
                    // indicator from loading never stays up once a response is handled.
                    dismiss();
                }
            }
        }, true, true);

    }

    /**
     * Inner class, so it can reach the activity's clearActivity; it is shown after a successful
     * submit.
     */
    public class TiDingDanDialog extends BaseDialog {
        Context context;
        private TextView queren;
        private TextView content;
        private TextView title;

        public TiDingDanDialog(Context context) {
            super(context);
            this.context = context;
        }
        @Override
        public View onCreateView() {
            // Width scale 0.85 and a bounce-in from the top are set before the view is built and
            // returned.
            widthScale(0.85f);
            showAnim(new BounceTopEnter());
            View inflate = View.inflate(context, R.layout.dia_querendingdan, null);
            queren = inflate.findViewById(R.id.tv_tishi_queren);
            content = inflate.findViewById(R.id.tv_tishi_content);
            title = inflate.findViewById(R.id.tishi_title);
            content.setText("门店已收到您提交的订单，请等待门店确认！");
            title.setText("温馨提示！");
            // White background with corners rounded by 5 dp converted to pixels.
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            return inflate;
        }
        @Override
        public void setUiBeforShow() {
            queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearActivity();
                }
            });
        }
    }
}
