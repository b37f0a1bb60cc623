/*
 * Binds the profile screen's views into the activity's fields and sends clicks on four views to
 * its single onClick(View) handler. ButterKnife.bind calls bind once the layout is set, and unbind
 * clears the six view fields again. Every lookup goes through findRequiredView, so a missing id
 * fails at bind time, with the quoted field or method name in the error message.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnolin.View.CircleImageView;

import net.elretia.tms.R;

public class GeRenZiLiaoActivity$$ViewBinder<T extends GeRenZiLiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_geren_photo, "field 'imgGerenPhoto'");
    target.imgGerenPhoto = finder.castView(view, R.id.img_geren_photo, "field 'imgGerenPhoto'");
    view = finder.findRequiredView(source, R.id.et_geren_name, "field 'etGerenName'");
    target.etGerenName = finder.castView(view, R.id.et_geren_name, "field 'etGerenName'");
    // The view with id et_geren_phone goes into the field tv_shoujihao, and the quoted name in the
    // message follows the field, not the id.
    view = finder.findRequiredView(source, R.id.et_geren_phone, "field 'tv_shoujihao'");
    target.tv_shoujihao = finder.castView(view, R.id.et_geren_phone, "field 'tv_shoujihao'");
    view = finder.findRequiredView(source, R.id.tv_geren_huiyuan, "field 'tvGerenHuiyuan'");
    target.tvGerenHuiyuan = finder.castView(view, R.id.tv_geren_huiyuan, "field 'tvGerenHuiyuan'");
    view = finder.findRequiredView(source, R.id.et_geren_weixin, "field 'etGerenWeixin'");
    target.etGerenWeixin = finder.castView(view, R.id.et_geren_weixin, "field 'etGerenWeixin'");
    view = finder.findRequiredView(source, R.id.et_geren_youxiang, "field 'etGerenYouxiang'");
    target.etGerenYouxiang = finder.castView(view, R.id.et_geren_youxiang, "field 'etGerenYouxiang'");
    // These four views are looked up only to attach listeners, so no field keeps them. All four
    // pass the clicked view to one handler, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.ll_touxiang, "method 'onClick'");
    // DebouncingOnClickListener wraps the handler so that rapid repeated taps are dropped rather
    // than each calling onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_shoujihao, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_geren_huiyuan, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_geren_baocun, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears the six fields filled in bind, so the activity no longer holds those views after
    // unbinding.
    target.imgGerenPhoto = null;
    target.etGerenName = null;
    target.tv_shoujihao = null;
    target.tvGerenHuiyuan = null;
    target.etGerenWeixin = null;
    target.etGerenYouxiang = null;
  }
}
