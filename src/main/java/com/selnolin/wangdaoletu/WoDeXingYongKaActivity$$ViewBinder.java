/*
 * Binds the credit-card list screen's views and its add button. bind looks up each required view
 * in source, casts it into the matching field of target, and gives the add button a debouncing
 * listener that calls target.onClick(). unbind nulls the three view fields. bind must run before
 * the activity reads those fields.
 */
package com.selnolin.wangdaoletu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class WoDeXingYongKaActivity$$ViewBinder<T extends WoDeXingYongKaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_xinyongka, "field 'rvXinyongka'");
    target.rvXinyongka = finder.castView(view, R.id.rv_xinyongka, "field 'rvXinyongka'");
    view = finder.findRequiredView(source, R.id.tv_xinyongkawu, "field 'wu'");
    target.wu = finder.castView(view, R.id.tv_xinyongkawu, "field 'wu'");
    view = finder.findRequiredView(source, R.id.sr_xinyongka, "field 'srXinyongka'");
    target.srXinyongka = finder.castView(view, R.id.sr_xinyongka, "field 'srXinyongka'");
    // The add button gets no field of its own and is reached only through its listener, so unbind
    // has just the three views above to clear.
    view = finder.findRequiredView(source, R.id.bt_xinyongka_xinzeng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvXinyongka = null;
    target.wu = null;
    target.srXinyongka = null;
  }
}
