/*
 * Binds the views of the delay-payment screen to the activity's fields and wires their clicks.
 * bind looks up each required view by id in source, casts it into the matching field on target,
 * and gives eight of the views a debounced click listener that forwards to target.onClick, which
 * picks the action by view id. unbind sets each of the twenty bound fields back to null. bind must
 * run before the activity touches any of those fields, because they stay null until it does.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

/**
 * T is bounded by YanQiZhiFuActivity so bind and unbind can write the activity's package-private
 * fields directly, which works only while both classes share a package.
 */
public class YanQiZhiFuActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.YanQiZhiFuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    // findRequiredView fails at bind time if source has no view with this id, and the quoted
    // description goes into the error text; without it, a missing id would only surface later as a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_yzhifu_fapiaoname, "field 'tvZhifuFapiaoname'");
    // castView converts the found view to the field's declared type and fails with the same
    // description if the layout view is of another type.
    target.tvZhifuFapiaoname = finder.castView(view, R.id.tv_yzhifu_fapiaoname, "field 'tvZhifuFapiaoname'");
    view = finder.findRequiredView(source, R.id.tv_yzhifu_fapiaophone, "field 'tvZhifuFapiaophone'");
    target.tvZhifuFapiaophone = finder.castView(view, R.id.tv_yzhifu_fapiaophone, "field 'tvZhifuFapiaophone'");
    view = finder.findRequiredView(source, R.id.tv_yzhifu_fapiaoadd, "field 'tvZhifuFapiaoadd'");
    target.tvZhifuFapiaoadd = finder.castView(view, R.id.tv_yzhifu_fapiaoadd, "field 'tvZhifuFapiaoadd'");
    // The description names both the field and the click method, so a missing id reports both
    // uses.
    view = finder.findRequiredView(source, R.id.ll_yfapiao, "field 'llFapiao' and method 'onClick'");
    target.llFapiao = finder.castView(view, R.id.ll_yfapiao, "field 'llFapiao'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap cannot run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sheqingzhifu_bianhao, "field 'tvSheqingzhifuBianhao'");
    target.tvSheqingzhifuBianhao = finder.castView(view, R.id.tv_sheqingzhifu_bianhao, "field 'tvSheqingzhifuBianhao'");
    view = finder.findRequiredView(source, R.id.tv_sheqingzhifu_feiyong, "field 'tvSheqingzhifuFeiyong'");
    target.tvSheqingzhifuFeiyong = finder.castView(view, R.id.tv_sheqingzhifu_feiyong, "field 'tvSheqingzhifuFeiyong'");
    view = finder.findRequiredView(source, R.id.tv_sheqingzhifu_time, "field 'tvSheqingzhifuTime'");
    target.tvSheqingzhifuTime = finder.castView(view, R.id.tv_sheqingzhifu_time, "field 'tvSheqingzhifuTime'");
    view = finder.findRequiredView(source, R.id.tv_sheqingzhifu_zuqi, "field 'tvSheqingzhifuZuqi'");
    target.tvSheqingzhifuZuqi = finder.castView(view, R.id.tv_sheqingzhifu_zuqi, "field 'tvSheqingzhifuZuqi'");
    view = finder.findRequiredView(source, R.id.tv_sheqingzhifu_yingfeiyong, "field 'tvSheqingzhifuYingfeiyong'");
    target.tvSheqingzhifuYingfeiyong = finder.castView(view, R.id.tv_sheqingzhifu_yingfeiyong, "field 'tvSheqingzhifuYingfeiyong'");
    view = finder.findRequiredView(source, R.id.img_chaxun_dingdan_chephoto, "field 'imgChaxunDingdanChephoto'");
    target.imgChaxunDingdanChephoto = finder.castView(view, R.id.img_chaxun_dingdan_chephoto, "field 'imgChaxunDingdanChephoto'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_dingdan_chename, "field 'tvChaxunDingdanChename'");
    target.tvChaxunDingdanChename = finder.castView(view, R.id.tv_chaxun_dingdan_chename, "field 'tvChaxunDingdanChename'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_dingdan_chetype, "field 'tvChaxunDingdanChetype'");
    target.tvChaxunDingdanChetype = finder.castView(view, R.id.tv_chaxun_dingdan_chetype, "field 'tvChaxunDingdanChetype'");
    view = finder.findRequiredView(source, R.id.tv_sheqingzhifu_yuantime, "field 'tvSheqingzhifuYuantime'");
    target.tvSheqingzhifuYuantime = finder.castView(view, R.id.tv_sheqingzhifu_yuantime, "field 'tvSheqingzhifuYuantime'");
    view = finder.findRequiredView(source, R.id.tv_sheqingzhifu_yanqitime, "field 'tvSheqingzhifuYanqitime'");
    target.tvSheqingzhifuYanqitime = finder.castView(view, R.id.tv_sheqingzhifu_yanqitime, "field 'tvSheqingzhifuYanqitime'");
    // This id is stored in a CheckBox field, so the layout view with this id has to be a CheckBox
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.tv_shenqing_fapiao, "field 'cbFapiao' and method 'onClick'");
    target.cbFapiao = finder.castView(view, R.id.tv_shenqing_fapiao, "field 'cbFapiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin'");
    target.imgWeixin = finder.castView(view, R.id.img_weixin, "field 'imgWeixin'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'imgZhifubao'");
    target.imgZhifubao = finder.castView(view, R.id.img_zhifubao, "field 'imgZhifubao'");
    view = finder.findRequiredView(source, R.id.img_yue, "field 'imgYue'");
    target.imgYue = finder.castView(view, R.id.img_yue, "field 'imgYue'");
    view = finder.findRequiredView(source, R.id.img_yinlian, "field 'imgyinlian'");
    target.imgyinlian = finder.castView(view, R.id.img_yinlian, "field 'imgyinlian'");
    view = finder.findRequiredView(source, R.id.img_title_right, "field 'imgTitleRight'");
    target.imgTitleRight = finder.castView(view, R.id.img_title_right, "field 'imgTitleRight'");
    // The remaining views only get a listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener here calls the same onClick, and onClick tells the sources apart with
    // view.getId(), so a new clickable id also needs a case there.
    view = finder.findRequiredView(source, R.id.ll_zhifu_yinlian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_shenqing_zhifu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu_yue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvZhifuFapiaoname = null;
    target.tvZhifuFapiaophone = null;
    target.tvZhifuFapiaoadd = null;
    target.llFapiao = null;
    target.tvSheqingzhifuBianhao = null;
    target.tvSheqingzhifuFeiyong = null;
    target.tvSheqingzhifuTime = null;
    target.tvSheqingzhifuZuqi = null;
    target.tvSheqingzhifuYingfeiyong = null;
    target.imgChaxunDingdanChephoto = null;
    target.tvChaxunDingdanChename = null;
    target.tvChaxunDingdanChetype = null;
    target.tvSheqingzhifuYuantime = null;
    target.tvSheqingzhifuYanqitime = null;
    target.cbFapiao = null;
    target.imgWeixin = null;
    target.imgZhifubao = null;
    target.imgYue = null;
    target.imgyinlian = null;
    target.imgTitleRight = null;
  }
}
