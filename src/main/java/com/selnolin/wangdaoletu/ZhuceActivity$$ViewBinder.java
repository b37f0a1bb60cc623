/*
 * Binds the registration screen's views to fields of the target activity and sends clicks from
 * three views to its one onClick method. bind looks up each view by resource id as a required
 * view, casts it to the field's type, and attaches a debouncing click listener where a click is
 * wanted. bind must run before the activity touches these fields, and unbind only clears the five
 * field references.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class ZhuceActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.ZhuceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_zhuce_name, "field 'etZhuceName'");
    target.etZhuceName = finder.castView(view, R.id.et_zhuce_name, "field 'etZhuceName'");
    view = finder.findRequiredView(source, R.id.et_zhuce_yzm, "field 'etZhuceYzm'");
    target.etZhuceYzm = finder.castView(view, R.id.et_zhuce_yzm, "field 'etZhuceYzm'");
    view = finder.findRequiredView(source, R.id.et_zhuce_pw, "field 'etZhucePw'");
    target.etZhucePw = finder.castView(view, R.id.et_zhuce_pw, "field 'etZhucePw'");
    view = finder.findRequiredView(source, R.id.cb_zhuce_xieyi, "field 'cbZhuceXieyi'");
    target.cbZhuceXieyi = finder.castView(view, R.id.cb_zhuce_xieyi, "field 'cbZhuceXieyi'");
    // This view both fills btZhuceHqyzm and gets a click listener, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.bt_zhuce_hqyzm, "field 'btZhuceHqyzm' and method 'onClick'");
    target.btZhuceHqyzm = finder.castView(view, R.id.bt_zhuce_hqyzm, "field 'btZhuceHqyzm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The submit and terms views only get click listeners and no field keeps them.
    view = finder.findRequiredView(source, R.id.bt_zhuce_tijiao, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_zhuce_tiaokuan, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Listeners attached in bind stay on their views; only the fields are set to null.
   */
  @Override public void unbind(T target) {
    target.etZhuceName = null;
    target.etZhuceYzm = null;
    target.etZhucePw = null;
    target.cbZhuceXieyi = null;
    target.btZhuceHqyzm = null;
  }
}
