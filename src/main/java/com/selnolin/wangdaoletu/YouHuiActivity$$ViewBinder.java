/*
 * Looks up the list and swipe-refresh views of a YouHuiActivity by id and assigns them to its
 * fields, failing with the quoted field name if either view is absent; unbind clears both fields.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class YouHuiActivity$$ViewBinder<T extends YouHuiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_youhui, "field 'rvYouhui'");
    target.rvYouhui = finder.castView(view, R.id.rv_youhui, "field 'rvYouhui'");
    view = finder.findRequiredView(source, R.id.sr_youhui, "field 'srYouhui'");
    target.srYouhui = finder.castView(view, R.id.sr_youhui, "field 'srYouhui'");
  }

  @Override public void unbind(T target) {
    target.rvYouhui = null;
    target.srYouhui = null;
  }
}
