/*
 * Connects SelectAreaActivity to its views. bind finds each of the four required views by id in
 * source, casts it to the field's type and stores it on target, failing with the given description
 * if one is absent or of the wrong type. No listeners are set here, and unbind nulls the same four
 * fields.
 */
package com.selnolin.wangdaoletu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class SelectAreaActivity$$ViewBinder<T extends SelectAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_shenghsi, "field 'rg_shenghsi'");
    target.rg_shenghsi = finder.castView(view, R.id.rg_shenghsi, "field 'rg_shenghsi'");
    view = finder.findRequiredView(source, R.id.rb_sheng, "field 'rbSheng'");
    target.rbSheng = finder.castView(view, R.id.rb_sheng, "field 'rbSheng'");
    view = finder.findRequiredView(source, R.id.rb_shi, "field 'rbShi'");
    target.rbShi = finder.castView(view, R.id.rb_shi, "field 'rbShi'");
    view = finder.findRequiredView(source, R.id.lv_selectarea, "field 'lvSelectarea'");
    target.lvSelectarea = finder.castView(view, R.id.lv_selectarea, "field 'lvSelectarea'");
  }

  @Override public void unbind(T target) {
    target.rg_shenghsi = null;
    target.rbSheng = null;
    target.rbShi = null;
    target.lvSelectarea = null;
  }
}
