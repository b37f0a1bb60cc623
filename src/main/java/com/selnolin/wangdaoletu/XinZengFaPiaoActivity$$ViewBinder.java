/*
 * Connects XinZengFaPiaoActivity's layout to its fields. bind looks up each view id in the source,
 * casts the view to the field's type and stores it on the target. It also wires the two area text
 * views and the save button to the target's onClick(View). unbind clears the six stored fields, so
 * bind must run before any of them is read.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class XinZengFaPiaoActivity$$ViewBinder<T extends XinZengFaPiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout missing any of
    // these views fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.et_fapiao_taitou, "field 'etFapiaoTaitou'");
    target.etFapiaoTaitou = finder.castView(view, R.id.et_fapiao_taitou, "field 'etFapiaoTaitou'");
    view = finder.findRequiredView(source, R.id.et_fapiao_phone, "field 'etFapiaoPhone'");
    target.etFapiaoPhone = finder.castView(view, R.id.et_fapiao_phone, "field 'etFapiaoPhone'");
    view = finder.findRequiredView(source, R.id.et_fapiao_xiangxiadd, "field 'etFapiaoXiangxiadd'");
    target.etFapiaoXiangxiadd = finder.castView(view, R.id.et_fapiao_xiangxiadd, "field 'etFapiaoXiangxiadd'");
    view = finder.findRequiredView(source, R.id.et_fapiao_bianma, "field 'etFapiaoBianma'");
    target.etFapiaoBianma = finder.castView(view, R.id.et_fapiao_bianma, "field 'etFapiaoBianma'");
    view = finder.findRequiredView(source, R.id.tv_qiye_sheng, "field 'tvQiyeSheng' and method 'onClick'");
    target.tvQiyeSheng = finder.castView(view, R.id.tv_qiye_sheng, "field 'tvQiyeSheng'");
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap starts the area picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qiye_shi, "field 'tvQiyeShi' and method 'onClick'");
    target.tvQiyeShi = finder.castView(view, R.id.tv_qiye_shi, "field 'tvQiyeShi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is looked up only to attach the listener, and no field holds it, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_fapiao_baocun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etFapiaoTaitou = null;
    target.etFapiaoPhone = null;
    target.etFapiaoXiangxiadd = null;
    target.etFapiaoBianma = null;
    target.tvQiyeSheng = null;
    target.tvQiyeShi = null;
  }
}
