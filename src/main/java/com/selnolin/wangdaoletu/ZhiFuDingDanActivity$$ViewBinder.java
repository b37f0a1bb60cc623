/*
 * Connects ZhiFuDingDanActivity to its layout. bind looks up each view by resource id and stores
 * it in the matching activity field. For the clickable views it also installs a listener that
 * forwards to the activity's single onClick(View) method, and unbind later clears the same fields.
 * bind has to run after the layout is in place, because every lookup is required and fails when
 * its id is absent. The activity does this in onCreate, right after setContentView. The class
 * keeps no state of its own, so one instance can serve any number of targets.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

/**
 * The type parameter is bounded by the activity so the assignments below compile against its
 * fields, which carry no access modifier; this class therefore has to stay in the activity's
 * package.
 */
public class ZhiFuDingDanActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.ZhiFuDingDanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the ids in a fixed order and reuses one local view variable. Each
   * findRequiredView call throws if source holds no view with that id, and the quoted text names
   * the field or method in that error. A layout missing any one of these ids stops the whole bind,
   * so the fields after it are never set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_title_right, "field 'imgTitleRight' and method 'onClick'");
    // castView casts to the type of the field being assigned, here ImageView, so a layout that
    // uses another view class under this id fails here rather than at first use.
    target.imgTitleRight = finder.castView(view, R.id.img_title_right, "field 'imgTitleRight'");
    // DebouncingOnClickListener lets one click through, then drops further clicks until the main
    // thread runs its next posted task, so a quick double tap reaches onClick once. The gate is
    // shared by all such listeners, so a tap on one bound view can also swallow a
    // near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // This row is the anchor for the activity's pay-option popup, and the activity swaps its
    // background while that popup is open.
    view = finder.findRequiredView(source, R.id.rl_zhifufangshi, "field 'rl_zhifu' and method 'onClick'");
    target.rl_zhifu = finder.castView(view, R.id.rl_zhifufangshi, "field 'rl_zhifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here to the checkbox, views are stored as fields with no listener; the activity only
    // changes their text, image or visibility.
    view = finder.findRequiredView(source, R.id.ll_zhifu, "field 'll_zhifu'");
    target.ll_zhifu = finder.castView(view, R.id.ll_zhifu, "field 'll_zhifu'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_dingdanhao, "field 'tvZhifuDingdanhao'");
    target.tvZhifuDingdanhao = finder.castView(view, R.id.tv_zhifu_dingdanhao, "field 'tvZhifuDingdanhao'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_dingdanjine, "field 'tvZhifuDingdanjine'");
    target.tvZhifuDingdanjine = finder.castView(view, R.id.tv_zhifu_dingdanjine, "field 'tvZhifuDingdanjine'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_dingdantime, "field 'tvZhifuDingdantime'");
    target.tvZhifuDingdantime = finder.castView(view, R.id.tv_zhifu_dingdantime, "field 'tvZhifuDingdantime'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_youhui, "field 'tvZhifuYouhui'");
    target.tvZhifuYouhui = finder.castView(view, R.id.tv_zhifu_youhui, "field 'tvZhifuYouhui'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_dingdanzongmoey, "field 'tvZhifuDingdanzongmoey'");
    target.tvZhifuDingdanzongmoey = finder.castView(view, R.id.tv_zhifu_dingdanzongmoey, "field 'tvZhifuDingdanzongmoey'");
    view = finder.findRequiredView(source, R.id.img_chaxun_dingdan_chephoto, "field 'imgChaxunDingdanChephoto'");
    target.imgChaxunDingdanChephoto = finder.castView(view, R.id.img_chaxun_dingdan_chephoto, "field 'imgChaxunDingdanChephoto'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_dingdan_chename, "field 'tvChaxunDingdanChename'");
    target.tvChaxunDingdanChename = finder.castView(view, R.id.tv_chaxun_dingdan_chename, "field 'tvChaxunDingdanChename'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_dingdan_chetype, "field 'tvChaxunDingdanChetype'");
    target.tvChaxunDingdanChetype = finder.castView(view, R.id.tv_chaxun_dingdan_chetype, "field 'tvChaxunDingdanChetype'");
    view = finder.findRequiredView(source, R.id.tv_dingdanzhifu_yongchetime, "field 'tvDingdanzhifuYongchetime'");
    target.tvDingdanzhifuYongchetime = finder.castView(view, R.id.tv_dingdanzhifu_yongchetime, "field 'tvDingdanzhifuYongchetime'");
    view = finder.findRequiredView(source, R.id.tv_dingdanzhifu_zhu, "field 'tvDingdanzhifuZhu'");
    target.tvDingdanzhifuZhu = finder.castView(view, R.id.tv_dingdanzhifu_zhu, "field 'tvDingdanzhifuZhu'");
    view = finder.findRequiredView(source, R.id.tv_dingdanzhifu_zhifumoney, "field 'tv_dingdanzhifu_zhifumoney'");
    target.tv_dingdanzhifu_zhifumoney = finder.castView(view, R.id.tv_dingdanzhifu_zhifumoney, "field 'tv_dingdanzhifu_zhifumoney'");
    view = finder.findRequiredView(source, R.id.tv_dingdanzhifu_zhumoney, "field 'tvDingdanzhifuZhumoney'");
    target.tvDingdanzhifuZhumoney = finder.castView(view, R.id.tv_dingdanzhifu_zhumoney, "field 'tvDingdanzhifuZhumoney'");
    view = finder.findRequiredView(source, R.id.tv_zhifufangshi, "field 'tvZhifufangshi'");
    target.tvZhifufangshi = finder.castView(view, R.id.tv_zhifufangshi, "field 'tvZhifufangshi'");
    view = finder.findRequiredView(source, R.id.img_zhifutype, "field 'imgZhifutype'");
    target.imgZhifutype = finder.castView(view, R.id.img_zhifutype, "field 'imgZhifutype'");
    // The checkbox gets a plain click listener rather than a checked-change one. A CheckBox
    // toggles its own state before calling its click listener, so onClick already sees the new
    // checked value.
    view = finder.findRequiredView(source, R.id.cb_fapiaokaiguan, "field 'cbFapiaokaiguan' and method 'onClick'");
    target.cbFapiaokaiguan = finder.castView(view, R.id.cb_fapiaokaiguan, "field 'cbFapiaokaiguan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhifu_fapiaoname, "field 'tvZhifuFapiaoname'");
    target.tvZhifuFapiaoname = finder.castView(view, R.id.tv_zhifu_fapiaoname, "field 'tvZhifuFapiaoname'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_fapiaophone, "field 'tvZhifuFapiaophone'");
    target.tvZhifuFapiaophone = finder.castView(view, R.id.tv_zhifu_fapiaophone, "field 'tvZhifuFapiaophone'");
    view = finder.findRequiredView(source, R.id.tv_zhifu_fapiaoadd, "field 'tvZhifuFapiaoadd'");
    target.tvZhifuFapiaoadd = finder.castView(view, R.id.tv_zhifu_fapiaoadd, "field 'tvZhifuFapiaoadd'");
    view = finder.findRequiredView(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'");
    target.tvYouhuiquan = finder.castView(view, R.id.tv_youhuiquan, "field 'tvYouhuiquan'");
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin'");
    target.imgWeixin = finder.castView(view, R.id.img_weixin, "field 'imgWeixin'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'imgZhifubao'");
    target.imgZhifubao = finder.castView(view, R.id.img_zhifubao, "field 'imgZhifubao'");
    view = finder.findRequiredView(source, R.id.img_yinlian, "field 'imgyinlian'");
    target.imgyinlian = finder.castView(view, R.id.img_yinlian, "field 'imgyinlian'");
    view = finder.findRequiredView(source, R.id.img_pyh, "field 'img_pyh'");
    target.img_pyh = finder.castView(view, R.id.img_pyh, "field 'img_pyh'");
    view = finder.findRequiredView(source, R.id.img_yue, "field 'imgYue'");
    target.imgYue = finder.castView(view, R.id.img_yue, "field 'imgYue'");
    // The p-prefixed images are the icon set that the activity's daodian and feidaodian switch
    // between two drawable sets; the unprefixed ones above carry the per-method selection marks.
    view = finder.findRequiredView(source, R.id.img_pweixin, "field 'imgWeixinp'");
    target.imgWeixinp = finder.castView(view, R.id.img_pweixin, "field 'imgWeixinp'");
    view = finder.findRequiredView(source, R.id.img_pzhifubao, "field 'imgZhifubaop'");
    target.imgZhifubaop = finder.castView(view, R.id.img_pzhifubao, "field 'imgZhifubaop'");
    view = finder.findRequiredView(source, R.id.img_pyue, "field 'imgYuep'");
    target.imgYuep = finder.castView(view, R.id.img_pyue, "field 'imgYuep'");
    view = finder.findRequiredView(source, R.id.img_pyinlian, "field 'imgyinlianp'");
    target.imgyinlianp = finder.castView(view, R.id.img_pyinlian, "field 'imgyinlianp'");
    // llFapiao is both a field, shown or hidden by the activity, and a click target that reopens
    // the fapiao selection.
    view = finder.findRequiredView(source, R.id.ll_fapiao, "field 'llFapiao' and method 'onClick'");
    target.llFapiao = finder.castView(view, R.id.ll_fapiao, "field 'llFapiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here on, views are click targets only and no field receives them, so the activity
    // reaches them only through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.ll_zhifu_yinlian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_youhuiquan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu_yue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // The confirm button is bound last; since the lookup is required, the id must exist even
    // though nothing stores the view.
    view = finder.findRequiredView(source, R.id.bt_zhifu_queren, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order. The listeners stay attached
   * to the views, and the click-only views have no field to clear.
   */
  @Override public void unbind(T target) {
    target.imgTitleRight = null;
    target.rl_zhifu = null;
    target.ll_zhifu = null;
    target.tvZhifuDingdanhao = null;
    target.tvZhifuDingdanjine = null;
    target.tvZhifuDingdantime = null;
    target.tvZhifuYouhui = null;
    target.tvZhifuDingdanzongmoey = null;
    target.imgChaxunDingdanChephoto = null;
    target.tvChaxunDingdanChename = null;
    target.tvChaxunDingdanChetype = null;
    target.tvDingdanzhifuYongchetime = null;
    target.tvDingdanzhifuZhu = null;
    target.tv_dingdanzhifu_zhifumoney = null;
    target.tvDingdanzhifuZhumoney = null;
    target.tvZhifufangshi = null;
    target.imgZhifutype = null;
    target.cbFapiaokaiguan = null;
    target.tvZhifuFapiaoname = null;
    target.tvZhifuFapiaophone = null;
    target.tvZhifuFapiaoadd = null;
    target.tvYouhuiquan = null;
    target.imgWeixin = null;
    target.imgZhifubao = null;
    target.imgyinlian = null;
    target.img_pyh = null;
    target.imgYue = null;
    target.imgWeixinp = null;
    target.imgZhifubaop = null;
    target.imgYuep = null;
    target.imgyinlianp = null;
    target.llFapiao = null;
  }
}
