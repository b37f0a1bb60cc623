/*
 * Connects DingDanInfoActivity's view fields to the views in its layout and later detaches them.
 * bind looks up each id in source with findRequiredView, casts the result to the field's type with
 * castView and stores it on target. Four of those views (quxiao, yanqi, quxiaoyanqi, fukuan) also
 * get a debouncing click listener that forwards to target.onClick. unbind nulls the same fields
 * again. So bind has to run before any of these fields is read, and the field list in bind and
 * unbind must be kept in step whenever a binding is added or removed.
 */
package com.selnolin.wangdaoletu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selnolin.View.MyListView;

import net.elretia.tms.R;

/**
 * T is bounded by DingDanInfoActivity so bind and unbind can assign the activity's fields
 * directly. This requires those fields to be non-private and in the same package.
 */
public class DingDanInfoActivity$$ViewBinder<T extends com.selnolin.wangdaoletu.DingDanInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it holds the raw view found for the current id until
    // castView assigns it to its field.
    View view;
    // If the id is absent from source, findRequiredView fails with an error that quotes this
    // description string. That is why each string names the field it fills.
    view = finder.findRequiredView(source, R.id.tv_dingdaninfo_zhuangtai, "field 'tvDingdaninfoZhuangtai'");
    // castView returns the view typed as the field it is assigned to (TextView here); a view of
    // another type fails with the same description.
    target.tvDingdaninfoZhuangtai = finder.castView(view, R.id.tv_dingdaninfo_zhuangtai, "field 'tvDingdaninfoZhuangtai'");
    view = finder.findRequiredView(source, R.id.ll_aniu_dzhuangtai, "field 'll_anniu'");
    target.ll_anniu = finder.castView(view, R.id.ll_aniu_dzhuangtai, "field 'll_anniu'");
    view = finder.findRequiredView(source, R.id.ll_feedetails, "field 'LLfeedetails'");
    target.LLfeedetails = finder.castView(view, R.id.ll_feedetails, "field 'LLfeedetails'");
    view = finder.findRequiredView(source, R.id.ll_tuikuan, "field 'LLTuikuan'");
    target.LLTuikuan = finder.castView(view, R.id.ll_tuikuan, "field 'LLTuikuan'");
    view = finder.findRequiredView(source, R.id.list_dingdan_mingxi, "field 'listvorder'");
    target.listvorder = finder.castView(view, R.id.list_dingdan_mingxi, "field 'listvorder'");
    view = finder.findRequiredView(source, R.id.tv_dingdaninfo_quchezhengjian, "field 'tvDingdaninfoQuchezhengjian'");
    target.tvDingdaninfoQuchezhengjian = finder.castView(view, R.id.tv_dingdaninfo_quchezhengjian, "field 'tvDingdaninfoQuchezhengjian'");
    // The description names both a field and a method because this view also gets a click listener
    // below.
    view = finder.findRequiredView(source, R.id.tv_dingdaninfo_quxiao, "field 'tvDingdaninfoQuxiao' and method 'onClick'");
    target.tvDingdaninfoQuxiao = finder.castView(view, R.id.tv_dingdaninfo_quxiao, "field 'tvDingdaninfoQuxiao'");
    // DebouncingOnClickListener drops clicks that come in before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. onClick tells the four buttons
        // apart by p0's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dingdaninfo_yanqi, "field 'tvDingdaninfoYanqi' and method 'onClick'");
    target.tvDingdaninfoYanqi = finder.castView(view, R.id.tv_dingdaninfo_yanqi, "field 'tvDingdaninfoYanqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dingdaninfo_quxiaoyanqi, "field 'tvDingdaninfoQuxiaoyanqi' and method 'onClick'");
    target.tvDingdaninfoQuxiaoyanqi = finder.castView(view, R.id.tv_dingdaninfo_quxiaoyanqi, "field 'tvDingdaninfoQuxiaoyanqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dingdaninfo_fukuan, "field 'tvDingdaninfoFukuan' and method 'onClick'");
    target.tvDingdaninfoFukuan = finder.castView(view, R.id.tv_dingdaninfo_fukuan, "field 'tvDingdaninfoFukuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dingdaninfo_bianhao, "field 'tvDingdaninfoBianhao'");
    target.tvDingdaninfoBianhao = finder.castView(view, R.id.tv_dingdaninfo_bianhao, "field 'tvDingdaninfoBianhao'");
    view = finder.findRequiredView(source, R.id.img_chaxun_dingdan_chephoto, "field 'imgChaxunDingdanChephoto'");
    target.imgChaxunDingdanChephoto = finder.castView(view, R.id.img_chaxun_dingdan_chephoto, "field 'imgChaxunDingdanChephoto'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_dingdan_chename, "field 'tvChaxunDingdanChename'");
    target.tvChaxunDingdanChename = finder.castView(view, R.id.tv_chaxun_dingdan_chename, "field 'tvChaxunDingdanChename'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_dingdan_chetype, "field 'tvChaxunDingdanChetype'");
    target.tvChaxunDingdanChetype = finder.castView(view, R.id.tv_chaxun_dingdan_chetype, "field 'tvChaxunDingdanChetype'");
    view = finder.findRequiredView(source, R.id.tv_duanzu_quchetime, "field 'tvDuanzuQuchetime'");
    target.tvDuanzuQuchetime = finder.castView(view, R.id.tv_duanzu_quchetime, "field 'tvDuanzuQuchetime'");
    view = finder.findRequiredView(source, R.id.tv_quche_zhou, "field 'tvQucheZhou'");
    target.tvQucheZhou = finder.castView(view, R.id.tv_quche_zhou, "field 'tvQucheZhou'");
    view = finder.findRequiredView(source, R.id.tv_tianshu, "field 'tvTianshu'");
    target.tvTianshu = finder.castView(view, R.id.tv_tianshu, "field 'tvTianshu'");
    view = finder.findRequiredView(source, R.id.tv_duanzu_huanchetime, "field 'tvDuanzuHuanchetime'");
    target.tvDuanzuHuanchetime = finder.castView(view, R.id.tv_duanzu_huanchetime, "field 'tvDuanzuHuanchetime'");
    view = finder.findRequiredView(source, R.id.tv_huanchezhou, "field 'tvHuanchezhou'");
    target.tvHuanchezhou = finder.castView(view, R.id.tv_huanchezhou, "field 'tvHuanchezhou'");
    view = finder.findRequiredView(source, R.id.tv_dingdaninfo_quchemendian, "field 'tvDingdaninfoQuchemendian'");
    target.tvDingdaninfoQuchemendian = finder.castView(view, R.id.tv_dingdaninfo_quchemendian, "field 'tvDingdaninfoQuchemendian'");
    view = finder.findRequiredView(source, R.id.tv_dingdaninfo_huanchemendian, "field 'tvDingdaninfoHuanchemendian'");
    target.tvDingdaninfoHuanchemendian = finder.castView(view, R.id.tv_dingdaninfo_huanchemendian, "field 'tvDingdaninfoHuanchemendian'");
    // listInfo is a MyListView, like listvorder above; castView takes its return type from the
    // field being assigned.
    view = finder.findRequiredView(source, R.id.list_info, "field 'listInfo'");
    target.listInfo = finder.castView(view, R.id.list_info, "field 'listInfo'");
    view = finder.findRequiredView(source, R.id.tv_shifu_shu1, "field 'tvshu1'");
    target.tvshu1 = finder.castView(view, R.id.tv_shifu_shu1, "field 'tvshu1'");
    view = finder.findRequiredView(source, R.id.tv_yanqi, "field 'tvyanqi'");
    target.tvyanqi = finder.castView(view, R.id.tv_yanqi, "field 'tvyanqi'");
    view = finder.findRequiredView(source, R.id.tv_shifuText, "field 'tvShiFu'");
    target.tvShiFu = finder.castView(view, R.id.tv_shifuText, "field 'tvShiFu'");
    view = finder.findRequiredView(source, R.id.tv_shifu_shu, "field 'tvShiFuShu'");
    target.tvShiFuShu = finder.castView(view, R.id.tv_shifu_shu, "field 'tvShiFuShu'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views. The click listeners set in
    // bind stay attached to those views.
    target.tvDingdaninfoZhuangtai = null;
    target.ll_anniu = null;
    target.LLfeedetails = null;
    target.LLTuikuan = null;
    target.listvorder = null;
    target.tvDingdaninfoQuchezhengjian = null;
    target.tvDingdaninfoQuxiao = null;
    target.tvDingdaninfoYanqi = null;
    target.tvDingdaninfoQuxiaoyanqi = null;
    target.tvDingdaninfoFukuan = null;
    target.tvDingdaninfoBianhao = null;
    target.imgChaxunDingdanChephoto = null;
    target.tvChaxunDingdanChename = null;
    target.tvChaxunDingdanChetype = null;
    target.tvDuanzuQuchetime = null;
    target.tvQucheZhou = null;
    target.tvTianshu = null;
    target.tvDuanzuHuanchetime = null;
    target.tvHuanchezhou = null;
    target.tvDingdaninfoQuchemendian = null;
    target.tvDingdaninfoHuanchemendian = null;
    target.listInfo = null;
    target.tvshu1 = null;
    target.tvyanqi = null;
    target.tvShiFu = null;
    target.tvShiFuShu = null;
  }
}
