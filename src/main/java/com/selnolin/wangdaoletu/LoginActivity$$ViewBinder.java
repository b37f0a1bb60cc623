/*
 * Connects LoginActivity's title back icon and its two input fields to the activity's fields. It
 * also gives the login button, the register link and the reset-password link click listeners that
 * all call target.onClick, where the view id decides the action. The three clickable views are
 * looked up only to attach listeners and are not stored. So unbind nulls just the three fields.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_title_back, "field 'imgTitleBack'");
    target.imgTitleBack = finder.castView(view, R.id.img_title_back, "field 'imgTitleBack'");
    view = finder.findRequiredView(source, R.id.et_login_name, "field 'etLoginName'");
    target.etLoginName = finder.castView(view, R.id.et_login_name, "field 'etLoginName'");
    view = finder.findRequiredView(source, R.id.et_login_pw, "field 'etLoginPw'");
    target.etLoginPw = finder.castView(view, R.id.et_login_pw, "field 'etLoginPw'");
    // The description says "method 'onClick'" because this view gets no field, only a listener.
    view = finder.findRequiredView(source, R.id.bt_login_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_zhuce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_repw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgTitleBack = null;
    target.etLoginName = null;
    target.etLoginPw = null;
  }
}
