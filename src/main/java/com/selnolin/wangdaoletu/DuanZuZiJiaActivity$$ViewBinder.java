/*
 * Wires the short-rental screen's views to its fields and click handler in ButterKnife style. bind
 * looks up each layout id in the source and casts it into the matching field of the target
 * activity. For the nine clickable ids it also installs a debouncing listener that forwards to the
 * one onClick(View), which tells the views apart by id. unbind nulls the eleven view fields so the
 * activity drops its references. bind needs the layout already in place, because every lookup is
 * required.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class DuanZuZiJiaActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.DuanZuZiJiaActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when the id is absent, and the quoted description names the field
   * or method in that error. A layout without one of these ids therefore fails at bind time, not
   * later with a null field. The fields are written directly, so they must stay non-private within
   * the activity's package.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tianshu, "field 'tvtianshu'");
    target.tvtianshu = finder.castView(view, R.id.tv_tianshu, "field 'tvtianshu'");
    view = finder.findRequiredView(source, R.id.tv_duanzu_quchecity, "field 'tvDuanzuQuchecity' and method 'onClick'");
    target.tvDuanzuQuchecity = finder.castView(view, R.id.tv_duanzu_quchecity, "field 'tvDuanzuQuchecity'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a double tap opens a picker only once. Every listener calls the same
    // target.onClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_duanzu_songche, "field 'cbDuanzuSongche' and method 'onClick'");
    target.cbDuanzuSongche = finder.castView(view, R.id.cb_duanzu_songche, "field 'cbDuanzuSongche'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_duanzu_quchemendian, "field 'tvDuanzuQuchemendian' and method 'onClick'");
    target.tvDuanzuQuchemendian = finder.castView(view, R.id.tv_duanzu_quchemendian, "field 'tvDuanzuQuchemendian'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_duanzu_huanchecity, "field 'tvDuanzuHuanchecity' and method 'onClick'");
    target.tvDuanzuHuanchecity = finder.castView(view, R.id.tv_duanzu_huanchecity, "field 'tvDuanzuHuanchecity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_duanzu_quche, "field 'cbDuanzuQuche' and method 'onClick'");
    target.cbDuanzuQuche = finder.castView(view, R.id.cb_duanzu_quche, "field 'cbDuanzuQuche'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_huanchemendian, "field 'tvHuanchemendian' and method 'onClick'");
    target.tvHuanchemendian = finder.castView(view, R.id.tv_huanchemendian, "field 'tvHuanchemendian'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_duanzu_quchetime, "field 'tvDuanzuQuchetime' and method 'onClick'");
    target.tvDuanzuQuchetime = finder.castView(view, R.id.tv_duanzu_quchetime, "field 'tvDuanzuQuchetime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener here: this label and tv_huanchezhou only show the weekday and time that the
    // activity writes, and tv_tianshu shows the day count.
    view = finder.findRequiredView(source, R.id.tv_quche_zhou, "field 'tvQucheZhou'");
    target.tvQucheZhou = finder.castView(view, R.id.tv_quche_zhou, "field 'tvQucheZhou'");
    view = finder.findRequiredView(source, R.id.tv_duanzu_huanchetime, "field 'tvDuanzuHuanchetime' and method 'onClick'");
    target.tvDuanzuHuanchetime = finder.castView(view, R.id.tv_duanzu_huanchetime, "field 'tvDuanzuHuanchetime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_huanchezhou, "field 'tvHuanchezhou'");
    target.tvHuanchezhou = finder.castView(view, R.id.tv_huanchezhou, "field 'tvHuanchezhou'");
    // The select-car button is looked up only to attach its listener. It has no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_duanzu_xuanche, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvtianshu = null;
    target.tvDuanzuQuchecity = null;
    target.cbDuanzuSongche = null;
    target.tvDuanzuQuchemendian = null;
    target.tvDuanzuHuanchecity = null;
    target.cbDuanzuQuche = null;
    target.tvHuanchemendian = null;
    target.tvDuanzuQuchetime = null;
    target.tvQucheZhou = null;
    target.tvDuanzuHuanchetime = null;
    target.tvHuanchezhou = null;
  }
}
