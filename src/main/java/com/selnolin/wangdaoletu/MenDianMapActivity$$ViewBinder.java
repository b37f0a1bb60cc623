/*
 * Fills the activity's view fields from the inflated layout and hooks up its one click handler.
 * bind looks up each id with findRequiredView, casts it to the field's type and assigns it, then
 * attaches a debouncing listener to the image view that calls target.onClick; unbind clears the
 * four fields again.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;

import net.elretia.tms.R;

public class MenDianMapActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.MenDianMapActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * null field for later code.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mendian_map, "field 'mendianMap'");
    target.mendianMap = finder.castView(view, R.id.mendian_map, "field 'mendianMap'");
    view = finder.findRequiredView(source, R.id.ll_ss_mendian, "field 'listmendian'");
    target.listmendian = finder.castView(view, R.id.ll_ss_mendian, "field 'listmendian'");
    view = finder.findRequiredView(source, R.id.et_mapmendianss, "field 'etMapmendianss'");
    target.etMapmendianss = finder.castView(view, R.id.et_mapmendianss, "field 'etMapmendianss'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // This view is not kept in a field; only its listener holds the target, and unbind does not
    // remove it.
    view = finder.findRequiredView(source, R.id.img_mineadd, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mendianMap = null;
    target.listmendian = null;
    target.etMapmendianss = null;
    target.tvTitleRight = null;
  }
}
