/*
 * Binds the activity's view fields and click handling to the inflated layout. bind looks up each
 * required view by its resource id and casts it into the matching field on the target. For
 * clickable views it also installs a debouncing listener that forwards to the target's single
 * onClick method, which tells the views apart by id. unbind nulls the same eleven fields
 * afterwards. bind has to run before any bound field is read, and the activity calls it right
 * after setContentView.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class DuanZuZiJialuojiActivity$$ViewBinder<T extends DuanZuZiJialuojiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair resolves one id against source. The quoted description
   * names the field or method involved and is used in the library's error when that id is missing,
   * so every id listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tianshu, "field 'tvtianshu'");
    target.tvtianshu = finder.castView(view, R.id.tv_tianshu, "field 'tvtianshu'");
    view = finder.findRequiredView(source, R.id.tv_duanzu_quchecity, "field 'tvDuanzuQuchecity' and method 'onClick'");
    target.tvDuanzuQuchecity = finder.castView(view, R.id.tv_duanzu_quchecity, "field 'tvDuanzuQuchecity'");
    // DebouncingOnClickListener suppresses rapid repeated clicks and then calls doClick. Every
    // listener in this method calls the same target.onClick, so adding a clickable view means
    // adding a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes get a listener too, so their clicks also reach target.onClick, but no case
    // there handles their ids.
    view = finder.findRequiredView(source, R.id.cb_duanzu_songche, "field 'cbDuanzuSongche' and method 'onClick'");
    target.cbDuanzuSongche = finder.castView(view, R.id.cb_duanzu_songche, "field 'cbDuanzuSongche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_duanzu_quchemendian, "field 'tvDuanzuQuchemendian' and method 'onClick'");
    target.tvDuanzuQuchemendian = finder.castView(view, R.id.tv_duanzu_quchemendian, "field 'tvDuanzuQuchemendian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_duanzu_huanchecity, "field 'tvDuanzuHuanchecity' and method 'onClick'");
    target.tvDuanzuHuanchecity = finder.castView(view, R.id.tv_duanzu_huanchecity, "field 'tvDuanzuHuanchecity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_duanzu_quche, "field 'cbDuanzuQuche' and method 'onClick'");
    target.cbDuanzuQuche = finder.castView(view, R.id.cb_duanzu_quche, "field 'cbDuanzuQuche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huanchemendian, "field 'tvHuanchemendian' and method 'onClick'");
    target.tvHuanchemendian = finder.castView(view, R.id.tv_huanchemendian, "field 'tvHuanchemendian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_duanzu_quchetime, "field 'tvDuanzuQuchetime' and method 'onClick'");
    target.tvDuanzuQuchetime = finder.castView(view, R.id.tv_duanzu_quchetime, "field 'tvDuanzuQuchetime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This label, the second weekday label below and the day-count label above get no listener, so
    // only code writes to them.
    view = finder.findRequiredView(source, R.id.tv_quche_zhou, "field 'tvQucheZhou'");
    target.tvQucheZhou = finder.castView(view, R.id.tv_quche_zhou, "field 'tvQucheZhou'");
    view = finder.findRequiredView(source, R.id.tv_duanzu_huanchetime, "field 'tvDuanzuHuanchetime' and method 'onClick'");
    target.tvDuanzuHuanchetime = finder.castView(view, R.id.tv_duanzu_huanchetime, "field 'tvDuanzuHuanchetime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huanchezhou, "field 'tvHuanchezhou'");
    target.tvHuanchezhou = finder.castView(view, R.id.tv_huanchezhou, "field 'tvHuanchezhou'");
    // The button is not stored in a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_duanzu_xuanche, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the eleven fields that bind assigned. It does not detach the click listeners installed
   * on the views.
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
