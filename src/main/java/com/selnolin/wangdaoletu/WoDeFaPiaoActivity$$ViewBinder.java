/*
 * Connects the invoice list screen's views to the activity's three fields, and sends taps on the
 * add button to the activity's onClick. bind fails on any missing id. unbind clears the three
 * fields, while the add button is held only by its listener.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class WoDeFaPiaoActivity$$ViewBinder<T extends WoDeFaPiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_fapiao, "field 'rvFapiao'");
    target.rvFapiao = finder.castView(view, R.id.rv_fapiao, "field 'rvFapiao'");
    view = finder.findRequiredView(source, R.id.tv_fapiaowu, "field 'wu'");
    target.wu = finder.castView(view, R.id.tv_fapiaowu, "field 'wu'");
    view = finder.findRequiredView(source, R.id.sr_fapiao, "field 'srFapiao'");
    target.srFapiao = finder.castView(view, R.id.sr_fapiao, "field 'srFapiao'");
    // Only a listener is attached here because the add button has no field in the activity. The
    // debouncing listener ignores repeat taps until the current one is handled, so a quick double
    // tap opens one add screen.
    view = finder.findRequiredView(source, R.id.bt_fapiao_xinzeng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvFapiao = null;
    target.wu = null;
    target.srFapiao = null;
  }
}
