/*
 * Connects XiuGaiFaPiaoActivity's four edit text fields to views found by id. It routes save
 * button taps through a debouncing listener to the target's no-argument onClick. findRequiredView
 * throws when an id is missing, so the layout must hold all five views. unbind clears the four
 * fields but not the button, which is never stored.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class XiuGaiFaPiaoActivity$$ViewBinder<T extends XiuGaiFaPiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_fapiao_taitou, "field 'etFapiaoTaitou'");
    target.etFapiaoTaitou = finder.castView(view, R.id.et_fapiao_taitou, "field 'etFapiaoTaitou'");
    view = finder.findRequiredView(source, R.id.et_fapiao_phone, "field 'etFapiaoPhone'");
    target.etFapiaoPhone = finder.castView(view, R.id.et_fapiao_phone, "field 'etFapiaoPhone'");
    view = finder.findRequiredView(source, R.id.et_fapiao_xiangxiadd, "field 'etFapiaoXiangxiadd'");
    target.etFapiaoXiangxiadd = finder.castView(view, R.id.et_fapiao_xiangxiadd, "field 'etFapiaoXiangxiadd'");
    view = finder.findRequiredView(source, R.id.et_fapiao_bianma, "field 'etFapiaoBianma'");
    target.etFapiaoBianma = finder.castView(view, R.id.et_fapiao_bianma, "field 'etFapiaoBianma'");
    view = finder.findRequiredView(source, R.id.bt_fapiao_baocun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The tapped view is dropped here because the target's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etFapiaoTaitou = null;
    target.etFapiaoPhone = null;
    target.etFapiaoXiangxiadd = null;
    target.etFapiaoBianma = null;
  }
}
