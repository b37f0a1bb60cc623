/*
 * Connects the views of the identity-verification screen's layout to the activity's fields, and
 * sends taps on the verify button to the activity's onClick. bind looks up each view by id in the
 * given source and casts it to the field's type. unbind clears the same five fields, so the
 * activity stops holding the views once they are released.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class ShiMingShenZhengNewActivity$$ViewBinder<T extends ShiMingShenZhengNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id.
    // Each id here must therefore exist in the layout passed to bind.
    view = finder.findRequiredView(source, R.id.ll_renzheng, "field 'll_renzheng'");
    target.ll_renzheng = finder.castView(view, R.id.ll_renzheng, "field 'll_renzheng'");
    view = finder.findRequiredView(source, R.id.et_zhengjianname_tiaojiaonew, "field 'etZhengjiannameTiaojiaonew'");
    target.etZhengjiannameTiaojiaonew = finder.castView(view, R.id.et_zhengjianname_tiaojiaonew, "field 'etZhengjiannameTiaojiaonew'");
    view = finder.findRequiredView(source, R.id.et_zhengjianhao_tiaojiaonew, "field 'etZhengjianhaoTiaojiaonew'");
    target.etZhengjianhaoTiaojiaonew = finder.castView(view, R.id.et_zhengjianhao_tiaojiaonew, "field 'etZhengjianhaoTiaojiaonew'");
    view = finder.findRequiredView(source, R.id.bt_yanzhengnew, "field 'bt_yanzhengnew' and method 'onClick'");
    target.bt_yanzhengnew = finder.castView(view, R.id.bt_yanzhengnew, "field 'bt_yanzhengnew'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.viewrenzheng, "field 'viewrenzheng'");
    // There is no cast here because the field is declared as a plain View.
    target.viewrenzheng = view;
  }

  @Override public void unbind(T target) {
    target.ll_renzheng = null;
    target.etZhengjiannameTiaojiaonew = null;
    target.etZhengjianhaoTiaojiaonew = null;
    target.bt_yanzhengnew = null;
    target.viewrenzheng = null;
  }
}
