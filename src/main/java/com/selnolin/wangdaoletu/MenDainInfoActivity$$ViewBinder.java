/*
 * Ties the store-detail activity's ButterKnife fields and its click handler to views in the
 * activity's layout, and detaches them again. bind looks up each id with findRequiredView, casts
 * the view to the field's declared type with castView and stores it on target. The title-right
 * text, address, phone and booking button also get a listener that forwards to target.onClick.
 * unbind sets the twelve view fields back to null so the activity stops referencing its views.
 */
package com.selnolin.wangdaoletu;

import android.view.View;

import net.elretia.tms.R;

public class MenDainInfoActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.MenDainInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method that need this view, so a
        // missing tv_title_right is reported with that text instead of failing later on a null
        // field.
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        // DebouncingOnClickListener collapses taps that arrive in quick succession into one
        // doClick, so a fast double tap reaches onClick once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_mendian_name, "field 'tvMendianName'");
        target.tvMendianName = finder.castView(view, R.id.tv_mendian_name, "field 'tvMendianName'");
        view = finder.findRequiredView(source, R.id.img_mendian, "field 'imgMendian'");
        target.imgMendian = finder.castView(view, R.id.img_mendian, "field 'imgMendian'");
        // sta1 to sta5 pair with img_xing1 to img_xing5 in that order; the activity's star-level
        // switch relies on this pairing to light the first N stars.
        view = finder.findRequiredView(source, R.id.img_xing1, "field 'sta1'");
        target.sta1 = finder.castView(view, R.id.img_xing1, "field 'sta1'");
        view = finder.findRequiredView(source, R.id.img_xing2, "field 'sta2'");
        target.sta2 = finder.castView(view, R.id.img_xing2, "field 'sta2'");
        view = finder.findRequiredView(source, R.id.img_xing3, "field 'sta3'");
        target.sta3 = finder.castView(view, R.id.img_xing3, "field 'sta3'");
        view = finder.findRequiredView(source, R.id.img_xing4, "field 'sta4'");
        target.sta4 = finder.castView(view, R.id.img_xing4, "field 'sta4'");
        view = finder.findRequiredView(source, R.id.img_xing5, "field 'sta5'");
        target.sta5 = finder.castView(view, R.id.img_xing5, "field 'sta5'");
        view = finder.findRequiredView(source, R.id.tv_mendian_time, "field 'tvMendianTime'");
        target.tvMendianTime = finder.castView(view, R.id.tv_mendian_time, "field 'tvMendianTime'");
        // castView casts to the field's type, LinearLayout in the activity, so the layout's
        // gv_mendianphoto must be one or bind fails.
        view = finder.findRequiredView(source, R.id.gv_mendianphoto, "field 'gvMendianphoto'");
        target.gvMendianphoto = finder.castView(view, R.id.gv_mendianphoto, "field 'gvMendianphoto'");
        view = finder.findRequiredView(source, R.id.tv_mendian_add, "field 'tvMendianAdd' and method 'onClick'");
        target.tvMendianAdd = finder.castView(view, R.id.tv_mendian_add, "field 'tvMendianAdd'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_mendian_phone, "field 'tvMendianPhone' and method 'onClick'");
        target.tvMendianPhone = finder.castView(view, R.id.tv_mendian_phone, "field 'tvMendianPhone'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        // The booking button has only a click binding and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.bt_mendian_dingche, "method 'onClick'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    @Override public void unbind(T target) {
        target.tvTitleRight = null;
        target.tvMendianName = null;
        target.imgMendian = null;
        target.sta1 = null;
        target.sta2 = null;
        target.sta3 = null;
        target.sta4 = null;
        target.sta5 = null;
        target.tvMendianTime = null;
        target.gvMendianphoto = null;
        target.tvMendianAdd = null;
        target.tvMendianPhone = null;
    }
}
