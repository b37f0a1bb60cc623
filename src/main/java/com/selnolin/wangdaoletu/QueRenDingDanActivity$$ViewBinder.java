/*
 * Connects the order-confirmation activity to its layout views. bind looks each id up in source
 * with findRequiredView, which fails with the given description if the view is absent. It then
 * casts the view with castView to the field's type and stores it on target. It also hangs a
 * debounced click listener on the submit button that calls target.onClick. unbind sets the twelve
 * view fields back to null and does not touch the button's listener.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

/**
 * T is bounded to the activity so the assignments can write its package-visible view fields
 * directly.
 */
public class QueRenDingDanActivity$$ViewBinder<T extends QueRenDingDanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing any of these ids, or holding one of the
   * wrong type, stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_dingdan_quchemendian, "field 'tvDingdanQuchemendian'");
    target.tvDingdanQuchemendian = finder.castView(view, R.id.tv_dingdan_quchemendian, "field 'tvDingdanQuchemendian'");
    view = finder.findRequiredView(source, R.id.tv_dingdan_huanchemendian, "field 'tvDingdanHuanchemendian'");
    target.tvDingdanHuanchemendian = finder.castView(view, R.id.tv_dingdan_huanchemendian, "field 'tvDingdanHuanchemendian'");
    view = finder.findRequiredView(source, R.id.tv_cheliang_zongmoney, "field 'tvCheliangZongmoney'");
    target.tvCheliangZongmoney = finder.castView(view, R.id.tv_cheliang_zongmoney, "field 'tvCheliangZongmoney'");
    view = finder.findRequiredView(source, R.id.list_feiyong, "field 'listFeiyong'");
    target.listFeiyong = finder.castView(view, R.id.list_feiyong, "field 'listFeiyong'");
    // The button is only looked up to receive the listener and is kept in no field, so the
    // description names the handler method instead of a field.
    view = finder.findRequiredView(source, R.id.bt_dingdan_tijiao, "method 'onClick'");
    // DebouncingOnClickListener collapses taps that arrive before the previous click has finished
    // dispatching, so a rapid double tap sends only one onClick and thus one submit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        // The clicked view p0 is dropped because the handler takes no arguments.
        target.onClick();
      }
    });
  }

  /**
   * Clears only the field references; the views themselves and the listener set in bind are left
   * as they are.
   */
  @Override public void unbind(T target) {
    target.imgChaxunDingdanChephoto = null;
    target.tvChaxunDingdanChename = null;
    target.tvChaxunDingdanChetype = null;
    target.tvDuanzuQuchetime = null;
    target.tvQucheZhou = null;
    target.tvTianshu = null;
    target.tvDuanzuHuanchetime = null;
    target.tvHuanchezhou = null;
    target.tvDingdanQuchemendian = null;
    target.tvDingdanHuanchemendian = null;
    target.tvCheliangZongmoney = null;
    target.listFeiyong = null;
  }
}
