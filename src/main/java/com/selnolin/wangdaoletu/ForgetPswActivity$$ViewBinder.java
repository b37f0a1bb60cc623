/*
 * Connects the password-reset screen's layout views to the activity's fields and sends taps on
 * both buttons to its onClick. bind looks up each view by id, failing if it is absent, stores the
 * four input widgets on the target and wraps clicks in a debouncing listener; unbind later clears
 * those same four fields.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class ForgetPswActivity$$ViewBinder<T extends ForgetPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_forget_phone, "field 'etForgetPhone'");
    target.etForgetPhone = finder.castView(view, R.id.et_forget_phone, "field 'etForgetPhone'");
    // The fetch-code button is both stored as a field and given a click listener, so this one
    // lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.bt_forget_hqyzm, "field 'btForgetHqyzm' and method 'onClick'");
    target.btForgetHqyzm = finder.castView(view, R.id.bt_forget_hqyzm, "field 'btForgetHqyzm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_forget_yzm, "field 'etForgetYzm'");
    target.etForgetYzm = finder.castView(view, R.id.et_forget_yzm, "field 'etForgetYzm'");
    view = finder.findRequiredView(source, R.id.et_forget_psw, "field 'etForgetPsw'");
    target.etForgetPsw = finder.castView(view, R.id.et_forget_psw, "field 'etForgetPsw'");
    // The submit button is only wired to onClick and is never stored, which is why unbind has no
    // field to clear for it.
    view = finder.findRequiredView(source, R.id.bt_forget_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etForgetPhone = null;
    target.btForgetHqyzm = null;
    target.etForgetYzm = null;
    target.etForgetPsw = null;
  }
}
