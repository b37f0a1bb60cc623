/*
 * Assigns the TabLayout with id youhuiquan_tablayout to layout and the ViewPager with id
 * youhuiquan_viewpager to pager on a YouHuiQuanActivity, failing with the field name if a view is
 * missing; unbind nulls both.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class YouHuiQuanActivity$$ViewBinder<T extends YouHuiQuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.youhuiquan_tablayout, "field 'layout'");
    target.layout = finder.castView(view, R.id.youhuiquan_tablayout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.youhuiquan_viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.youhuiquan_viewpager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.pager = null;
  }
}
