/*
 * Connects an activity's layout views to its fields and click handler. bind looks up eight views
 * by id in source, casts each into the matching field of target, and gives four of them a click
 * listener that forwards to target.onClick; unbind clears the same eight fields. bind must run
 * after the layout is set, since every lookup is required.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class XinYongKaActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.XinYongKaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_xinyongka_yinhang, "field 'tvXinyongkaYinhang' and method 'onClick'");
    target.tvXinyongkaYinhang = finder.castView(view, R.id.tv_xinyongka_yinhang, "field 'tvXinyongkaYinhang'");
    // DebouncingOnClickListener drops a further click that arrives before the main thread has
    // handled the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The edit fields are bound without a listener; only the two picker labels, the title action
    // and the save button forward clicks.
    view = finder.findRequiredView(source, R.id.et_xinyongka_haoma, "field 'zhengjianhao'");
    target.zhengjianhao = finder.castView(view, R.id.et_xinyongka_haoma, "field 'zhengjianhao'");
    view = finder.findRequiredView(source, R.id.et_xinyongka_anquanma, "field 'etXinyongkaAnquanma'");
    target.etXinyongkaAnquanma = finder.castView(view, R.id.et_xinyongka_anquanma, "field 'etXinyongkaAnquanma'");
    view = finder.findRequiredView(source, R.id.tv_xinyongka_youxiaoqi, "field 'tvXinyongkaYouxiaoqi' and method 'onClick'");
    target.tvXinyongkaYouxiaoqi = finder.castView(view, R.id.tv_xinyongka_youxiaoqi, "field 'tvXinyongkaYouxiaoqi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_xinyongka_name, "field 'etXinyongkaName'");
    target.etXinyongkaName = finder.castView(view, R.id.et_xinyongka_name, "field 'etXinyongkaName'");
    view = finder.findRequiredView(source, R.id.et_xinyongka_kahao, "field 'et_yinhangkahao'");
    target.et_yinhangkahao = finder.castView(view, R.id.et_xinyongka_kahao, "field 'et_yinhangkahao'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_xinyongka_baocun, "field 'btXinyongkaBaocun' and method 'onClick'");
    target.btXinyongkaBaocun = finder.castView(view, R.id.bt_xinyongka_baocun, "field 'btXinyongkaBaocun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field set in bind so the target no longer holds its views; the listeners set on
   * the views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvXinyongkaYinhang = null;
    target.zhengjianhao = null;
    target.etXinyongkaAnquanma = null;
    target.tvXinyongkaYouxiaoqi = null;
    target.etXinyongkaName = null;
    target.et_yinhangkahao = null;
    target.tvTitleRight = null;
    target.btXinyongkaBaocun = null;
  }
}
