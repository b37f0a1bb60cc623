/*
 * Butter Knife binder for OrderFragment: bind finds the tab layout and the view pager by id under
 * source and casts each into the target's layout and pager fields. unbind sets both fields back to
 * null so the fragment holds no views after teardown.
 */
package com.selnolin.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dingdan_tablayout, "field 'layout'");
    target.layout = finder.castView(view, R.id.dingdan_tablayout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.dingdan_viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.dingdan_viewpager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.pager = null;
  }
}
