/*
 * Connects each annotated field of MainActivity to its view. bind looks every id up in the source,
 * and ButterKnife's findRequiredView throws when an id is absent, putting the quoted field name in
 * the message. castView then casts the found view to the field's declared type. unbind clears the
 * same eight fields so the activity no longer holds its views.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolin.View.NestRadioGroup;

import net.elretia.tms.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. Fields are filled in declaration order, so a missing id stops
    // binding at that field and the later fields stay unset.
    View view;
    view = finder.findRequiredView(source, R.id.fl_main_fragment, "field 'flMainFragment'");
    target.flMainFragment = finder.castView(view, R.id.fl_main_fragment, "field 'flMainFragment'");
    // The view field is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.rb_main_check_shouye, "field 'rbMainCheckShouye'");
    target.rbMainCheckShouye = finder.castView(view, R.id.rb_main_check_shouye, "field 'rbMainCheckShouye'");
    view = finder.findRequiredView(source, R.id.rb_main_check_dingdan, "field 'rbMainCheckDingdan'");
    target.rbMainCheckDingdan = finder.castView(view, R.id.rb_main_check_dingdan, "field 'rbMainCheckDingdan'");
    view = finder.findRequiredView(source, R.id.tv_shouye_dingdannumber, "field 'tvShouyeDingdannumber'");
    target.tvShouyeDingdannumber = finder.castView(view, R.id.tv_shouye_dingdannumber, "field 'tvShouyeDingdannumber'");
    view = finder.findRequiredView(source, R.id.rb_main_check_wode, "field 'rbMainCheckWode'");
    target.rbMainCheckWode = finder.castView(view, R.id.rb_main_check_wode, "field 'rbMainCheckWode'");
    view = finder.findRequiredView(source, R.id.tv_shouye_minenumber, "field 'tvShouyeMinenumber'");
    target.tvShouyeMinenumber = finder.castView(view, R.id.tv_shouye_minenumber, "field 'tvShouyeMinenumber'");
    view = finder.findRequiredView(source, R.id.rg_main_check, "field 'rgMainCheck'");
    target.rgMainCheck = finder.castView(view, R.id.rg_main_check, "field 'rgMainCheck'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set and touches nothing else on the target.
    target.flMainFragment = null;
    target.view = null;
    target.rbMainCheckShouye = null;
    target.rbMainCheckDingdan = null;
    target.tvShouyeDingdannumber = null;
    target.rbMainCheckWode = null;
    target.tvShouyeMinenumber = null;
    target.rgMainCheck = null;
  }
}
