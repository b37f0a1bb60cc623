/*
 * Binds the recharge text, tab layout and view pager of a ZhangHuMingXiActivity by resource id,
 * failing through findRequiredView if any of them is absent from the layout; unbind nulls the same
 * three fields. tv_yue_number is not bound here, so the activity looks it up itself.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import butterknife.ButterKnife;

import net.elretia.tms.R;

public class ZhangHuMingXiActivity$$ViewBinder<T extends ZhangHuMingXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tv_chongzhi'");
    target.tv_chongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tv_chongzhi'");
    view = finder.findRequiredView(source, R.id.zhanghumingxi_tablayout, "field 'layout'");
    target.layout = finder.castView(view, R.id.zhanghumingxi_tablayout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.zhanghumingxi_viewpager, "field 'pager'");
    target.pager = finder.castView(view, R.id.zhanghumingxi_viewpager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    target.tv_chongzhi = null;
    target.layout = null;
    target.pager = null;
  }
}
