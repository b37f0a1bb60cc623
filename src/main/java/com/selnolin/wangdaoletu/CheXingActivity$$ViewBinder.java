/*
 * Connects the views of CheXingActivity's layout to its fields and its click handler. bind looks
 * up each view by id, casts it into the matching field of the target, and gives the pick-up time,
 * return time, city and configuration views a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears the six fields again.
 */
package com.selnolin.wangdaoletu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

/**
 * Writes the activity's fields directly, so those fields must stay non-private and keep these
 * names and types.
 */
public class CheXingActivity$$ViewBinder<T extends CheXingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description string in its error when the id is absent from the
    // layout, and castView reuses the same text when the cast fails.
    view = finder.findRequiredView(source, R.id.tv_chexingone_photo, "field 'tvChexingonePhoto'");
    target.tvChexingonePhoto = finder.castView(view, R.id.tv_chexingone_photo, "field 'tvChexingonePhoto'");
    view = finder.findRequiredView(source, R.id.tv_chexingone_type, "field 'tvChexingoneType'");
    target.tvChexingoneType = finder.castView(view, R.id.tv_chexingone_type, "field 'tvChexingoneType'");
    view = finder.findRequiredView(source, R.id.tv_chexingone_quchetime, "field 'tvChexingoneQuchetime' and method 'onClick'");
    target.tvChexingoneQuchetime = finder.castView(view, R.id.tv_chexingone_quchetime, "field 'tvChexingoneQuchetime'");
    // All four listeners pass the clicked view to the one onClick method, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chexingone_huanchetime, "field 'tvChexingoneHuanchetime' and method 'onClick'");
    target.tvChexingoneHuanchetime = finder.castView(view, R.id.tv_chexingone_huanchetime, "field 'tvChexingoneHuanchetime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chexingone_city, "field 'tvChexingoneCity' and method 'onClick'");
    target.tvChexingoneCity = finder.castView(view, R.id.tv_chexingone_city, "field 'tvChexingoneCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_chexingone, "field 'rvChexingone'");
    target.rvChexingone = finder.castView(view, R.id.rv_chexingone, "field 'rvChexingone'");
    // The configuration view gets a click handler but no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_chexingone_peizhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.tvChexingonePhoto = null;
    target.tvChexingoneType = null;
    target.tvChexingoneQuchetime = null;
    target.tvChexingoneHuanchetime = null;
    target.tvChexingoneCity = null;
    target.rvChexingone = null;
  }
}
