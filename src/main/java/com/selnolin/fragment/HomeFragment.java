/*
 * Shows the home screen: a banner slider filled from the server and a row of entries that open
 * other screens or dial a phone number. After the view is created, init sizes the banner and
 * builds the HUD, and then getlunbo posts for banner data. A successful reply stores the returned
 * phone number in preferences and rebuilds the slides through showlunbo. The click handler reads
 * that stored number, and banner taps open the slide's link in LunBoTuActivity using the values
 * kept in each slide's bundle.
 */
package com.selnolin.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.selnolin.model.LunBoTuM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.PreferencesUtils;
import com.selnolin.wangdaoletu.App;
import com.selnolin.wangdaoletu.CheXingChaXunActivity;
import com.selnolin.wangdaoletu.DaoHangActivity;
import com.selnolin.wangdaoletu.DuanZuZiJiaActivity;
import com.selnolin.wangdaoletu.LunBoTuActivity;
import com.selnolin.wangdaoletu.MenDianListActivity;
import com.selnolin.wangdaoletu.QiYeFuWuActivity;
import com.selnolin.wangdaoletu.YouHuiActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;

import net.elretia.tms.R;

public class HomeFragment extends Fragment implements BaseSliderView.OnSliderClickListener {


    /**
     * Filled by ButterKnife in onCreateView and set back to null in onDestroyView, so it is only
     * usable while the view exists.
     */
    @Bind(R.id.slider_shouye_lunbo)
    SliderLayout sliderShouyeLunbo;
    /**
     * Holds the last parsed banner reply. showlunbo reads its rows, so it must be set before that
     * call.
     */
    LunBoTuM lunBoTuM;
    SVProgressHUD progress;

    public static HomeFragment instantiation(){
        return new HomeFragment();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Before onCreateView, or after the view is destroyed, there is nothing to hide, hence the
        // early return.
        if (getView() == null) {
            return;
        }

        if (menuVisible) {
            getView().setVisibility(View.VISIBLE);
        } else {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_fragment,container,false);
        // Binding here fills sliderShouyeLunbo and attaches the click listeners before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first, because getlunbo shows the HUD that init creates.
        init();
        getlunbo();
    }

    /** 一系列的初始化 -- 第一次运行 */
    private void init() {

        progress = new SVProgressHUD(getActivity());

        ViewGroup.LayoutParams params2 = sliderShouyeLunbo.getLayoutParams();
        params2.width = App.wid;
        // Keeps the banner at 2:1. With App.wid at 1080, the height becomes 540 pixels.
        params2.height = params2.width / 2;
        sliderShouyeLunbo.setLayoutParams(params2);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the slider reference held since onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_shouye_ph, R.id.ll_shouye_zijia, R.id.ll_shouye_qiye, R.id.ll_shouye_chexing, R.id.ll_shouye_youhui, R.id.ll_shouye_mendian, R.id.ll_shouye_daohang})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_shouye_ph:
                // The number comes from the banner reply stored in getlunbo. Until that succeeds,
                // the fixed fallback number is put in the dialer.
                if (TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "phone"))) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + "400-000-0000"));
                } else {
                    intent = new Intent(Intent.ACTION_DIAL, Uri
                            .parse("tel:" + PreferencesUtils.getString(getContext(), "phone")));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_shouye_zijia: // 段租自驾
                intent = new Intent(getActivity(), DuanZuZiJiaActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shouye_qiye: // 企业服务
                intent = new Intent(getActivity(), QiYeFuWuActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shouye_chexing: // 车型查询
                intent = new Intent(getActivity(), CheXingChaXunActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shouye_youhui: // 优惠
                intent = new Intent(getActivity(), YouHuiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shouye_mendian: // 门店
                intent = new Intent(getActivity(), MenDianListActivity.class);
                intent.putExtra("type", "mendian");
                startActivity(intent);
                break;
            case R.id.ll_shouye_daohang: // 导航

                intent = new Intent(getActivity(), DaoHangActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void getlunbo() {

        progress.showWithStatus("加载中...");
        final Request<String> mRequest = NoHttp.createStringRequest(HttpIp.slider_data, Const.POST);
        // Tries the network first. On a failed request, this mode falls back to a cached earlier
        // reply, so the banner can still load without a connection.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setCacheKey("sliderImg");
        mRequest.setCacheKey("sliderId");
        mRequest.setCacheKey("title");
        mRequest.setCacheKey("hreff");
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener2<String>(getActivity(), true, null) {
            @Override
            public void doWork(String result, boolean isCache) {
                try {
                    // An empty body skips parsing. Any exception from Gson, or from a null
                    // msgcode, is caught and only logged.
                    if (!TextUtils.isEmpty(result)) {

                        Gson gson = new Gson();
                        lunBoTuM = gson.fromJson(result, LunBoTuM.class);

                        // Only msgcode "100" counts as success. Its object field carries the
                        // contact number saved for the phone button, and its rows are the slides.
                        if (lunBoTuM.getMsgcode().equals("100")) {
                            PreferencesUtils.putString(getActivity(), "phone", lunBoTuM.getObject());
                            showlunbo();
                        }
                    }

                    if (progress.isShowing())
                        progress.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // finally dismisses the HUD on every path, including when parsing throws.
                    if (progress.isShowing())
                        progress.dismiss();
                }
            }
        }, true, true);
    }

    /**
     * Rebuilds every banner page from lunBoTuM. Existing slides are removed first, so a reload
     * replaces the pages instead of appending to them.
     */
    private void showlunbo() {
        ArrayList<HashMap<String, Object>> slides = new ArrayList<>();

        slides.clear();
        sliderShouyeLunbo.removeAllSliders();

        // Each row becomes a map holding the slider id, the full image URL (HttpIp.IMAGE plus the
        // stored image path), the title and the link.
        for (int i = 0; i < lunBoTuM.getRows().size(); i++) {
            HashMap<String, Object> slide = new HashMap<>();
            slide.put("id", lunBoTuM.getRows().get(i).getSliderId());
            slide.put("code", HttpIp.IMAGE + lunBoTuM.getRows().get(i).getSliderImg());
            slide.put("title", lunBoTuM.getRows().get(i).getTitle());
            slide.put("href", lunBoTuM.getRows().get(i).getHref());
            slides.add(slide);
        }

        for (int i = 0; i < lunBoTuM.getRows().size(); i++) {
            DefaultSliderView sliderView = new DefaultSliderView(getActivity());
            // The description shown on each slide is its id. The bundle below carries the id,
            // title and href for onSliderClick.
            sliderView
                    .description(slides.get(i).get("id").toString())
                    .image(slides.get(i).get("code").toString())
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);
            sliderView.bundle(new Bundle());
            sliderView.getBundle()
                    .putString("id", slides.get(i).get("id").toString());
            sliderView.getBundle().putString("title", slides.get(i).get("title").toString());
            sliderView.getBundle().putString("href", slides.get(i).get("href").toString());
            sliderShouyeLunbo.addSlider(sliderView);

        }
        sliderShouyeLunbo.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderShouyeLunbo.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderShouyeLunbo.setCustomAnimation(new DescriptionAnimation());
    }

    //    轮播图点击事件
    @Override
    public void onSliderClick(BaseSliderView slider) {
        try {

            // Only slides with a non-empty link open LunBoTuActivity, passing the link as url
            // along with the title. Any exception is logged and the tap is ignored.
            if (!TextUtils.isEmpty(slider.getBundle().get("href") + "")) {

                Intent intent = new Intent(getActivity(), LunBoTuActivity.class);
                intent.putExtra("url", slider.getBundle().get("href") + "");
                intent.putExtra("title", slider.getBundle().get("title") + "");
                startActivity(intent);

            }
        }catch (Exception e){
            e.printStackTrace();;
        }
    }

}
