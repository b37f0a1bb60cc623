/*
 * Looks up the list view and the pull-to-refresh view in the source by id, casts them and stores
 * them in the fragment's fields; unbind sets both fields back to null.
 */
package com.selnolin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class zhanghumingxiFrment$$ViewBinder<T extends zhanghumingxiFrment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the given field, when no view with this id exists.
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
