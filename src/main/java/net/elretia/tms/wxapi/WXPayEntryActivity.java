/*
 * Receives the WeChat Pay result through the SDK's event handler and either closes a top-up flow
 * or shows an order-confirmation screen. onCreate binds the views, creates the IWXAPI with the app
 * ID, and passes the launching intent to handleIntent; onNewIntent does the same for an intent
 * delivered to an existing instance. The SDK then calls onResp. onResp and init read only shared
 * static state in Data: the CHOGNZHI flag, references to earlier activities, payOption and
 * dingdaninfo. That state must therefore be set before the payment result arrives.
 */
package net.elretia.tms.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.wangdaoletu.BaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import net.elretia.tms.R;
import net.elretia.tms.wxpay.Constants;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	/**
	 * Created in onCreate; onNewIntent relies on it already existing.
	 */
	private IWXAPI api;
	@Bind(R.id.activity_yu_ding_cheng_gong) LinearLayout ll_bg;
	// 取车信息
	@Bind(R.id.tv_chenggong_shouquanmongey) TextView tvChenggongShouquanmongey;
	@Bind(R.id.tv_chenggong_zhengjian) TextView tvChenggongZhengjian;
	@Bind(R.id.img_chaxun_dingdan_chephoto) ImageView imgChaxunDingdanChephoto;
	@Bind(R.id.tv_chaxun_dingdan_chename) TextView tvChaxunDingdanChename;
	@Bind(R.id.tv_chaxun_dingdan_chetype) TextView tvChaxunDingdanChetype;
	@Bind(R.id.tv_duanzu_quchetime) TextView tvDuanzuQuchetime;
	@Bind(R.id.tv_quche_zhou) TextView tvQucheZhou;
	@Bind(R.id.tv_tianshu) TextView tvTianshu;
	@Bind(R.id.tv_duanzu_huanchetime) TextView tvDuanzuHuanchetime;
	@Bind(R.id.tv_huanchezhou) TextView tvHuanchezhou;
	@Bind(R.id.tv_chenggong_xuanchemendian) TextView tvChenggongXuanchemendian;
	@Bind(R.id.tv_chenggong_huanchemendian) TextView tvChenggongHuanchemendian;
	// 订单号
	@Bind(R.id.tv_chenggong_dingdanhao) TextView tvChenggongDingDanHao;
	@Bind(R.id.tv_chenggong_time) TextView tvChenggongDingTime;
	@Bind(R.id.tv_chenggong_zongjine) TextView tvChenggongDingDanZongJinE;
	@Bind(R.id.tv_chenggong_youhui) TextView tvChenggongDingDanYouHui;
	@Bind(R.id.tv_chenggong_yingfukuan) TextView tvChenggongDingDanYingFuKuan;
	@Bind(R.id.ll_chenggong_dingjin) LinearLayout llDingJin;
	@Bind(R.id.ll_chenggong_quankuan) LinearLayout llQuanKuan;
	@Bind(R.id.tv_chenggong_bumenqian) TextView tvChenggongDingDanBumenqian;
	@Bind(R.id.tv_chenggong_weikuan) TextView tvChenggongDingDanWeiKuan;
	@Bind(R.id.tv_chenggong_totalfee) TextView tvChenggongTotalFee;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yu_ding_cheng_gong);
		ButterKnife.bind(this);
		changeTitle("预定成功");
		AddActivity(this);
    	// The API object must exist before handleIntent is called, and handleIntent is what
    	// triggers the onReq or onResp callback.
    	api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent return the newest payment result rather than
		// the one the activity was first started with.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests are ignored; only payment responses drive this screen.
	 */
	@Override
	public void onReq(BaseReq req) {
	}
	/**
	 * Fills every view from Data.dingdaninfo and Data.payOption. The surrounding catch means any
	 * parse failure, null value or short date string stops filling at that point and leaves the
	 * remaining views showing their layout defaults.
	 */
	private void init() {		
		try {
		tvChenggongDingDanHao.setText("订单编号："+Data.dingdaninfo.getOrderNo());
		tvChenggongDingTime.setText("创建时间："+Data.dingdaninfo.getCreateDate());
		tvChenggongDingDanZongJinE.setText("¥"+Data.dingdaninfo.getTotalFee());
		tvChenggongDingDanYouHui.setText("优    惠："+"¥"+Data.dingdaninfo.getDiscountFee());
		// Payable is total minus discount, e.g. "300.0" - "50.0" = 250.0, shown with two decimals
		// as "¥250.00".
		Double yingFuKuan = Double.parseDouble(Data.dingdaninfo.getTotalFee())-Double.parseDouble(Data.dingdaninfo.getDiscountFee());
		tvChenggongDingDanYingFuKuan.setText("¥"+String.format("%.2f", yingFuKuan));
		// Deposit mode shows the deposit row. For example, payable 250.00 with advance "100" shows
		// "¥100.00" and a remainder of "¥150.00". A null payOption throws here and ends init.
		if (Data.payOption.equals("depoPay")) {
			llDingJin.setVisibility(View.VISIBLE);
			tvChenggongDingDanBumenqian.setText("¥"+Data.dingdaninfo.getAdvanceRend()+".00");
			Double weiKuan = yingFuKuan-Double.parseDouble(Data.dingdaninfo.getAdvanceRend());
			tvChenggongDingDanWeiKuan.setText("¥"+String.format("%.2f", weiKuan));
		}else{
			// Any other option shows the full-payment row with the raw total-fee string.
			llQuanKuan.setVisibility(View.VISIBLE);
			tvChenggongTotalFee.setText("¥"+Data.dingdaninfo.getTotalFee());
		}
		
		tvChaxunDingdanChename.setText(Data.dingdaninfo.getCarBandName()+Data.dingdaninfo.getCarBandSubName());
		tvChaxunDingdanChetype.setText(Data.dingdaninfo.getCarBox()+"|"+Data.dingdaninfo.getSeatSize()+"|座"+Data.dingdaninfo.getCarAuto()+"自动");
        ImageLoader.getInstance().displayImage(HttpIp.IMAGE+Data.dingdaninfo.getModelImg(), imgChaxunDingdanChephoto);
        tvTianshu.setText(Data.dingdaninfo.getDayNum());
        tvChenggongHuanchemendian.setText("还车门店："+Data.dingdaninfo.getReturnStoreName());
        tvChenggongXuanchemendian.setText("取车门店："+Data.dingdaninfo.getStoreName());
        tvChenggongShouquanmongey.setText("¥"+Data.dingdaninfo.getPreAuthFee());
        tvChenggongZhengjian.setText("取车证件："+Data.dingdaninfo.getCredentials());
        
        // Begin and end dates are expected as two comma-separated parts. For "A,B", part 0 goes to
        // the time view and part 1 to the zhou view. A value with no comma throws
        // ArrayIndexOutOfBoundsException, which is caught.
        tvHuanchezhou.setText(Data.dingdaninfo.getCusEndDate().split(",")[1]);
        tvQucheZhou.setText(Data.dingdaninfo.getCusBeginDate().split(",")[1]);
        tvDuanzuQuchetime.setText(Data.dingdaninfo.getCusBeginDate().split(",")[0]);
        tvDuanzuHuanchetime.setText(Data.dingdaninfo.getCusEndDate().split(",")[0]);
        tvTianshu.setText(Data.dingdaninfo.getDayNum());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResp(BaseResp resp) {
		// In the WeChat SDK an errCode of 0 means success. Any other code, including a user
		// cancel, takes the failure branch.
		if (resp.errCode==0) {
			// CHOGNZHI set to 1 selects the top-up flow. On success, both the top-up screen and
			// this activity close.
			if (Data.CHOGNZHI==1) {
			if (Data.chongzhiactivity!=null) {
				Data.chongzhiactivity.finish();
			}
			CommonUtil.showToast(this, "充值成功！");
			this.finish();
			}else{
				// For an order payment, the earlier payment screens held in Data are closed, and
				// this activity stays open to display the confirmed order.
				if (Data.dingdaninfoactivity!=null) {
					Data.dingdaninfoactivity.finish();
				}
				if (Data.dingdanzhifu!=null) {
					Data.dingdanzhifu.finish();
				}
				if (Data.yanqizhifuactivity!=null) {
					Data.yanqizhifuactivity.finish();
				}
				init();
			}
		} else {
			// On failure, this activity always closes after the message, whichever flow it is.
			if (Data.CHOGNZHI==1) {
				CommonUtil.showToast(this, "充值失败！");
				this.finish();
			}else{
			showToast("支付失败");
			this.finish();
			}
		}
	}
}
