/*
 * Wires the activity's views and click handling for the delayed-return screen. `bind` looks up
 * each view by id in `source`, stores it in the matching field of `target`, and attaches
 * debouncing listeners that forward clicks to `target.onClick`. `unbind` clears those same fields.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

/**
 * Binds seven view fields and four click targets; the submit button gets a listener but no field.
 */
public class YanQiHuanCheActivity$$ViewBinder<T extends YanQiHuanCheActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing-view error from
    // `findRequiredView` points at both uses.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // `DebouncingOnClickListener` collapses rapid repeat taps before calling `doClick`, so
    // `onClick` is not re-entered by double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mingxi, "field 'll_mingxi'");
    target.ll_mingxi = finder.castView(view, R.id.layout_mingxi, "field 'll_mingxi'");
    view = finder.findRequiredView(source, R.id.tv_shenqing_time, "field 'tvShenqingTime' and method 'onClick'");
    target.tvShenqingTime = finder.castView(view, R.id.tv_shenqing_time, "field 'tvShenqingTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shenqing_mingxi, "field 'tvShenqingMingxi' and method 'onClick'");
    target.tvShenqingMingxi = finder.castView(view, R.id.tv_shenqing_mingxi, "field 'tvShenqingMingxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_rili, "field 'gridRili'");
    target.gridRili = finder.castView(view, R.id.grid_rili, "field 'gridRili'");
    view = finder.findRequiredView(source, R.id.tv_item_chexing_yushouquan, "field 'tvItemChexingYushouquan'");
    target.tvItemChexingYushouquan = finder.castView(view, R.id.tv_item_chexing_yushouquan, "field 'tvItemChexingYushouquan'");
    view = finder.findRequiredView(source, R.id.et_shenqingcontent, "field 'etShenqingcontent'");
    target.etShenqingcontent = finder.castView(view, R.id.et_shenqingcontent, "field 'etShenqingcontent'");
    // Only a listener is attached here; nothing stores this view.
    view = finder.findRequiredView(source, R.id.bt_shenqing_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to their views.
    target.tvTitleRight = null;
    target.ll_mingxi = null;
    target.tvShenqingTime = null;
    target.tvShenqingMingxi = null;
    target.gridRili = null;
    target.tvItemChexingYushouquan = null;
    target.etShenqingcontent = null;
  }
}
