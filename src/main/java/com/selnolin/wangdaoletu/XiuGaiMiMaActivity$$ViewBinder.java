/*
 * Connects the password-change layout to its activity: bind looks up the three EditText fields and
 * the button by resource ID and stores each in the matching target field. It also routes the
 * button's clicks to target.onClick(), and unbind clears the same four fields.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class XiuGaiMiMaActivity$$ViewBinder<T extends XiuGaiMiMaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the ID is absent from the layout, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.et_xiugai_yuanmima, "field 'etXiugaiYuanmima'");
    target.etXiugaiYuanmima = finder.castView(view, R.id.et_xiugai_yuanmima, "field 'etXiugaiYuanmima'");
    view = finder.findRequiredView(source, R.id.et_xiugai_xinmima, "field 'etXiugaiXinmima'");
    target.etXiugaiXinmima = finder.castView(view, R.id.et_xiugai_xinmima, "field 'etXiugaiXinmima'");
    view = finder.findRequiredView(source, R.id.et_xiugai_rexinmima, "field 'etXiugaiRexinmima'");
    target.etXiugaiRexinmima = finder.castView(view, R.id.et_xiugai_rexinmima, "field 'etXiugaiRexinmima'");
    view = finder.findRequiredView(source, R.id.bt_xiugai_mima, "field 'btXiugaiMima' and method 'onClick'");
    target.btXiugaiMima = finder.castView(view, R.id.bt_xiugai_mima, "field 'btXiugaiMima'");
    // The debouncing listener drops clicks that arrive in quick succession, so rapid repeat taps
    // do not each run the password checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling the fields drops the target's references to the views, while the click listener stays
   * attached to the button.
   */
  @Override public void unbind(T target) {
    target.etXiugaiYuanmima = null;
    target.etXiugaiXinmima = null;
    target.etXiugaiRexinmima = null;
    target.btXiugaiMima = null;
  }
}
