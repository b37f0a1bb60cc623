/*
 * Ties the store-list activity's five ButterKnife fields to views in its layout and clears them in
 * unbind. The title-right text and the city text also get a debouncing listener forwarding to
 * target.onClick. Both ListViews are bound only as plain fields; the activity's init sets up their
 * item clicks.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import net.elretia.tms.R;

public class MenDianListActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.MenDianListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        // llXuanzechengshi gets no listener. init only hides it in "duznu" mode.
        view = finder.findRequiredView(source, R.id.ll_xuanzechengshi, "field 'llXuanzechengshi'");
        target.llXuanzechengshi = finder.castView(view, R.id.ll_xuanzechengshi, "field 'llXuanzechengshi'");
        view = finder.findRequiredView(source, R.id.tv_mendianlist_city, "field 'tvMendianlistCity' and method 'onClick'");
        target.tvMendianlistCity = finder.castView(view, R.id.tv_mendianlist_city, "field 'tvMendianlistCity'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.list_mendianqu, "field 'listMendianqu'");
        target.listMendianqu = finder.castView(view, R.id.list_mendianqu, "field 'listMendianqu'");
        // Field listMendianname pairs with id list_mendian2 despite the differing names; the
        // description string reports a missing view under the field name.
        view = finder.findRequiredView(source, R.id.list_mendian2, "field 'listMendianname'");
        target.listMendianname = finder.castView(view, R.id.list_mendian2, "field 'listMendianname'");
    }

    /**
     * After unbind every bound field is null, including the two ListViews whose adapters getdata
     * sets.
     */
    @Override public void unbind(T target) {
        target.tvTitleRight = null;
        target.llXuanzechengshi = null;
        target.tvMendianlistCity = null;
        target.listMendianqu = null;
        target.listMendianname = null;
    }
}
