/*
 * Binds each required view of a WXPayEntryActivity's layout to the matching field of that activity
 * by resource ID, and clears those fields again. bind runs one lookup-and-cast pair per field, and
 * unbind sets the same 23 fields back to null. The activity's ButterKnife.bind(this) call leads to
 * bind. The two method bodies must list the same fields, so a view added to the activity needs an
 * entry in both.
 */
package net.elretia.tms.wxapi;

import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

/**
 * The activity's fields have no access modifier, so this class must stay in the same package to
 * assign them directly; the bound on T also accepts subclasses of the activity.
 */
public class WXPayEntryActivity$$ViewBinder<T extends net.elretia.tms.wxapi.WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is searched for in source, and the result is written straight into target's field;
   * nothing is returned. If any lookup or cast fails, binding stops there, and the fields after it
   * stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it has been
    // cast and stored.
    View view;
    // A "required" lookup fails at once when the ID is absent from the inflated layout, and the
    // quoted text names the field in that error, so a missing view shows up during onCreate rather
    // than as a later null.
    view = finder.findRequiredView(source, R.id.activity_yu_ding_cheng_gong, "field 'll_bg'");
    // castView takes its target type from the field being assigned, here a LinearLayout, so a
    // layout element of another type fails here with the field name rather than at first use.
    target.ll_bg = finder.castView(view, R.id.activity_yu_ding_cheng_gong, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_shouquanmongey, "field 'tvChenggongShouquanmongey'");
    target.tvChenggongShouquanmongey = finder.castView(view, R.id.tv_chenggong_shouquanmongey, "field 'tvChenggongShouquanmongey'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_zhengjian, "field 'tvChenggongZhengjian'");
    target.tvChenggongZhengjian = finder.castView(view, R.id.tv_chenggong_zhengjian, "field 'tvChenggongZhengjian'");
    view = finder.findRequiredView(source, R.id.img_chaxun_dingdan_chephoto, "field 'imgChaxunDingdanChephoto'");
    target.imgChaxunDingdanChephoto = finder.castView(view, R.id.img_chaxun_dingdan_chephoto, "field 'imgChaxunDingdanChephoto'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_dingdan_chename, "field 'tvChaxunDingdanChename'");
    target.tvChaxunDingdanChename = finder.castView(view, R.id.tv_chaxun_dingdan_chename, "field 'tvChaxunDingdanChename'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_dingdan_chetype, "field 'tvChaxunDingdanChetype'");
    target.tvChaxunDingdanChetype = finder.castView(view, R.id.tv_chaxun_dingdan_chetype, "field 'tvChaxunDingdanChetype'");
    view = finder.findRequiredView(source, R.id.tv_duanzu_quchetime, "field 'tvDuanzuQuchetime'");
    target.tvDuanzuQuchetime = finder.castView(view, R.id.tv_duanzu_quchetime, "field 'tvDuanzuQuchetime'");
    view = finder.findRequiredView(source, R.id.tv_quche_zhou, "field 'tvQucheZhou'");
    target.tvQucheZhou = finder.castView(view, R.id.tv_quche_zhou, "field 'tvQucheZhou'");
    view = finder.findRequiredView(source, R.id.tv_tianshu, "field 'tvTianshu'");
    target.tvTianshu = finder.castView(view, R.id.tv_tianshu, "field 'tvTianshu'");
    view = finder.findRequiredView(source, R.id.tv_duanzu_huanchetime, "field 'tvDuanzuHuanchetime'");
    target.tvDuanzuHuanchetime = finder.castView(view, R.id.tv_duanzu_huanchetime, "field 'tvDuanzuHuanchetime'");
    view = finder.findRequiredView(source, R.id.tv_huanchezhou, "field 'tvHuanchezhou'");
    target.tvHuanchezhou = finder.castView(view, R.id.tv_huanchezhou, "field 'tvHuanchezhou'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_xuanchemendian, "field 'tvChenggongXuanchemendian'");
    target.tvChenggongXuanchemendian = finder.castView(view, R.id.tv_chenggong_xuanchemendian, "field 'tvChenggongXuanchemendian'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_huanchemendian, "field 'tvChenggongHuanchemendian'");
    target.tvChenggongHuanchemendian = finder.castView(view, R.id.tv_chenggong_huanchemendian, "field 'tvChenggongHuanchemendian'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_dingdanhao, "field 'tvChenggongDingDanHao'");
    target.tvChenggongDingDanHao = finder.castView(view, R.id.tv_chenggong_dingdanhao, "field 'tvChenggongDingDanHao'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_time, "field 'tvChenggongDingTime'");
    target.tvChenggongDingTime = finder.castView(view, R.id.tv_chenggong_time, "field 'tvChenggongDingTime'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_zongjine, "field 'tvChenggongDingDanZongJinE'");
    target.tvChenggongDingDanZongJinE = finder.castView(view, R.id.tv_chenggong_zongjine, "field 'tvChenggongDingDanZongJinE'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_youhui, "field 'tvChenggongDingDanYouHui'");
    target.tvChenggongDingDanYouHui = finder.castView(view, R.id.tv_chenggong_youhui, "field 'tvChenggongDingDanYouHui'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_yingfukuan, "field 'tvChenggongDingDanYingFuKuan'");
    target.tvChenggongDingDanYingFuKuan = finder.castView(view, R.id.tv_chenggong_yingfukuan, "field 'tvChenggongDingDanYingFuKuan'");
    // llDingJin and llQuanKuan are both bound unconditionally; the activity later makes one of
    // them visible depending on the payment option.
    view = finder.findRequiredView(source, R.id.ll_chenggong_dingjin, "field 'llDingJin'");
    target.llDingJin = finder.castView(view, R.id.ll_chenggong_dingjin, "field 'llDingJin'");
    view = finder.findRequiredView(source, R.id.ll_chenggong_quankuan, "field 'llQuanKuan'");
    target.llQuanKuan = finder.castView(view, R.id.ll_chenggong_quankuan, "field 'llQuanKuan'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_bumenqian, "field 'tvChenggongDingDanBumenqian'");
    target.tvChenggongDingDanBumenqian = finder.castView(view, R.id.tv_chenggong_bumenqian, "field 'tvChenggongDingDanBumenqian'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_weikuan, "field 'tvChenggongDingDanWeiKuan'");
    target.tvChenggongDingDanWeiKuan = finder.castView(view, R.id.tv_chenggong_weikuan, "field 'tvChenggongDingDanWeiKuan'");
    view = finder.findRequiredView(source, R.id.tv_chenggong_totalfee, "field 'tvChenggongTotalFee'");
    target.tvChenggongTotalFee = finder.castView(view, R.id.tv_chenggong_totalfee, "field 'tvChenggongTotalFee'");
  }

  /**
   * Clearing every field stops the finished activity from holding references to its views. Any
   * field added to bind must be nulled here too.
   */
  @Override public void unbind(T target) {
    target.ll_bg = null;
    target.tvChenggongShouquanmongey = null;
    target.tvChenggongZhengjian = null;
    target.imgChaxunDingdanChephoto = null;
    target.tvChaxunDingdanChename = null;
    target.tvChaxunDingdanChetype = null;
    target.tvDuanzuQuchetime = null;
    target.tvQucheZhou = null;
    target.tvTianshu = null;
    target.tvDuanzuHuanchetime = null;
    target.tvHuanchezhou = null;
    target.tvChenggongXuanchemendian = null;
    target.tvChenggongHuanchemendian = null;
    target.tvChenggongDingDanHao = null;
    target.tvChenggongDingTime = null;
    target.tvChenggongDingDanZongJinE = null;
    target.tvChenggongDingDanYouHui = null;
    target.tvChenggongDingDanYingFuKuan = null;
    target.llDingJin = null;
    target.llQuanKuan = null;
    target.tvChenggongDingDanBumenqian = null;
    target.tvChenggongDingDanWeiKuan = null;
    target.tvChenggongTotalFee = null;
  }
}
