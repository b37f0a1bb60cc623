/*
 * Connects JiFenMingXiActivity's views to its fields. bind looks up each required view in the
 * source by id, casts it to the field's type and stores it on the target. The title-right text
 * also gets a click listener that calls target.onClick. unbind nulls the same five fields so the
 * activity stops holding its views.
 */
package com.selnolin.wangdaoletu;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class JiFenMingXiActivity$$ViewBinder<T extends JiFenMingXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jifen_number, "field 'tvJifenNumber'");
    target.tvJifenNumber = finder.castView(view, R.id.tv_jifen_number, "field 'tvJifenNumber'");
    view = finder.findRequiredView(source, R.id.tv_jifen_time, "field 'tvJifenTime'");
    target.tvJifenTime = finder.castView(view, R.id.tv_jifen_time, "field 'tvJifenTime'");
    // The description names both the field and the click method, so it tells the developer which
    // binding failed if this view is missing.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The debouncing listener passes the click to onClick with this same view, so onClick's switch
    // on the view id still matches tv_title_right.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jifenmingxi_tablayout, "field 'layout'");
    target.layout = finder.castView(view, R.id.jifenmingxi_tablayout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.jifenmingxi_viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.jifenmingxi_viewpager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.tvJifenNumber = null;
    target.tvJifenTime = null;
    target.tvTitleRight = null;
    target.layout = null;
    target.pager = null;
  }
}
