/*
 * Binds LunBoTuActivity's only view, the WebView with id web_lunbo, into webLunbo. Binding fails
 * if that view is missing. unbind clears the field again.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class LunBoTuActivity$$ViewBinder<T extends LunBoTuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_lunbo, "field 'webLunbo'");
    target.webLunbo = finder.castView(view, R.id.web_lunbo, "field 'webLunbo'");
  }

  @Override public void unbind(T target) {
    target.webLunbo = null;
  }
}
