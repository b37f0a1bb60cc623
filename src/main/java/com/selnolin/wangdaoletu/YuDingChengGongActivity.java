/*
 * Shows a completed booking. It finishes activities held in Data's static fields, reads the order
 * passed in the intent under "info", and writes its number, time, amounts, pickup and return
 * values, car details, image and stores into the views that the ViewBinder binds. The payOption
 * extra picks between a deposit block, showing the advance and remaining amounts, and a
 * full-payment block. All of this runs once from onCreate inside one try, so any failure only
 * stops the filling of the remaining views.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.model.DingDanList;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;

import net.elretia.tms.R;

// 预定成功页面

public class YuDingChengGongActivity extends BaseActivity {

    @Bind(R.id.tv_chenggong_shouquanmongey)
    TextView tvChenggongShouquanmongey;
    @Bind(R.id.ll_chenggong)
    LinearLayout lLChengGong;
    @Bind(R.id.tv_chenggong_weikuant)
    TextView tvChenggongDingDanWeiKant;
    @Bind(R.id.ll_chenggong_dingjin)
    LinearLayout llDingJin;
    @Bind(R.id.ll_chenggong_quankuan)
    LinearLayout llQuanKuan;
    @Bind(R.id.tv_chenggong_zhengjian)
    TextView tvChenggongZhengjian;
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
    @Bind(R.id.tv_chenggong_xuanchemendian)
    TextView tvChenggongXuanchemendian;
    @Bind(R.id.tv_chenggong_huanchemendian)
    TextView tvChenggongHuanchemendian;
    @Bind(R.id.tv_chenggong_dingdanhao)
    TextView tvChenggongDingDanHao;
    @Bind(R.id.tv_chenggong_time)
    TextView tvChenggongDingTime;
    @Bind(R.id.tv_chenggong_zongjine)
    TextView tvChenggongDingDanZongJinE;
    @Bind(R.id.tv_chenggong_youhui)
    TextView tvChenggongDingDanYouHui;
    @Bind(R.id.tv_chenggong_yingfukuan)
    TextView tvChenggongDingDanYingFuKuan;
    @Bind(R.id.tv_chenggong_bumenqian)
    TextView tvChenggongDingDanBumenqian;
    @Bind(R.id.tv_chenggong_weikuan)
    TextView tvChenggongDingDanWeiKuan;
    @Bind(R.id.tv_chenggong_totalfee)
    TextView tvChenggongTotalFee;
    /**
     * Set from the "info" extra in init.
     */
    private DingDanList.RowsBean dingdaninfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. Binding
        // must come before init, which writes to every bound field.
        setContentView(R.layout.activity_yu_ding_cheng_gong);
        ButterKnife.bind(this);
        changeTitle("预定成功");
        AddActivity(this);
        init();
    }

    private void init() {
        try {
            // These finishes run before the intent is read, so the activities in Data are closed
            // even when the order data below makes init throw.
            if (null != Data.dingdaninfoactivity) {
                Data.dingdaninfoactivity.finish();
            }
            if (null != Data.yanqizhifuactivity) {
                Data.yanqizhifuactivity.finish();
            }
            if (null != Data.dingdanzhifu) {
                Data.dingdanzhifu.finish();
            }
            Intent intent = getIntent();
            // A missing "info" extra leaves dingdaninfo null, and the first getter call then
            // throws. The catch leaves every later view as the layout defines it.
            dingdaninfo = (DingDanList.RowsBean) intent.getSerializableExtra("info");
            tvChenggongDingDanHao.setText("订单编号：" + dingdaninfo.getOrderNo());
            tvChenggongDingTime.setText("创建时间：" + dingdaninfo.getCreateDate());
            tvChenggongDingDanZongJinE.setText("¥" + dingdaninfo.getTotalFee());
            tvChenggongDingDanYouHui.setText("优    惠：¥" + dingdaninfo.getDiscountFee());
            // Amount due is total minus discount, both parsed from strings. For example, "300.00"
            // and "20.00" give 280.0, shown with two decimals as "¥280.00".
            double money = Double.parseDouble(dingdaninfo.getTotalFee()) - Double.parseDouble(dingdaninfo.getDiscountFee());
            tvChenggongDingDanYingFuKuan.setText("¥" + String.format("%.2f", money));
            // A missing payOption extra makes getStringExtra return null and this call throw,
            // which skips the date, car and store fields below. Only one of the two blocks is made
            // visible here; the other keeps the visibility the layout gives it.
            if (intent.getStringExtra("payOption").equals("depoPay")) {
                llDingJin.setVisibility(View.VISIBLE);
                // The advance is shown as its string with ".00" appended, and the remainder is the
                // amount due less that advance. With money at 280.0 and an advance of "100", this
                // shows "¥100.00" and "¥180.00".
                tvChenggongDingDanBumenqian.setText("¥" + dingdaninfo.getAdvanceRend() + ".00");
                // 剩余金额
                tvChenggongDingDanWeiKuan.setText("¥" + String.format("%.2f", money - Double.parseDouble(dingdaninfo.getAdvanceRend())));
            } else {
                llQuanKuan.setVisibility(View.VISIBLE);
                // The full-payment block shows the total fee string as received, not the
                // discounted amount computed above.
                tvChenggongTotalFee.setText("¥" + dingdaninfo.getTotalFee());
            }
            // Each begin and end value is split on a comma. The part before the comma goes to the
            // time views and the part after goes to the other two, so "A,B" puts A in the time
            // view and B in the next one. A value with no comma throws at index 1 and stops the
            // filling here.
            tvHuanchezhou.setText(dingdaninfo.getCusEndDate().split(",")[1]);
            tvQucheZhou.setText(dingdaninfo.getCusBeginDate().split(",")[1]);
            tvDuanzuQuchetime.setText(dingdaninfo.getCusBeginDate().split(",")[0]);
            tvDuanzuHuanchetime.setText(dingdaninfo.getCusEndDate().split(",")[0]);
            tvTianshu.setText(dingdaninfo.getDayNum());
            tvChenggongZhengjian.setText("取车证件：" + dingdaninfo.getCredentials());
            // The name is the brand and sub-brand joined with no separator. The type line joins
            // the box, seat count and drive values with "|" and fixed text.
            tvChaxunDingdanChename.setText(dingdaninfo.getCarBandName() + dingdaninfo.getCarBandSubName());
            tvChaxunDingdanChetype.setText(dingdaninfo.getCarBox() + "|" + dingdaninfo.getSeatSize() + "座|" + dingdaninfo.getCarAuto() + "自动");
            // The image loader fetches the image at HttpIp.IMAGE followed by the model image path
            // and sets it on the view when loaded.
            ImageLoader.getInstance().displayImage(HttpIp.IMAGE
                    + dingdaninfo.getModelImg(), imgChaxunDingdanChephoto);
            tvChenggongXuanchemendian.setText("取车门店：" + dingdaninfo.getStoreName());
            tvChenggongHuanchemendian.setText("还车门店：" + dingdaninfo.getReturnStoreName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void yanqi() {
        tvChenggongDingDanHao.setText("订单编号：" + dingdaninfo.getSubOrderList().get(0).getOrderNo());
        tvChenggongDingTime.setText("创建时间：" + dingdaninfo.getSubOrderList().get(0).getCreateDate());
        tvChenggongDingDanZongJinE.setText("¥" + dingdaninfo.getSubOrderList().get(0).getTotalFee() + ".00");
        tvChenggongDingDanYouHui.setText("优    惠：¥0.00");
        tvChenggongDingDanYingFuKuan.setText("¥" + dingdaninfo.getSubOrderList().get(0).getTotalFee() + ".00");
        llQuanKuan.setVisibility(View.VISIBLE);
        tvChenggongTotalFee.setText("¥" + dingdaninfo.getSubOrderList().get(0).getTotalFee() + ".00");
        tvHuanchezhou.setText(dingdaninfo.getSubOrderList().get(0).getCusEndDate().split(",")[1]);
        tvQucheZhou.setText(dingdaninfo.getSubOrderList().get(0).getCusBeginDate().split(",")[1]);
        tvDuanzuQuchetime.setText(dingdaninfo.getSubOrderList().get(0).getCusBeginDate().split(",")[0]);
        tvDuanzuHuanchetime.setText(dingdaninfo.getSubOrderList().get(0).getCusEndDate().split(",")[0]);
        tvTianshu.setText(dingdaninfo.getSubOrderList().get(0).getDayNum());
    }
}
