/*
 * Binds seven views of CheXingChaXunActivity to its fields and wires clicks on four views to its
 * onClick method, then clears those fields again on unbind. bind looks up each id in source
 * through the Finder, casts the view to the field's type and stores it. The three ll_ containers
 * get click listeners only and are never stored, so unbind has nothing of theirs to clear.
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

public class CheXingChaXunActivity$$ViewBinder<T extends CheXingChaXunActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view, so a layout without
    // the id fails with a message pointing at them.
    view = finder.findRequiredView(source, R.id.img_title_right, "field 'imgTitleRight' and method 'onClick'");
    target.imgTitleRight = finder.castView(view, R.id.img_title_right, "field 'imgTitleRight'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chexingchaxun_city, "field 'tvChexingchaxunCity'");
    target.tvChexingchaxunCity = finder.castView(view, R.id.tv_chexingchaxun_city, "field 'tvChexingchaxunCity'");
    view = finder.findRequiredView(source, R.id.tv_chexingchaxun_leixing, "field 'tvChexingchaxunLeixing'");
    target.tvChexingchaxunLeixing = finder.castView(view, R.id.tv_chexingchaxun_leixing, "field 'tvChexingchaxunLeixing'");
    view = finder.findRequiredView(source, R.id.tv_chexingchaxun_pinpai, "field 'tvChexingchaxunPinpai'");
    target.tvChexingchaxunPinpai = finder.castView(view, R.id.tv_chexingchaxun_pinpai, "field 'tvChexingchaxunPinpai'");
    view = finder.findRequiredView(source, R.id.rv_chexing, "field 'rvChexing'");
    target.rvChexing = finder.castView(view, R.id.rv_chexing, "field 'rvChexing'");
    view = finder.findRequiredView(source, R.id.rv_chexing2, "field 'rvChexing2'");
    target.rvChexing2 = finder.castView(view, R.id.rv_chexing2, "field 'rvChexing2'");
    view = finder.findRequiredView(source, R.id.sr_chexing, "field 'srChexing'");
    target.srChexing = finder.castView(view, R.id.sr_chexing, "field 'srChexing'");
    // These containers are looked up only to attach the listener; the activity has no field for
    // them, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_chexingchaxun_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chexingchaxun_leixing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chexingchaxun_pinpai, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are nulled; the click listeners stay on the views and still hold the
   * target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.imgTitleRight = null;
    target.tvChexingchaxunCity = null;
    target.tvChexingchaxunLeixing = null;
    target.tvChexingchaxunPinpai = null;
    target.rvChexing = null;
    target.rvChexing2 = null;
    target.srChexing = null;
  }
}
