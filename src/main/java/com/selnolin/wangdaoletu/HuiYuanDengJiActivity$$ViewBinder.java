/*
 * Binds the membership screen's title-right text, points-needed text and list into the activity's
 * fields. The title-right view also gets a debounced click listener that calls onClick(), and
 * unbind clears the three fields.
 */
package com.selnolin.wangdaoletu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class HuiYuanDengJiActivity$$ViewBinder<T extends HuiYuanDengJiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, which is why the message names both.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nextpoint, "field 'tv_nextpoint'");
    target.tv_nextpoint = finder.castView(view, R.id.tv_nextpoint, "field 'tv_nextpoint'");
    view = finder.findRequiredView(source, R.id.rv_huiyuandengji, "field 'rvHuiyuandengji'");
    target.rvHuiyuandengji = finder.castView(view, R.id.rv_huiyuandengji, "field 'rvHuiyuandengji'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleRight = null;
    target.tv_nextpoint = null;
    target.rvHuiyuandengji = null;
  }
}
