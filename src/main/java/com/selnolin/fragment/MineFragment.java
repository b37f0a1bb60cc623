/*
 * Shows the signed-in user's avatar, name, points, balance, coupon count and unread-message badge,
 * all read from preferences. Each onResume with the "login" flag equal to 1 renders the stored
 * values right away, then posts a user-info request whose successful reply overwrites those
 * preferences and renders again. Taps on thirteen views share one handler that opens the matching
 * activity, or the login screen when the flag is not 1. Most views are bound in onCreateView and
 * released in onDestroyView, but three text views are static fields filled in onViewCreated, so
 * every instance shares them.
 */
package com.selnolin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.View.CircleImageView;
import com.selnolin.model.GeRenZiLiaoM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.PreferencesUtils;
import com.selnolin.wangdaoletu.App;
import com.selnolin.wangdaoletu.ChongZhiActivity;
import com.selnolin.wangdaoletu.CreditActivity;
import com.selnolin.wangdaoletu.GeRenZiLiaoActivity;
import com.selnolin.wangdaoletu.HuiYuanDengJiActivity;
import com.selnolin.wangdaoletu.JiFenMingXiActivity;
import com.selnolin.wangdaoletu.LoginActivity;
import com.selnolin.wangdaoletu.SettingActivity;
import com.selnolin.wangdaoletu.ShiMingShenZhengNewActivity;
import com.selnolin.wangdaoletu.WebActivity;
import com.selnolin.wangdaoletu.WoDeFaPiaoActivity;
import com.selnolin.wangdaoletu.WoDeXingYongKaActivity;
import com.selnolin.wangdaoletu.XiaoXiActivity;
import com.selnolin.wangdaoletu.YouHuiQuanActivity;
import com.selnolin.wangdaoletu.ZhangHuMingXiActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import net.elretia.tms.R;

public class MineFragment extends Fragment {
    @Bind(R.id.tv_mine_username)
    TextView tvMineUsername;
    @Bind(R.id.img_mine_photo)
    CircleImageView imgMinePhoto;
    @Bind(R.id.img_mine_huiyuan)
    CircleImageView imgMinehuiyuan;
    @Bind(R.id.textView)
    TextView textView;
    /**
     * These static views are found with findViewById rather than bound, so unbind leaves them
     * alone and they keep pointing at the most recently created view.
     */
    public static TextView tvMineYouhuiquan;
    public static TextView yue;
    public static TextView tvMineJifen;
    @Bind(R.id.tv_mine_xiaoxinum)
    TextView tvMineXiaoxinum;
    @Bind(R.id.ll_mine_bg)
    LinearLayout llMineBg;


    /**
     * Holds the last reply parsed by getdata; nothing else in this class reads it afterwards.
     */
    GeRenZiLiaoM geRenZiLiaoM;

    public static MineFragment instantiation() {
        return new MineFragment();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Rendering the cached values first fills the screen at once; getdata then refreshes them
        // asynchronously and calls setdata again on success.
        if (PreferencesUtils.getInt(getActivity(), "login")==1){
            setdata();
            getdata();
        }else {
            // Only the avatar and name are reset here; the points, balance, coupon and badge views
            // keep whatever text they last had.
            imgMinePhoto.setImageResource(R.drawable.touxiang);
            tvMineUsername.setText("姓名");
        }
    }

    /**
     * Hides the whole root view whenever the fragment is not the visible one, for example when
     * several fragments share a container. getView is null before onCreateView, hence the check.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        // Binding has to happen before onViewCreated runs init, because init reads llMineBg.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvMineYouhuiquan = view.findViewById(R.id.tv_mine_youhuiquan);
        yue = view.findViewById(R.id.tv_mine_yue);
        tvMineJifen = view.findViewById(R.id.tv_mine_jifen);
        init();
    }

    /**
     * Sizes the header to the width stored in App.wid and half that height, using integer
     * division; for example, 1080 gives 1080 by 540.
     */
    private void init() {
        ViewGroup.LayoutParams params2 = llMineBg.getLayoutParams();
        params2.width = App.wid;
        params2.height = params2.width / 2;
        llMineBg.setLayoutParams(params2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the six annotated fields; the three static text views are not touched.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_mine_xiaoxi, R.id.img_mine_huiyuan, R.id.img_mine_photo,
            R.id.ll_mine_setting, R.id.ll_help_shimingrenzhneg, R.id.ll_help_xinyongka,
            R.id.ll_mine_chongzhi, R.id.ll_mine_fapiao, R.id.ll_mine_jifen, R.id.ll_mine_jifenshangcheng,
            R.id.ll_mine_youhuiquan, R.id.ll_mine_yue, R.id.ll_mine_help})
    public void onClick(View view) {
        // The login check runs before the id switch, so any of the thirteen views leads to
        // LoginActivity while the flag is not 1.
        if (PreferencesUtils.getInt(getActivity(), "login")!=1){
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }else {
            switch (view.getId()) {
                case R.id.rl_mine_xiaoxi:
                    Intent intent = new Intent(getActivity(), XiaoXiActivity.class);
                    startActivity(intent);
                    break;
                case R.id.img_mine_photo:
                    Intent intent1 = new Intent(getActivity(), GeRenZiLiaoActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.img_mine_huiyuan:
                    Intent intent2 = new Intent(getActivity(), HuiYuanDengJiActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.ll_mine_yue:
                    Intent zhanghuIntent = new Intent(getActivity(), ZhangHuMingXiActivity.class);
                    startActivity(zhanghuIntent);
                    break;
                case R.id.ll_mine_jifen:
                    Intent jifenIntent = new Intent(getActivity(), JiFenMingXiActivity.class);
                    startActivity(jifenIntent);
                    break;
                case R.id.ll_mine_youhuiquan:
                    Intent youhuiquanIntent = new Intent(getActivity(), YouHuiQuanActivity.class);
                    startActivity(youhuiquanIntent);
                    break;
                case R.id.ll_help_shimingrenzhneg:
                    Intent intent3 = new Intent(getActivity(), ShiMingShenZhengNewActivity.class);
                    startActivity(intent3);
                    break;
                case R.id.ll_help_xinyongka:
                    // The card screen opens only when the stored "isPass" value is "1"; otherwise
                    // a short toast is shown and nothing is started.
                    if (PreferencesUtils.getString(getActivity(), "isPass").equals("1")){
                        Intent intent4 = new Intent(getActivity(), WoDeXingYongKaActivity.class);
                        startActivity(intent4);
                    }else {
                        Toast.makeText(getActivity(),"请进行实名认证", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.ll_mine_fapiao:
                    Intent fapiao = new Intent(getActivity(), WoDeFaPiaoActivity.class);
                    startActivity(fapiao);
                    break;
                case R.id.ll_mine_jifenshangcheng:
                    // CreditActivity receives its bar colours and target address as extras, with
                    // the address taken from HttpIp.points_url.
                    Intent intent5 = new Intent();
                    intent5.setClass(getActivity(),CreditActivity.class);
                    intent5.putExtra("navColor","#0acbc1");
                    intent5.putExtra("titleColor","#ffffff");
                    intent5.putExtra("url", HttpIp.points_url);
                    startActivity(intent5);
                    break;
                case R.id.ll_mine_chongzhi:
                    Intent intent6 = new Intent(getActivity(), ChongZhiActivity.class);
                    startActivity(intent6);
                    break;
                case R.id.ll_mine_help:
                    // WebActivity gets a display title and a "canshu" key with the value
                    // "helpcenter".
                    Intent intent7 = new Intent(getActivity(), WebActivity.class);
                    intent7.putExtra("title", "帮助中心");
                    intent7.putExtra("canshu", "helpcenter");
                    startActivity(intent7);
                    break;
                case R.id.ll_mine_setting:
                    Intent intent8 = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent8);
                    break;
            }
        }
    }


    /**
     * Sends a POST to HttpIp.userinfo with the stored token as a header. A non-empty reply is
     * parsed by Gson into GeRenZiLiaoM. Only a msgcode of "100" copies the fields into preferences
     * and re-renders. Any exception raised while parsing or storing, for instance a reply without
     * an object, is caught and printed, so the screen keeps its previous values.
     */
    public void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.userinfo, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener2(getActivity(), true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        geRenZiLiaoM = gson.fromJson(data, GeRenZiLiaoM.class);
                        // The code is compared as the string "100"; any other code leaves the
                        // preferences and views unchanged.
                        if (geRenZiLiaoM.getMsgcode().equals("100")) {
                            // Every field goes into preferences under its own key; setdata reads
                            // only userhead, userName, totalPoints, balance, couponNum and
                            // msgCount.
                            PreferencesUtils.putString(getActivity(), "qq", geRenZiLiaoM.getObject().getQq());
                            PreferencesUtils.putInt(getActivity(), "orderCount", geRenZiLiaoM.getObject().getOrderCount());
                            PreferencesUtils.putString(getActivity(), "telephone", geRenZiLiaoM.getObject().getTelephone());
                            PreferencesUtils.putString(getActivity(), "userName", geRenZiLiaoM.getObject().getUserName());
                            PreferencesUtils.putString(getActivity(), "userhead", geRenZiLiaoM.getObject().getUserhead());
                            PreferencesUtils.putString(getActivity(), "point", geRenZiLiaoM.getObject().getPoint());
                            PreferencesUtils.putString(getActivity(), "userInfoId", geRenZiLiaoM.getObject().getUserInfoId());
                            PreferencesUtils.putString(getActivity(), "email", geRenZiLiaoM.getObject().getEmail());
                            PreferencesUtils.putInt(getActivity(), "msgCount", geRenZiLiaoM.getObject().getMsgCount());
                            PreferencesUtils.putString(getActivity(), "totalPoints", geRenZiLiaoM.getObject().getTotalPoints());
                            PreferencesUtils.putString(getActivity(), "weixin", geRenZiLiaoM.getObject().getWeixin());
                            PreferencesUtils.putString(getActivity(), "balance", geRenZiLiaoM.getObject().getBalance());
                            PreferencesUtils.putString(getActivity(), "couponNum", geRenZiLiaoM.getObject().getCouponNum());
                            PreferencesUtils.putString(getActivity(), "nextPonit", geRenZiLiaoM.getObject().getNextPonit());
                            PreferencesUtils.putString(getActivity(), "vipCode", geRenZiLiaoM.getObject().getVipCode());
                            // Re-rendering from preferences, rather than from the parsed object,
                            // keeps the displayed values identical to what onResume shows next
                            // time.
                            setdata();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },true,true);
    }

    /**
     * Fills the views from preferences; the avatar address is HttpIp.IMAGE followed by the stored
     * "userhead" path. It relies on both the bound fields and the static views being set, so it
     * must run after onViewCreated and before onDestroyView.
     */
    public void setdata() {
        ImageLoader.getInstance().displayImage(HttpIp.IMAGE + PreferencesUtils.getString(getActivity(), "userhead"), imgMinePhoto);
        tvMineUsername.setText(PreferencesUtils.getString(getActivity(), "userName"));
        tvMineJifen.setText(PreferencesUtils.getString(getActivity(), "totalPoints"));
        yue.setText(PreferencesUtils.getString(getActivity(), "balance"));
        tvMineYouhuiquan.setText(PreferencesUtils.getString(getActivity(), "couponNum"));
        // A positive count shows the badge with the number as text, so 3 shows "3"; zero or a
        // negative value hides it completely.
        if (PreferencesUtils.getInt(getActivity(), "msgCount")>0){
            tvMineXiaoxinum.setVisibility(View.VISIBLE);
            tvMineXiaoxinum.setText(PreferencesUtils.getInt(getActivity(), "msgCount") + "");
        }else {
            tvMineXiaoxinum.setVisibility(View.GONE);
        }

    }
}
