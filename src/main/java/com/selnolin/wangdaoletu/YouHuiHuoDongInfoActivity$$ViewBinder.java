/*
 * Binds the WebView with id wb_info to the wbInfo field of a YouHuiHuoDongInfoActivity, failing
 * with the field name if it is missing, and clears the field on unbind.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class YouHuiHuoDongInfoActivity$$ViewBinder<T extends YouHuiHuoDongInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_info, "field 'wbInfo'");
    target.wbInfo = finder.castView(view, R.id.wb_info, "field 'wbInfo'");
  }

  @Override public void unbind(T target) {
    target.wbInfo = null;
  }
}
