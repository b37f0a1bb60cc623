/*
 * Hosts the three bottom tabs and runs the app's startup checks. onCreate binds the views, selects
 * the home tab, starts low-power location updates that fill shared Data fields, and posts a
 * version request. A version mismatch shows a full-screen upgrade popup; its button downloads a
 * package, checks that the package carries this app's name and signatures, and hands it to the
 * system installer. The order and mine tabs require the stored login flag to be 1. The mine tab
 * refreshes profile values into preferences, which onRestart reads back as badge counts.
 */
package com.selnolin.wangdaoletu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.selnolin.View.NestRadioGroup;
import com.selnolin.fragment.HomeFragment;
import com.selnolin.fragment.MineFragment;
import com.selnolin.fragment.OrderFragment;
import com.selnolin.model.BanBenM;
import com.selnolin.model.GeRenZiLiaoM;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.Data;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import net.elretia.tms.R;

/**
 * Registers itself both as the listener of its own tab group and as the listener of its own
 * location client.
 */
public class MainActivity extends BaseActivity implements NestRadioGroup.OnCheckedChangeListener,AMapLocationListener {

    @Bind(R.id.fl_main_fragment)
    FrameLayout flMainFragment;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.rb_main_check_shouye)
    RadioButton rbMainCheckShouye;
    @Bind(R.id.rb_main_check_dingdan)
    RadioButton rbMainCheckDingdan;
    @Bind(R.id.tv_shouye_dingdannumber)
    TextView tvShouyeDingdannumber;
    @Bind(R.id.rb_main_check_wode)
    RadioButton rbMainCheckWode;
    @Bind(R.id.tv_shouye_minenumber)
    TextView tvShouyeMinenumber;
    @Bind(R.id.rg_main_check)
    NestRadioGroup rgMainCheck;
    /**
     * Begun anew at each tab change and committed at the end of that change.
     */
    private FragmentTransaction transaction;
    /**
     * Each tab fragment is created and added only on its first selection. After that it is just
     * hidden or shown, so its state survives tab switches.
     */
    HomeFragment frhome;
    OrderFragment frorder;
    MineFragment frmine;
    /**
     * The fragment shown last, hidden at the start of the next tab change; it is null until the
     * first change.
     */
    private Fragment currentFragment;
    /**
     * Static, so every instance of this activity shares it. It is true only during the two-second
     * window after a first back press.
     */
    private static Boolean isExit = false;
    int login;

    /**
     * Set by the version response and read later by show and by the upgrade click handler.
     */
    BanBenM banBenM;
    GeRenZiLiaoM geRenZiLiaoM;


    /**
     * Created anew on each show call. The forced-update path attaches its dismiss listener to it
     * right after show returns.
     */
    private PopupWindow mPopWin;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private Bundle bundle;
    NormalDialog dialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before init, because init registers the tab listener and clicks the
        // home button.
        ButterKnife.bind(this);

        // A failure in any step skips the remaining ones, so a throw in init also stops location
        // updates and the version check.
        try {
            init();
            initmap();
            // Publishes this activity through the shared Data holder.
            Data.main =this;
        getbanben();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initmap() {
        // Built on the application context. Fixes arrive in onLocationChanged because this
        // activity is set as the listener before location starts.
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
// 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
// 设置定位监听
        locationClient.setLocationListener(this);
//设置定位参数
        locationClient.setLocationOption(locationOption);
// 启动定位
        locationClient.startLocation();
    }

    private void init() {

        rgMainCheck.setOnCheckedChangeListener(this);
        // Clicking home selects the first tab through the group listener registered on the line
        // above.
        rbMainCheckShouye.performClick();

    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        // Every path that reaches the end of this method commits the transaction exactly once.
        transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        switch (checkedId) {
            case R.id.rb_main_check_shouye:
                if (frhome == null) {
                    frhome = HomeFragment.instantiation();
                    transaction.add(R.id.fl_main_fragment, frhome);
                }
                currentFragment = frhome;
                transaction.show(currentFragment);
                break;
            case R.id.rb_main_check_dingdan:
                login = PreferencesUtils.getInt(this, "login");
                // Without login flag 1 the tab is refused: home is clicked instead and the login
                // screen opens. Returning before commit drops the hide already queued on this
                // transaction.
                if (login != 1) {
                    rbMainCheckShouye.performClick();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (frorder == null) {
                    frorder = OrderFragment.instantiation();
                    transaction.add(R.id.fl_main_fragment, frorder);
                }
                currentFragment = frorder;
                transaction.show(frorder);
                break;
            case R.id.rb_main_check_wode:
                login = PreferencesUtils.getInt(this, "login");
                if (login != 1) {
                    rbMainCheckShouye.performClick();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Requests fresh profile data each time this tab is chosen. The response later
                // writes into the mine fragment's views through setdata.
                getdata();
                if (frmine == null) {
                    frmine = MineFragment.instantiation();
                    transaction.add(R.id.fl_main_fragment, frmine);
                }
                currentFragment = frmine;
                transaction.show(frmine);
                break;
        }
        transaction.commit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exitBy2Click();      //调用双击退出函数
        }
        // Returns false for every key without calling the superclass, so the event is reported as
        // not consumed.
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // The first press arms the flag and schedules a one-shot timer that clears it after 2000
        // ms. A second press while the flag is still true clears activities, finishes, and ends
        // the process. For example, presses 1.5 s apart exit, while presses 2.5 s apart only show
        // the toast twice.
        Timer tExit = null;
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            clearActivity();
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null fixes are ignored. The city is stored with its last character removed, so a
        // three-character name keeps its first two. An empty or null city leaves the previous
        // value in place.
        if (aMapLocation != null) {
            Data.Province = aMapLocation.getProvince();
            String city = aMapLocation.getCity();
            if (!TextUtils.isEmpty(city)) {
                Data.DINGWEICITY = city.substring(0, city.length()-1);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // Badges are refreshed from counts that getdata saves. A positive count is shown as
            // text; zero or less hides the badge entirely.
            if (PreferencesUtils.getInt(this, "orderCount") > 0) {
                tvShouyeDingdannumber.setVisibility(View.VISIBLE);
                tvShouyeDingdannumber.setText("" + PreferencesUtils.getInt(this, "orderCount"));
            } else {
                tvShouyeDingdannumber.setVisibility(View.GONE);
            }

            if (PreferencesUtils.getInt(this, "msgCount") > 0) {
                tvShouyeMinenumber.setVisibility(View.VISIBLE);
                tvShouyeMinenumber.setText("" + PreferencesUtils.getInt(this, "msgCount"));
            } else {
                tvShouyeMinenumber.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the version request. Only a response with msgcode 100 and a versionNo that differs
     * from the installed version string opens the popup. Because the check is plain string
     * inequality, any difference triggers it, not only a newer number.
     */
    public void getbanben() {
        mRequest = NoHttp.createStringRequest(HttpIp.get_version, Const.POST);
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener2(this, true, null) {
                    @Override
                    public void doWork(String data, boolean isFromCache) {
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                banBenM = gson.fromJson(data, BanBenM.class);
                                if (banBenM.getMsgcode().equals("100")) {
                                    if (!CommonUtil.getVersion(MainActivity.this)
                                            .equals(banBenM.getObject().getVersionNo())) {
                                        // show must run first, because it creates the mPopWin that
                                        // the forced branch below attaches its listener to.
                                        show();
                                        // Forced update: any dismissal of the popup but the
                                        // upgrade button's ends the process.
                                        if (banBenM.getObject().getForce() == 1) {
                                            try {
                                                mPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss() {
                                                        clearActivity();
                                                        finish();
                                                        System.exit(0);
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, true, true);
    }


    /**
     * Builds the upgrade popup from banBenM, so it must run only after a version response has been
     * parsed. For a forced update the divider and the cancel button are hidden, leaving the
     * upgrade button as the only control.
     */
    public void show() {
        LinearLayout llLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.dia_gengxin, null);
        TextView tv_upgrade = llLayout.findViewById(R.id.tv_tuichuqueding);
        TextView tv_cancel = llLayout.findViewById(R.id.tv_tuichuquxiao);
        TextView content = llLayout.findViewById(R.id.tv_title_content);
        View view_gengxin = llLayout.findViewById(R.id.view_gengxin);
        if (banBenM.getObject().getForce() == 1) {
            view_gengxin.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
        // Stays empty if the package lookup fails, and the text then ends right after the label.
        String versionName = "";
        try {
            versionName = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        content.setText(banBenM.getObject().getContent() + "\n当前版本为：" + versionName);
        tv_upgrade.setText("立即升级");
        // Full-screen and focusable, with outside touches not treated as dismissals. It is given a
        // background drawable that holds no bitmap.
        mPopWin = new PopupWindow(llLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        mPopWin.setFocusable(true);
        mPopWin.setOutsideTouchable(false);
        mPopWin.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWin.update();


        // Anchored below the bound view field.
        mPopWin.showAsDropDown(view);
        tv_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing to download is no dismissal: a forced update's exit must not run.
                mPopWin.setOnDismissListener(null);
                mPopWin.dismiss();
                downLoadApk(banBenM.getObject().getUrl());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is visible only for optional updates. No exit listener is set in that
                // case, so dismissing here just closes the popup.
                mPopWin.dismiss();
            }
        });
    }

    // 下载更新文件
    protected void downLoadApk(final String path) {
        // Shows a horizontal progress dialog that outside touches cannot cancel. A worker thread
        // then runs the download, a fixed three-second pause and the install, and any exception
        // there only dismisses the dialog.
        try {
            final ProgressDialog pd = new ProgressDialog(this);    //进度条对话框
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage("正在下载更新...");
            pd.show();
            new Thread() {
                @Override
                public void run() {
                    try {
                        File file = getFileFromServer(path, pd);
                        sleep(3000);
                        installApk(file);
                        pd.dismiss(); //结束掉进度条对话框
                    } catch (Exception e) {
                        e.printStackTrace();
                        pd.dismiss();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for the fully mounted state; read-only or absent storage gives false.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Streams the URL into wdlt.apk at the root of external storage, replacing any earlier file.
     * Returns null when storage is not mounted, and installApk then rejects that null.
     */
    public File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (hasSdcard()) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect phase is limited, to 5 seconds; no read timeout is set here.
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength() / 1024 / 1024);
            InputStream is = conn.getInputStream();
            File file = new File(Environment.getExternalStorageDirectory(), "wdlt.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                pd.setProgress(total / 1024 / 1024);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }
    }

    // 安装apk
    protected void installApk(File file) {
        // The installer opens only for a file that passes the signature check. Any other file is
        // deleted and ignored, and a null file is simply ignored.
        if (!isSignedLikeThisApp(file)) {
            if (file != null) {
                file.delete();
            }
            return;
        }

        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Reads the archive's package name and signatures. It requires the name to equal this app's
     * and the signature array to match the installed one element by element, in order. An
     * unparsable file or a failed lookup gives false.
     */
    private boolean isSignedLikeThisApp(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Posts the stored token as a header. On msgcode 100 it copies the profile fields into
     * preferences, where onRestart and setdata read them, and then updates the mine fragment's
     * views.
     */
    public void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.userinfo, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener2(this, true, null) {
                    @Override
                    public void doWork(String data, boolean isFromCache) {
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                geRenZiLiaoM = gson.fromJson(data, GeRenZiLiaoM.class);
                                if (geRenZiLiaoM.getMsgcode().equals("100")) {

                                    PreferencesUtils.putString(MainActivity.this, "qq", geRenZiLiaoM.getObject().getQq());
                                    PreferencesUtils.putInt(MainActivity.this, "orderCount", geRenZiLiaoM.getObject().getOrderCount());
                                    PreferencesUtils.putString(MainActivity.this, "telephone", geRenZiLiaoM.getObject().getTelephone());
                                    PreferencesUtils.putString(MainActivity.this, "userName", geRenZiLiaoM.getObject().getUserName());
                                    PreferencesUtils.putString(MainActivity.this, "userhead", geRenZiLiaoM.getObject().getUserhead());
                                    PreferencesUtils.putString(MainActivity.this, "point", geRenZiLiaoM.getObject().getPoint());
                                    PreferencesUtils.putString(MainActivity.this, "userInfoId", geRenZiLiaoM.getObject().getUserInfoId());
                                    PreferencesUtils.putString(MainActivity.this, "email", geRenZiLiaoM.getObject().getEmail());
                                    PreferencesUtils.putInt(MainActivity.this, "msgCount", geRenZiLiaoM.getObject().getMsgCount());
                                    PreferencesUtils.putString(MainActivity.this, "totalPoints", geRenZiLiaoM.getObject().getTotalPoints());
                                    PreferencesUtils.putString(MainActivity.this, "weixin", geRenZiLiaoM.getObject().getWeixin());
                                    PreferencesUtils.putString(MainActivity.this, "balance", geRenZiLiaoM.getObject().getBalance());
                                    PreferencesUtils.putString(MainActivity.this, "couponNum", geRenZiLiaoM.getObject().getCouponNum());
                                    PreferencesUtils.putString(MainActivity.this, "nextPonit", geRenZiLiaoM.getObject().getNextPonit());
                                    PreferencesUtils.putString(MainActivity.this, "vipCode", geRenZiLiaoM.getObject().getVipCode());


                                    // Runs only after all values are saved, because setdata reads
                                    // them back from preferences.
                                    setdata();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, true, true);
    }

    /**
     * Writes points, balance and coupon count into static views of MineFragment, so those views
     * must exist when a profile response arrives.
     */
    public void setdata() {
        Log.i("gengxin","jkj");
        MineFragment.tvMineJifen.setText(PreferencesUtils.getString(this, "totalPoints"));
        MineFragment.yue.setText(PreferencesUtils.getString(this, "balance"));
        MineFragment.tvMineYouhuiquan.setText(PreferencesUtils.getString(this, "couponNum"));
    }
}
