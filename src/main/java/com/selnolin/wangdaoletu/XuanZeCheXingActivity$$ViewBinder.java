/*
 * Binds the views and click handlers of XuanZeCheXingActivity for ButterKnife: bind fills the
 * activity's five view fields and wires two tappable containers to its onClick, and unbind clears
 * those fields.
 */
package com.selnolin.wangdaoletu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class XuanZeCheXingActivity$$ViewBinder<T extends XuanZeCheXingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two steps: findRequiredView fails with an error naming the field
   * if the id is absent from the layout, then castView checks the view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_xuanche, "field 'rvXuanche'");
    target.rvXuanche = finder.castView(view, R.id.rv_xuanche, "field 'rvXuanche'");
    view = finder.findRequiredView(source, R.id.tv_xuanzechexingwu, "field 'wu'");
    target.wu = finder.castView(view, R.id.tv_xuanzechexingwu, "field 'wu'");
    view = finder.findRequiredView(source, R.id.sr_xuanche, "field 'srXuanche'");
    target.srXuanche = finder.castView(view, R.id.sr_xuanche, "field 'srXuanche'");
    view = finder.findRequiredView(source, R.id.img_xuanche_jiage, "field 'imgXuancheJiage'");
    target.imgXuancheJiage = finder.castView(view, R.id.img_xuanche_jiage, "field 'imgXuancheJiage'");
    view = finder.findRequiredView(source, R.id.tv_xuanche_jiage, "field 'tvXuancheJiage'");
    target.tvXuancheJiage = finder.castView(view, R.id.tv_xuanche_jiage, "field 'tvXuancheJiage'");
    // Both containers call the same target.onClick, which tells them apart by view id;
    // DebouncingOnClickListener drops rapid repeated taps.
    view = finder.findRequiredView(source, R.id.ll_xuanche_jiage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xuanche_saiuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.rvXuanche = null;
    target.wu = null;
    target.srXuanche = null;
    target.imgXuancheJiage = null;
    target.tvXuancheJiage = null;
  }
}
