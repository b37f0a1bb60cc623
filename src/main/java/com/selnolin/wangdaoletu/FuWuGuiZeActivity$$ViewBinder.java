/*
 * Binds the service-rules activity's list view from the layout into its listGuize field, failing
 * if the view is missing, and sets the field back to null on unbind.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class FuWuGuiZeActivity$$ViewBinder<T extends FuWuGuiZeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_guize, "field 'listGuize'");
    target.listGuize = finder.castView(view, R.id.list_guize, "field 'listGuize'");
  }

  @Override
  public void unbind(T target) {
    target.listGuize = null;
  }
}
