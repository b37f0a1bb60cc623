/*
 * Connects the views of QiYeFuWuActivity's layout to its fields and its click handler. bind looks
 * up each view by id on the given source, stores it in the target, and routes clicks on the two
 * region text views and the save button to the single target.onClick. unbind clears the stored
 * view references afterwards.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.elretia.tms.R;

public class QiYeFuWuActivity$$ViewBinder<T extends QiYeFuWuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so every view bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.gr_leixing, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gr_leixing, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.et_qiye_name, "field 'etQiyeName'");
        target.etQiyeName = finder.castView(view, R.id.et_qiye_name, "field 'etQiyeName'");
        view = finder.findRequiredView(source, R.id.et_qiye_phone, "field 'etQiyePhone'");
        target.etQiyePhone = finder.castView(view, R.id.et_qiye_phone, "field 'etQiyePhone'");
        view = finder.findRequiredView(source, R.id.et_qiye_guhua, "field 'etQiyeGuhua'");
        target.etQiyeGuhua = finder.castView(view, R.id.et_qiye_guhua, "field 'etQiyeGuhua'");
        view = finder.findRequiredView(source, R.id.tv_qiye_sheng, "field 'tvQiyeSheng' and method 'onClick'");
        target.tvQiyeSheng = finder.castView(view, R.id.tv_qiye_sheng, "field 'tvQiyeSheng'");
        // The debouncing listener drops a click that arrives right after another, so a rapid
        // double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_qiye_shi, "field 'tvQiyeShi' and method 'onClick'");
        target.tvQiyeShi = finder.castView(view, R.id.tv_qiye_shi, "field 'tvQiyeShi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_qiye_youxiang, "field 'etQiyeYouxiang'");
        target.etQiyeYouxiang = finder.castView(view, R.id.et_qiye_youxiang, "field 'etQiyeYouxiang'");
        // The save button is bound only for its click; no field holds it, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.bt_geren_baocun, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are nulled; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.gridView = null;
        target.etQiyeName = null;
        target.etQiyePhone = null;
        target.etQiyeGuhua = null;
        target.tvQiyeSheng = null;
        target.tvQiyeShi = null;
        target.etQiyeYouxiang = null;
    }
}
