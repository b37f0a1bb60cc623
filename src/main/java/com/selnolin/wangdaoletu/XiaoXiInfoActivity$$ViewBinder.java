/*
 * Binds the activity's views once its layout is set. bind looks up four required views by id in
 * the source and casts each into the matching target field. It also gives the title-right view a
 * debounced click listener that forwards to target.onClick(). unbind clears the same four fields.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class XiaoXiInfoActivity$$ViewBinder<T extends XiaoXiInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.xiaoxi_title, "field 'xiaoxiTitle'");
    target.xiaoxiTitle = finder.castView(view, R.id.xiaoxi_title, "field 'xiaoxiTitle'");
    view = finder.findRequiredView(source, R.id.xiaoxi_laiyuan, "field 'xiaoxiLaiyuan'");
    target.xiaoxiLaiyuan = finder.castView(view, R.id.xiaoxi_laiyuan, "field 'xiaoxiLaiyuan'");
    view = finder.findRequiredView(source, R.id.web_xiaoxiinfo, "field 'webXiaoxiinfo'");
    target.webXiaoxiinfo = finder.castView(view, R.id.web_xiaoxiinfo, "field 'webXiaoxiinfo'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.tvTitleRight = null;
    target.xiaoxiTitle = null;
    target.xiaoxiLaiyuan = null;
    target.webXiaoxiinfo = null;
  }
}
