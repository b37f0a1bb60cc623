/*
 * Connects the phone-change layout to its activity: bind stores the old-password, phone and code
 * EditTexts and the code button in the target's fields. It attaches click listeners to both the
 * code button and the submit button. Both listeners call target.onClick with the clicked view, and
 * the activity tells the two apart by ID.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class XiuGaiShouJiHaoActivity$$ViewBinder<T extends XiuGaiShouJiHaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_x_yuanmima, "field 'etXYuanMiMa'");
    target.etXYuanMiMa = finder.castView(view, R.id.et_x_yuanmima, "field 'etXYuanMiMa'");
    view = finder.findRequiredView(source, R.id.et_x_phone, "field 'etXPhone'");
    target.etXPhone = finder.castView(view, R.id.et_x_phone, "field 'etXPhone'");
    view = finder.findRequiredView(source, R.id.bt_x_hqyzm, "field 'btXHqyzm' and method 'onClick'");
    target.btXHqyzm = finder.castView(view, R.id.bt_x_hqyzm, "field 'btXHqyzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_x_yzm, "field 'etXYzm'");
    target.etXYzm = finder.castView(view, R.id.et_x_yzm, "field 'etXYzm'");
    // The submit button is looked up only to attach its listener, and no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_x_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the four stored view references; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etXYuanMiMa = null;
    target.etXPhone = null;
    target.btXHqyzm = null;
    target.etXYzm = null;
  }
}
