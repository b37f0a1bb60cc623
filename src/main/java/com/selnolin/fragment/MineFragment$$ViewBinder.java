/*
 * Wires the views of a fragment's layout to MineFragment's fields and click handler. bind looks up
 * each required view by id, casts and stores the ones that back fields, and attaches a listener to
 * each clickable view that forwards to target.onClick. unbind clears only the six field
 * references. MineFragment runs bind from onCreateView and unbind from onDestroyView, so the
 * fields are usable only between those two calls.
 */
package com.selnolin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

/**
 * The type parameter lets the same binder serve MineFragment or any subclass, since it only
 * touches fields and onClick declared on MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block overwrites it before attaching a listener,
    // so a listener always lands on the view just found.
    View view;
    // The description string is only used to build the error message when the id is absent from
    // the layout, which makes binding fail instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_mine_username, "field 'tvMineUsername'");
    target.tvMineUsername = finder.castView(view, R.id.tv_mine_username, "field 'tvMineUsername'");
    // This view is both stored in a field and made clickable, so a single lookup serves both, and
    // the description names both uses.
    view = finder.findRequiredView(source, R.id.img_mine_photo, "field 'imgMinePhoto' and method 'onClick'");
    target.imgMinePhoto = finder.castView(view, R.id.img_mine_photo, "field 'imgMinePhoto'");
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_mine_huiyuan, "field 'imgMinehuiyuan' and method 'onClick'");
    target.imgMinehuiyuan = finder.castView(view, R.id.img_mine_huiyuan, "field 'imgMinehuiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Some views, such as this one, get no listener because they appear only as fields, never in
    // the onClick id list.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_mine_xiaoxinum, "field 'tvMineXiaoxinum'");
    target.tvMineXiaoxinum = finder.castView(view, R.id.tv_mine_xiaoxinum, "field 'tvMineXiaoxinum'");
    view = finder.findRequiredView(source, R.id.ll_mine_bg, "field 'llMineBg'");
    target.llMineBg = finder.castView(view, R.id.ll_mine_bg, "field 'llMineBg'");
    // From here on, the views are bound only for clicks: no field keeps them, and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_mine_xiaoxi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_shimingrenzhneg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_yue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_jifen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_youhuiquan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_xinyongka, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_fapiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_jifenshangcheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_chongzhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views, which
   * are discarded along with the fragment's view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.tvMineUsername = null;
    target.imgMinePhoto = null;
    target.imgMinehuiyuan = null;
    target.textView = null;
    target.tvMineXiaoxinum = null;
    target.llMineBg = null;
  }
}
