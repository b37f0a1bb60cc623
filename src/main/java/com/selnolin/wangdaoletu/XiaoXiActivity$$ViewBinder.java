/*
 * Binds the message screen's list and pull-to-refresh views into XiaoXiActivity's fields, looking
 * each id up in source and casting it. unbind nulls both fields. No click listener is attached
 * here.
 */
package com.selnolin.wangdaoletu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class XiaoXiActivity$$ViewBinder<T extends XiaoXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_xiaoxi, "field 'rvXiaoxi'");
    target.rvXiaoxi = finder.castView(view, R.id.rv_xiaoxi, "field 'rvXiaoxi'");
    view = finder.findRequiredView(source, R.id.sr_xiaoxi, "field 'srXiaoxi'");
    target.srXiaoxi = finder.castView(view, R.id.sr_xiaoxi, "field 'srXiaoxi'");
  }

  @Override public void unbind(T target) {
    target.rvXiaoxi = null;
    target.srXiaoxi = null;
  }
}
