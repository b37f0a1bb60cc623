/*
 * Binds the recharge screen's view fields and click handlers from its layout using ButterKnife.
 * bind looks up each id in source and stores the view into the matching field of the target. Four
 * clickable rows and buttons are wired to the single target.onClick, which switches on the view
 * id. unbind nulls only the seven view fields and leaves the click listeners attached.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class ChongZhiActivity$$ViewBinder<T extends ChongZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not found, quoting the description string, so a layout
    // without any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.tvchongzhi_yue, "field 'tvchongzhiYue'");
    target.tvchongzhiYue = finder.castView(view, R.id.tvchongzhi_yue, "field 'tvchongzhiYue'");
    view = finder.findRequiredView(source, R.id.et_chongzhi_jine, "field 'etChongzhiJine'");
    target.etChongzhiJine = finder.castView(view, R.id.et_chongzhi_jine, "field 'etChongzhiJine'");
    view = finder.findRequiredView(source, R.id.gv_chongzhi_xuanxiang, "field 'gvChongzhiXuanxiang'");
    target.gvChongzhiXuanxiang = finder.castView(view, R.id.gv_chongzhi_xuanxiang, "field 'gvChongzhiXuanxiang'");
    view = finder.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin'");
    target.imgWeixin = finder.castView(view, R.id.img_weixin, "field 'imgWeixin'");
    view = finder.findRequiredView(source, R.id.img_zhifubao, "field 'imgZhifubao'");
    target.imgZhifubao = finder.castView(view, R.id.img_zhifubao, "field 'imgZhifubao'");
    view = finder.findRequiredView(source, R.id.ll_zhifu_yue, "field 'll_zhifu_yue'");
    target.ll_zhifu_yue = finder.castView(view, R.id.ll_zhifu_yue, "field 'll_zhifu_yue'");
    // view_yue is declared as a plain View, so it is stored without the castView step the other
    // fields use.
    view = finder.findRequiredView(source, R.id.view_yue, "field 'view_yue'");
    target.view_yue = view;
    view = finder.findRequiredView(source, R.id.ll_zhifu_weixin, "method 'onClick'");
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, which guards against double submits of the recharge button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifu_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_chongzhi_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chongzhi_xieyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.tvchongzhiYue = null;
    target.etChongzhiJine = null;
    target.gvChongzhiXuanxiang = null;
    target.imgWeixin = null;
    target.imgZhifubao = null;
    target.ll_zhifu_yue = null;
    target.view_yue = null;
  }
}
