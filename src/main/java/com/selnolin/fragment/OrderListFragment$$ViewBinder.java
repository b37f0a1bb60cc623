/*
 * Connects the list, text view and swipe-refresh fields of OrderListFragment to views of the
 * inflated layout by id, and clears them again. ButterKnife.bind and ButterKnife.unbind in the
 * fragment drive these two methods.
 */
package com.selnolin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

/**
 * Binds the three views annotated in OrderListFragment. findRequiredView fails the bind if any id is
 * missing from the inflated layout.
 */
public class OrderListFragment$$ViewBinder<T extends com.selnolin.fragment.OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_dingdan, "field 'rvDingdan'");
    target.rvDingdan = finder.castView(view, R.id.rv_dingdan, "field 'rvDingdan'");
    view = finder.findRequiredView(source, R.id.tv_wu, "field 'tv_wu'");
    target.tv_wu = finder.castView(view, R.id.tv_wu, "field 'tv_wu'");
    view = finder.findRequiredView(source, R.id.sr_dingdan, "field 'srDingdan'");
    target.srDingdan = finder.castView(view, R.id.sr_dingdan, "field 'srDingdan'");
  }

  /**
   * Nulling the fields drops the view references. bind must run again before the fragment touches
   * them.
   */
  @Override public void unbind(T target) {
    target.rvDingdan = null;
    target.tv_wu = null;
    target.srDingdan = null;
  }
}
