/*
 * Connects the views of DaoHangActivity's layout to its fields and click handler by resource id.
 * bind looks up three views and casts each into its typed field on the target. It then gives four
 * more views one debounced listener each, and every listener calls target.onClick. unbind clears
 * only those three fields, so the click listeners stay on their views.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class DaoHangActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.DaoHangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and is used in the error if the id is not in the
    // layout; a missing required view fails bind rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.daohang_map, "field 'daohangMap'");
    target.daohangMap = finder.castView(view, R.id.daohang_map, "field 'daohangMap'");
    view = finder.findRequiredView(source, R.id.et_mapdaohangss, "field 'etMapdaohangss'");
    target.etMapdaohangss = finder.castView(view, R.id.et_mapdaohangss, "field 'etMapdaohangss'");
    view = finder.findRequiredView(source, R.id.ll_ss_daohang, "field 'llSsDaohang'");
    target.llSsDaohang = finder.castView(view, R.id.ll_ss_daohang, "field 'llSsDaohang'");
    // These four views are only looked up to attach listeners, so none is stored on the target;
    // onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.img_mineadd, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jiayouzhan, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tingchechang, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_seach, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; nothing here removes the listeners attached in bind.
    target.daohangMap = null;
    target.etMapdaohangss = null;
    target.llSsDaohang = null;
  }
}
