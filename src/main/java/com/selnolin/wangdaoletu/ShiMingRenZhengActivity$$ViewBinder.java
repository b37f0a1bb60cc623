/*
 * Binds the real-name verification screen's views to its activity. bind looks up each required
 * view by resource id in the source, casts it into the matching activity field, and connects the
 * title-bar button and four tap areas to the activity's single onClick. unbind later clears the
 * eight view fields. bind must run before the activity reads any of these fields. The text passed
 * with each lookup names the field or method that needs the view, for the error ButterKnife raises
 * when the view is absent.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

/**
 * The bound on T lets bind write the activity's package-private view fields directly, since both
 * classes share a package.
 */
public class ShiMingRenZhengActivity$$ViewBinder<T extends ShiMingRenZhengActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title-bar button is both stored and clickable, so one lookup serves the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // The debouncing listener drops repeat clicks that follow the first too closely. Every
    // listener forwards the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_zhengjianhao_tiaojiao, "field 'etZhengjianhaoTiaojiao'");
    target.etZhengjianhaoTiaojiao = finder.castView(view, R.id.et_zhengjianhao_tiaojiao, "field 'etZhengjianhaoTiaojiao'");
    view = finder.findRequiredView(source, R.id.et_zhengjianname_tiaojiao, "field 'etZhengjiannameTiaojiao'");
    target.etZhengjiannameTiaojiao = finder.castView(view, R.id.et_zhengjianname_tiaojiao, "field 'etZhengjiannameTiaojiao'");
    view = finder.findRequiredView(source, R.id.et_jiashizhenghao, "field 'etJiashizhenghao'");
    target.etJiashizhenghao = finder.castView(view, R.id.et_jiashizhenghao, "field 'etJiashizhenghao'");
    view = finder.findRequiredView(source, R.id.img_sfz_zhengmian, "field 'imgSfzZhengmian'");
    target.imgSfzZhengmian = finder.castView(view, R.id.img_sfz_zhengmian, "field 'imgSfzZhengmian'");
    view = finder.findRequiredView(source, R.id.img_sfz_fanmian, "field 'imgSfzFanmian'");
    target.imgSfzFanmian = finder.castView(view, R.id.img_sfz_fanmian, "field 'imgSfzFanmian'");
    view = finder.findRequiredView(source, R.id.img_jsz_zhengmian, "field 'imgJszZhengmian'");
    target.imgJszZhengmian = finder.castView(view, R.id.img_jsz_zhengmian, "field 'imgJszZhengmian'");
    view = finder.findRequiredView(source, R.id.img_jsz_fanmian, "field 'imgJszFanmian'");
    target.imgJszFanmian = finder.castView(view, R.id.img_jsz_fanmian, "field 'imgJszFanmian'");
    // The four tap areas get no field; they are looked up only to attach a click listener. Each
    // pairs with one image, e.g. ll_sfz_zhengmain with img_sfz_zhengmian.
    view = finder.findRequiredView(source, R.id.ll_sfz_zhengmain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sfz_fanmian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jsz_zhengmian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jsz_fanmian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight stored view fields are reset; the listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitleRight = null;
    target.etZhengjianhaoTiaojiao = null;
    target.etZhengjiannameTiaojiao = null;
    target.etJiashizhenghao = null;
    target.imgSfzZhengmian = null;
    target.imgSfzFanmian = null;
    target.imgJszZhengmian = null;
    target.imgJszFanmian = null;
  }
}
