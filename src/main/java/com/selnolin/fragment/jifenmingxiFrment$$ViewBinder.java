/*
 * Butter Knife binder for jifenmingxiFrment: bind finds the RecyclerView and the
 * SwipeRefreshLayout by id under source and casts them into rvDingdan and srDingdan. unbind nulls
 * both fields so the fragment keeps no views after its view is destroyed.
 */
package com.selnolin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class jifenmingxiFrment$$ViewBinder<T extends jifenmingxiFrment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_dingdan, "field 'rvDingdan'");
    target.rvDingdan = finder.castView(view, R.id.rv_dingdan, "field 'rvDingdan'");
    view = finder.findRequiredView(source, R.id.sr_dingdan, "field 'srDingdan'");
    target.srDingdan = finder.castView(view, R.id.sr_dingdan, "field 'srDingdan'");
  }

  @Override public void unbind(T target) {
    target.rvDingdan = null;
    target.srDingdan = null;
  }
}
