/*
 * Base for the app's screens, covering title text, toasts, a loading dialog created on first use,
 * a static list of screens that clearActivity closes together, and a bottom dialog for picking a
 * date and an hour. showpoputime must run before getriqi or gethour. It fills Data.ymdData and
 * hourModels and creates the two wheels those methods read. The selection is read from the wheels'
 * current items when the screen's click handler asks for it.
 */
package com.selnolin.wangdaoletu;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.selnolin.model.ZuJinM;
import com.selnolin.share.Data;
import com.selnolin.utils.GetTimeUtil;
import com.selnolin.wheelview.WheelView;
import com.selnolin.wheelview.adapter.ArrayWheelAdapter;
import com.selnolin.wheelview.adapter.HourModel;
import com.selnolin.wheelview.adapter.HourSelectorAdapter;
import com.yolanda.nohttp.rest.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import net.elretia.tms.R;

/**
 * 所有界面的父类：标题栏、提示、加载框、界面栈和取车/还车时间选择框
 */
public class BaseActivity extends AppCompatActivity {

    /*AddActivity加入的界面，clearActivity时全部关闭*/
    private static ArrayList<Activity> activities = new ArrayList<>();

    /**
     * Indexed by the value from GetTimeUtil.getWeekOfDate, where 0 is Sunday, so the array must
     * start with 周日.
     */
    private static final String[] ZHOU = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private SVProgressHUD svProgressHUD;

    /*时间选择框：年月日滚轮和小时滚轮*/
    protected WheelView wv_nian, wv_fen;
    protected ArrayList<HourModel> hourModels = new ArrayList<>();
    protected BottomBaseDialog dialog;
    protected View view;
    protected Request<String> mRequest;
    protected ZuJinM zuJinM;

    /*设置标题*/
    public void changeTitle(String title) {
        ((TextView) findViewById(R.id.tv_title_title)).setText(title);
    }

    public void AddActivity(Activity activity) {
        // Screens add themselves in onCreate; the list is static, so it spans every screen in the
        // process.
        activities.add(activity);
    }

    /*关闭所有加入的界面*/
    public static void clearActivity() {
        // Each listed screen is finished in the order it was added.
        for (Activity activity : activities) {
            activity.finish();
        }
        // Emptied after finishing, so a later clearActivity does not finish the same screens a
        // second time.
        activities.clear();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void loading() {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        // The HUD is created once per screen and reused on each later call.
        svProgressHUD.showWithStatus("加载中...");
    }

    public void dismiss() {
        // Does nothing when loading was never called or the HUD is already hidden, so screens can
        // call it from finally blocks without checking.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /*内容去掉空格后是否为空*/
    public boolean isBlank(TextView textView) {
        // Whitespace-only text counts as blank; e.g. "  " gives true.
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    /*变速箱：1自动挡，0手动挡*/
    public static String getauto(String carAuto) {
        if ("1".equals(carAuto)) {
            return "自动挡";
        } else if ("0".equals(carAuto)) {
            return "手动挡";
        }
        // Any other code, null included, is returned unchanged.
        return carAuto;
    }

    /*标题栏返回键 android:onClick="back"*/
    public void back(View view) {
        finish();
    }

    /**
     * 时间选择框：日期滚轮从startMillis那天起共Data.TIANSHU天，小时滚轮每半小时一项，停在firstHourIndex。
     * 取消/确定（popu_time_no/popu_time_ok）由各界面的doclick(View)处理。
     */
    public BottomBaseDialog showpoputime(int firstHourIndex, String title, long startMillis) {
        // Cleared first, so opening the dialog again does not add a second copy of the hours.
        hourModels.clear();
        hourModels.addAll(Data.getHourModels());
        // Fills Data.ymdData starting from the day of startMillis; getriqi later indexes this
        // array by wheel position, so it must not change while the dialog is open.
        Data.initData(startMillis);
        view = View.inflate(this, R.layout.popu_time, null);
        wv_nian = view.findViewById(R.id.wl_ymd);
        wv_fen = view.findViewById(R.id.wl_hour);
        TextView timetitle = view.findViewById(R.id.popu_time_title);
        timetitle.setText(title);
        dialog = new BottomBaseDialog(this) {
            @Override
            public View onCreateView() {
                // Returns the layout inflated earlier in this call, which holds the two wheels and
                // the title.
                return BaseActivity.this.view;
            }

            @Override
            public void setUiBeforShow() {
            }
        };
        Data.poputype = 1;
        ArrayWheelAdapter<String> weekAdapter = new ArrayWheelAdapter<>(this, Data.ymdData);
        wv_nian.setViewAdapter(weekAdapter);
        weekAdapter.setTextSize(18);
        wv_nian.setCyclic(false);
        HourSelectorAdapter hourSelectorAdapter = new HourSelectorAdapter(hourModels, this);
        hourSelectorAdapter.setTextSize(18);
        wv_fen.setViewAdapter(hourSelectorAdapter);
        wv_fen.setCyclic(false);
        // An index into hourModels, so it must lie between 0 and hourModels.size() - 1.
        wv_fen.setCurrentItem(firstHourIndex);
        return dialog;
    }

    public void popudia() {
        dialog.dismiss();
    }

    /*选中的日期 yyyy-MM-dd*/
    public String getriqi() {
        // Positions on the date wheel map one to one onto Data.ymdData, so this is the date text
        // of the selected item.
        return Data.ymdData[wv_nian.getCurrentItem()];
    }

    /*选中日期的星期和时间，如"周一 10:00"*/
    public String gethour() {
        String zhou = "";
        try {
            // Parses the picked date back into a Date, takes its weekday as "0" to "6" and uses it
            // to index ZHOU; if parsing fails, the weekday stays empty.
            zhou = ZHOU[Integer.parseInt(GetTimeUtil.getWeekOfDate(new SimpleDateFormat("yyyy-MM-dd").parse(getriqi())))];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // E.g. a Monday with hour item "10:00" gives "周一 10:00"; after a parse failure the result
        // is " 10:00".
        return zhou + " " + hourModels.get(wv_fen.getCurrentItem()).getHour();
    }
}
