/*
 * Collects a short self-drive booking: a city, one store used for both pickup and return, and
 * pickup and return times, then passes them as a YuDingChuanDi to the car-type screen. City and
 * store pickers run through startActivityForResult, and onActivityResult routes their answers by
 * request code. Times come from a bottom wheel dialog built in showpoputimeduanzu. Its buttons
 * call doclick, which reads the type flag set by onClick to know which end is being edited.
 * yuDingChuanDi holds the full start and end timestamps that the day count is recomputed from,
 * while the labels show only date, weekday and time.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.selnolin.model.City2M;
import com.selnolin.model.MenDianListM;
import com.selnolin.model.YuDingChuanDi;
import com.selnolin.share.Data;
import com.selnolin.utils.GetTimeUtil;
import com.selnolin.wheelview.OnWheelScrollListener;
import com.selnolin.wheelview.WheelView;
import com.selnolin.wheelview.adapter.ArrayWheelAdapter;
import com.selnolin.wheelview.adapter.HourSelectorAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.elretia.tms.R;

/**
 * 短租自驾
 */
public class DuanZuZiJiaActivity extends BaseActivity {

    @Bind(R.id.tv_tianshu)
    TextView tvtianshu;
    @Bind(R.id.tv_duanzu_quchecity)
    TextView tvDuanzuQuchecity;
    @Bind(R.id.cb_duanzu_songche)
    CheckBox cbDuanzuSongche;
    @Bind(R.id.tv_duanzu_quchemendian)
    TextView tvDuanzuQuchemendian;
    @Bind(R.id.tv_duanzu_huanchecity)
    TextView tvDuanzuHuanchecity;
    @Bind(R.id.cb_duanzu_quche)
    CheckBox cbDuanzuQuche;
    @Bind(R.id.tv_huanchemendian)
    TextView tvHuanchemendian;
    @Bind(R.id.tv_duanzu_quchetime)
    TextView tvDuanzuQuchetime;
    @Bind(R.id.tv_quche_zhou)
    TextView tvQucheZhou;
    @Bind(R.id.tv_duanzu_huanchetime)
    TextView tvDuanzuHuanchetime;
    @Bind(R.id.tv_huanchezhou)
    TextView tvHuanchezhou;


    /**
     * The chosen store, or null. It comes from the "info" extra, then from the store picker, and
     * is cleared on a city change. Booking and the wheel limits both read it.
     */
    MenDianListM.RowsBean.StoresBean menDianLtqu;

    Calendar calendar;
    private SimpleDateFormat df;
    private SimpleDateFormat dft;
    /**
     * Hour and minute when the screen opened. currenth is rounded up past the half hour, so 14:45
     * gives 15 and 14:20 gives 14; at 23:31 or later it becomes 24.
     */
    int currenth;
    int currentf;

    /**
     * Pickup and return dates as yyyy-MM-dd, without the time part.
     */
    String star;
    String end;
    /**
     * 0 while the pickup time is being edited, 1 for the return time. It is set before showpopu
     * and read again when the dialog's OK is pressed.
     */
    int type = 0;
    /**
     * Id of the chosen store. While it is non-empty, the return city and return store cannot be
     * changed; a city change empties it.
     */
    String qustoreId;

    /**
     * Request codes for the store and city pickers. QUCHE and HUANCHE results are handled the same
     * way.
     */
    final int QUCHE = 1;
    final int HUANCHE = 2;
    final int CITY = 3;

    YuDingChuanDi yuDingChuanDi;
    /**
     * Longest rental for the store: 14 until a store with a MaxDay value replaces it, and that
     * value is also copied into Data.TIANSHU.
     */
    int maxlent=14;

    /**
     * Handed to the store list as its id. It starts from Data.DINGWEICITY and holds a city name
     * when the picker returns only a name.
     */
    String cityid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duan_zu_zi_jia);
        // Binding must follow setContentView so the views exist. init must follow both, because it
        // writes to bound views and to yuDingChuanDi.
        ButterKnife.bind(this);
        changeTitle("短租自驾");
        AddActivity(this);
        yuDingChuanDi = new YuDingChuanDi();
        init();
    }

    @OnClick({R.id.tv_duanzu_quchecity, R.id.tv_duanzu_quchemendian, R.id.tv_duanzu_huanchecity, R.id.tv_huanchemendian, R.id.bt_duanzu_xuanche,R.id.tv_duanzu_quchetime, R.id.tv_duanzu_huanchetime, R.id.cb_duanzu_quche, R.id.cb_duanzu_songche})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_duanzu_quchecity://取车城市
                intent = new Intent(this, PeiSongAddActivity.class);
                startActivityForResult(intent, CITY);
                break;
            case R.id.tv_duanzu_quchemendian://取车门店
                intent = new Intent(this, MenDianListActivity.class);
                intent.putExtra("type", "duznu");
                // The store list gets the city id and the return-city label as its city name. A
                // CITY result sets both city labels to the same name.
                intent.putExtra("id", cityid);
                intent.putExtra("cityname",tvDuanzuHuanchecity.getText().toString());
                startActivityForResult(intent, QUCHE);
                break;
            case R.id.tv_duanzu_huanchecity://还车城市
                // A chosen store fixes the return city, so the picker opens only while no store id
                // is held.
                if (TextUtils.isEmpty(qustoreId)){
                    intent = new Intent(this, PeiSongAddActivity.class);
                    startActivityForResult(intent, CITY);
                }else {
                    showToast("该门店暂不支持异地还车");
                }

                break;
            case R.id.tv_huanchemendian://还车门店
                if (TextUtils.isEmpty(qustoreId)){
                    intent = new Intent(this, MenDianListActivity.class);
                    intent.putExtra("type", "duznu");
                    intent.putExtra("id", cityid);
                    intent.putExtra("cityname",tvDuanzuHuanchecity.getText().toString());
                    startActivityForResult(intent, HUANCHE);
                }else {
                    showToast("该门店暂不支持异店还车");
                }

                break;
            case R.id.bt_duanzu_xuanche://选择车型
                if (menDianLtqu != null) {
                    // The store is kept even when the picker refused it, so the shuttle check is
                    // repeated here before booking.
                    if (menDianLtqu.getShuttle().equals("0")) {
                        showToast("该门店暂不接单");
                        return;
                    }
                    // One store serves both ends of the rental, so its name and id fill the pickup
                    // and return fields alike.
                    yuDingChuanDi.setHuanchemendian(menDianLtqu.getStoreName());
                    yuDingChuanDi.setQuchemendian(menDianLtqu.getStoreName());
                    yuDingChuanDi.setQuchemendianid(menDianLtqu.getStoreId());
                    yuDingChuanDi.setHuanchemendianid(menDianLtqu.getStoreId());
                    yuDingChuanDi.setQucherili(tvDuanzuQuchetime.getText().toString());
                    yuDingChuanDi.setHuancherili(tvDuanzuHuanchetime.getText().toString());
                    yuDingChuanDi.setQuchehzou(tvQucheZhou.getText().toString());
                    yuDingChuanDi.setHuanchezhou(tvHuanchezhou.getText().toString());
                    yuDingChuanDi.setTianshu(tvtianshu.getText().toString());
                    // tvtianshu must hold a plain integer here. For one day or less, the real gap
                    // is checked: pickup at 10:00 and return at 18:00 on the same date give 8
                    // hours, so day is 0 and the booking is refused. A parse failure leaves diff
                    // at 0, which is refused too.
                    if (Integer.parseInt(yuDingChuanDi.getTianshu()) <= 1) {
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        long nd = 1000 * 24 * 60 * 60;
                        long nh = 1000 * 60 * 60;
                        long nm = 1000 * 60;
                        long ns = 1000;
                        long diff = 0;
                        try {
                            diff = sd.parse(yuDingChuanDi.getRiqiend()).getTime() - sd.parse(yuDingChuanDi.getRiqista()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long day = diff / nd;
                        if (day < 1){
                            showToast("租车时间最少一天");
                            return;
                        }
                        // hour, min and sec only feed the log line.
                        long hour = diff % nd / nh;
                        long min = diff % nd % nh / nm;
                        long sec = diff % nd % nh % nm / ns;
                        System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
                    }
                    intent = new Intent();
                    intent.setClass(this, XuanZeCheXingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("yuding", yuDingChuanDi);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showToast("请选择门店");
                }
                break;
            case R.id.tv_duanzu_quchetime:
                // Both time pickers need a store first, since the wheels are limited by its
                // opening hours and lead time.
                if (TextUtils.isEmpty(tvDuanzuQuchemendian.getText().toString()) || TextUtils.isEmpty(tvHuanchemendian.getText().toString())) {
                    showToast("请选择门店");
                    return;
                }
                type = 0;
                showpopu();
                break;
            case R.id.tv_duanzu_huanchetime:
                if (TextUtils.isEmpty(tvDuanzuQuchemendian.getText().toString()) || TextUtils.isEmpty(tvHuanchemendian.getText().toString())) {
                    showToast("请选择门店");
                    return;
                }
                type = 1;
                showpopu();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result gives null data, and nothing changes.
        if (data == null)
            return;
        switch (requestCode) {
            case QUCHE:
            case HUANCHE:
                // The store is kept even when it does not take orders. In that case the labels and
                // the store id keep their old values.
                menDianLtqu = (MenDianListM.RowsBean.StoresBean) data.getSerializableExtra("user");
                if (menDianLtqu.getShuttle().equals("0")) {
                    showToast("改门店暂不接单");
                } else {
                    // An empty MaxDay leaves the previous limit in place.
                    if (!TextUtils.isEmpty(menDianLtqu.getMaxDay())){
                        maxlent = Integer.parseInt(menDianLtqu.getMaxDay());
                        Data.TIANSHU = maxlent;
                    }
                    qustoreId = menDianLtqu.getStoreId();
                    tvHuanchemendian.setText(menDianLtqu.getStoreName());
                    tvDuanzuQuchemendian.setText(menDianLtqu.getStoreName());
                }

                break;
            case CITY:
                // The city picker answers either with a City2M object, which carries an id, or
                // with a plain "name" string, which then serves as both the label and cityid.
                if (TextUtils.isEmpty(data.getStringExtra("name"))) {
                    City2M city = (City2M) data.getSerializableExtra("city");
                    // Picking the current city again changes nothing. A new city clears the store,
                    // its id and both store labels, so a store from that city must be chosen.
                    if (!city.getName().equals(tvDuanzuQuchecity.getText().toString())) {
                        cityid = city.getCityId();
                        tvDuanzuQuchecity.setText(city.getName());
                        tvDuanzuHuanchecity.setText(city.getName());
                        qustoreId = "";
                        tvHuanchemendian.setText("");
                        tvDuanzuQuchemendian.setText("");
                        tvHuanchemendian.setHint("请选择还车门店");
                        tvDuanzuQuchemendian.setHint("请选择取车门店");
                        menDianLtqu = null;
                    }

                } else {
                    if (!data.getStringExtra("name").equals(tvDuanzuQuchecity.getText().toString())) {
                        cityid = data.getStringExtra("name");
                        tvDuanzuQuchecity.setText(data.getStringExtra("name"));
                        tvDuanzuHuanchecity.setText(data.getStringExtra("name"));
                        qustoreId = "";
                        tvHuanchemendian.setText("");
                        tvDuanzuQuchemendian.setText("");
                        tvHuanchemendian.setHint("请选择还车门店");
                        tvDuanzuQuchemendian.setHint("请选择取车门店");
                        menDianLtqu = null;
                    }
                }
                break;
        }
    }

    private void showpopu() {
        // Pickup times start from now. Return times start from midnight of the pickup date, parsed
        // from star; if star cannot be parsed, the dialog is not shown.
        if (type == 0) {
            showpoputimeduanzu("取车时间", System.currentTimeMillis()).show();
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                showpoputimeduanzu("还车时间", sdf.parse(star).getTime()).show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the time dialog's two buttons. Both close it through popudia, and only OK changes
     * values, using type to decide which end is edited.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.popu_time_no:
                popudia();
                break;
            case R.id.popu_time_ok:
                if (type == 0) {
                    // gethour() is expected to read like the labels set in init, such as "周一
                    // 10:00". delete(0, 2) drops the two-character weekday and leaves " 10:00" to
                    // append to a yyyy-MM-dd date. delete changes buffe in place, so the later
                    // buffe.toString() already lacks the weekday.
                    StringBuffer buffe = new StringBuffer(gethour());
                    star = getriqi();
                    tvQucheZhou.setText(gethour());
                    // substring(5) cuts the year from yyyy-MM-dd, leaving MM-dd as shown in init.
                    tvDuanzuQuchetime.setText(star.substring(5, star.length()));
                    try {
                        long cha = GetTimeUtil.daysBetweenTimes(yuDingChuanDi.getRiqiend(), getriqi() + buffe.delete(0, 2).toString());
                        // A return time that is not a day after the new pickup takes the pickup
                        // date and time, and the day count becomes one.
                        if (cha <= 0) {
                            cha=1;
                            tvtianshu.setText(cha + "");
                            end = getriqi();
                            yuDingChuanDi.setRiqiend(end + buffe.toString());
                            tvDuanzuHuanchetime.setText(tvDuanzuQuchetime.getText().toString());
                            tvHuanchezhou.setText(tvQucheZhou.getText().toString());
                        } else {
                            cha += 1;
                            tvtianshu.setText(cha + "");
                        }
                        // The new start string is stored only after the comparison with the old
                        // end. The count set above is then replaced by one taken from the two full
                        // timestamps, and an exception leaves the earlier count.
                        StringBuffer buffer = new StringBuffer(tvQucheZhou.getText().toString());
                        buffer.delete(0, 2);
                        yuDingChuanDi.setRiqista(getriqi() + buffer.toString());
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        long nd = 1000 * 24 * 60 * 60;
                        long nh = 1000 * 60 * 60;
                        long diff = sd.parse(yuDingChuanDi.getRiqiend()).getTime() - sd.parse(yuDingChuanDi.getRiqista()).getTime();
                        long day = diff / nd;
                        long hour = diff % nd / nh;
                        // Part days round up. 10:00 on the 6th to 12:00 on the 8th is 50 hours:
                        // day 2, hour 2, so 3 days. A remainder under one hour counts too, as it
                        // does when the return time is picked.
                        if (day <= 0) {
                            tvtianshu.setText("1");
                        } else if (diff % nd > 0) {
                            tvtianshu.setText((day + 1) + "");
                        } else {
                            tvtianshu.setText(day + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    end = getriqi();
                    try {
                        StringBuffer buffe = new StringBuffer(gethour());
                        // Compares the new return time with the stored start. When it is not
                        // later, the return collapses onto the pickup date and time and one day is
                        // shown.
                        long cha = GetTimeUtil.daysBetweenTimes(getriqi() + buffe.delete(0, 2).toString(), yuDingChuanDi.getRiqista());
                        if (cha > 0) {
                            cha += 1;
                            tvHuanchezhou.setText(gethour());
                            tvDuanzuHuanchetime.setText(end.substring(5, end.length()));
                            tvtianshu.setText(cha + "");
                        } else {
                            cha += 1;
                            end = star;
                            tvtianshu.setText("1");
                            tvHuanchezhou.setText(tvQucheZhou.getText().toString());
                            tvDuanzuHuanchetime.setText(tvDuanzuQuchetime.getText().toString());
                        }

                        // The return label now holds either the picked time or the pickup time,
                        // and its time part becomes the end timestamp.
                        StringBuffer buffer = new StringBuffer(tvHuanchezhou.getText().toString());
                        buffer.delete(0, 2);
                        yuDingChuanDi.setRiqiend(end + buffer.toString());
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        long nd = 1000 * 24 * 60 * 60;
                        long nh = 1000 * 60 * 60;
                        long nm = 1000 * 60;
                        // Same rounding as for pickup. 10:00 on the 6th to 10:00 on the 8th is
                        // exactly 2 days, while 10:30 on the 8th gives day 2 and min 30, so 3
                        // days. With this format the seconds are always zero.
                        long diff = sd.parse(yuDingChuanDi.getRiqiend()).getTime() - sd.parse(yuDingChuanDi.getRiqista()).getTime();
                        long day = diff / nd;
                        long hour = diff % nd / nh;
                        long min = diff % nd % nh / nm;
                        if (day <= 0) {
                            tvtianshu.setText("1");
                        } else if (hour + min > 0) {
                            tvtianshu.setText((day + 1) + "");
                        } else {
                            tvtianshu.setText(day + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                popudia();
                break;
        }
    }

    private void init() {
        // The shared limit goes back to 30 each time the screen opens, and a store with MaxDay
        // replaces it later.
        Data.TIANSHU=30;
        menDianLtqu = (MenDianListM.RowsBean.StoresBean) getIntent().getSerializableExtra("info");
        cityid = Data.DINGWEICITY;
        // Binding earlier installed click listeners, which make a view clickable. These calls must
        // therefore come after binding, so the two check boxes stay display-only.
        cbDuanzuSongche.setClickable(false);
        cbDuanzuQuche.setClickable(false);
        df = new SimpleDateFormat("MM-dd");
        dft = new SimpleDateFormat("yyyy-MM-dd");
        // Defaults are pickup tomorrow at 10:00 and return two days after that at 10:00. Opened on
        // the 5th, that gives the 6th and the 8th, with start and end strings "yyyy-MM-dd 10:00".
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String starzhou = GetTimeUtil.getWeekOfDate(calendar.getTime());
        star = dft.format(calendar.getTime());
        yuDingChuanDi.setRiqista(star + " 10:00");
        tvDuanzuQuchetime.setText(df.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        end = dft.format(calendar.getTime());
        yuDingChuanDi.setRiqiend(end + " 10:00");
        String endzhou = GetTimeUtil.getWeekOfDate(calendar.getTime());
        tvDuanzuHuanchetime.setText(df.format(calendar.getTime()));
        // getWeekOfDate must give a number string, or parseInt throws. 0 to 6 map Sunday to
        // Saturday, and any other number leaves the label unset.
        switch (Integer.parseInt(starzhou)) {
            case 0:
                tvQucheZhou.setText("周日 10:00");
                break;
            case 1:
                tvQucheZhou.setText("周一 10:00");
                break;
            case 2:
                tvQucheZhou.setText("周二 10:00");
                break;
            case 3:
                tvQucheZhou.setText("周三 10:00");
                break;
            case 4:
                tvQucheZhou.setText("周四 10:00");
                break;
            case 5:
                tvQucheZhou.setText("周五 10:00");
                break;
            case 6:
                tvQucheZhou.setText("周六 10:00");
                break;
        }
        switch (Integer.parseInt(endzhou)) {
            case 0:
                tvHuanchezhou.setText("周日 10:00");
                break;
            case 1:
                tvHuanchezhou.setText("周一 10:00");
                break;
            case 2:
                tvHuanchezhou.setText("周二 10:00");
                break;
            case 3:
                tvHuanchezhou.setText("周三 10:00");
                break;
            case 4:
                tvHuanchezhou.setText("周四 10:00");
                break;
            case 5:
                tvHuanchezhou.setText("周五 10:00");
                break;
            case 6:
                tvHuanchezhou.setText("周六 10:00");
                break;
        }
        // A store passed in fills both store labels, but qustoreId stays empty, so the return city
        // and store pickers still open.
        if (menDianLtqu != null) {
            tvDuanzuQuchemendian.setText(menDianLtqu.getStoreName());
            tvHuanchemendian.setText(menDianLtqu.getStoreName());
        }
        Calendar c = Calendar.getInstance();
        currenth = c.get(Calendar.HOUR_OF_DAY);
        currentf = c.get(Calendar.MINUTE);
        // Past the half hour, the next full hour is the earliest one counted.
        if (currentf > 30) {
            currenth += 1;
        }
    }

    /**
     * Builds the bottom dialog with a date wheel and a half-hour wheel but does not show it; the
     * caller does. date is handed to Data.initData before Data.ymdData is read for the date wheel.
     */
    public BottomBaseDialog showpoputimeduanzu(String title, long date) {
        hourModels.clear();
        hourModels.addAll(Data.getHourModels());
        Data.initData(date);
        view = View.inflate(this, R.layout.popu_time, null);
        wv_nian = view.findViewById(R.id.wl_ymd);
        wv_fen = view.findViewById(R.id.wl_hour);
        TextView timetitle = view.findViewById(R.id.popu_time_title);
        timetitle.setText(title);
        dialog = new BottomBaseDialog(this) {
            @Override
            public View onCreateView() {
                // The dialog shows the view inflated above, so the inflate must stay ahead of
                // creating the dialog.
                return DuanZuZiJiaActivity.this.view;
            }

            @Override
            public void setUiBeforShow() {
            }
        };
        Data.poputype = 1;
        ArrayWheelAdapter<String> weekAdapter = new ArrayWheelAdapter<>(this, Data.ymdData);
        List<String> ymdList = Arrays.asList(Data.ymdData);
        wv_nian.setViewAdapter(weekAdapter);
        weekAdapter.setTextSize(18);
        wv_nian.setCyclic(false);
        // The date wheel starts on today's entry, found by its text in Data.ymdData.
        wv_nian.setCurrentItem(ymdList.indexOf(GetTimeUtil.getYMDTime(System.currentTimeMillis())));
        HourSelectorAdapter hourSelectorAdapter = new HourSelectorAdapter(hourModels, this);
        hourSelectorAdapter.setTextSize(18);
        wv_fen.setViewAdapter(hourSelectorAdapter);
        wv_fen.setCyclic(false);
        // 小时滚轮每小时两项
        if (wv_nian.getCurrentItem() == 0) {
            if (menDianLtqu != null) {
                // The index is hour × 2. At 14:00 with a store lead of 2 hours, the wheel goes to
                // 32, the 16:00 slot.
                wv_fen.setCurrentItem((currenth + menDianLtqu.getMinHour()) * 2);
                // When now plus the lead reaches midnight, the first selectable slot is on the next
                // day. So the date wheel moves on one day and the hour wheel goes to the store's
                // opening hour.
                if (currenth + menDianLtqu.getMinHour() >= 24 && wv_nian.getCurrentItem() == 0) {
                    wv_nian.setCurrentItem(1);
                    wv_fen.setCurrentItem(Integer.parseInt(menDianLtqu.getBeginDate().split(":")[0]) * 2);
                }
            } else {
                wv_fen.setCurrentItem((currenth + 1) * 2);
            }
        } else {
            // Later dates start at the store's opening hour. This branch reads the store without a
            // null check, and the time buttons open the dialog only once both store labels are
            // filled.
            int dianpukaishi = Integer.parseInt(menDianLtqu.getBeginDate().split(":")[0]);
            wv_fen.setCurrentItem(dianpukaishi * 2);
        }
        wv_nian.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When the date wheel stops on today, the hour jumps to the earliest allowed slot;
                // if that passes midnight, only the date moves on. Other dates get now plus the
                // lead when a store is set, or item 20, which is 10:00, without one.
                if (wv_nian.getCurrentItem() == 0) {
                    if (menDianLtqu != null) {
                        wv_fen.setCurrentItem((currenth + menDianLtqu.getMinHour()) * 2);
                        if (currenth + menDianLtqu.getMinHour() >= 24 && wv_nian.getCurrentItem() == 0) {
                            wv_nian.setCurrentItem(1);
                        }
                    } else {
                        wv_fen.setCurrentItem((currenth + 1) * 2);
                    }
                } else if (menDianLtqu != null) {
                    wv_fen.setCurrentItem((currenth + menDianLtqu.getMinHour()) * 2);
                } else {
                    wv_fen.setCurrentItem(20);
                }
            }
        });
        wv_fen.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Only the whole hours of the store's times are used, so a "20:30" close caps the
                // wheel at index 40. On today the closing limit is applied first and the earliest
                // slot second, so the later slot wins when they clash: closing 20, now 19 and lead
                // 2 give 40, then 42.
                if (wv_nian.getCurrentItem() == 0) {
                    if (menDianLtqu != null) {
                        int dianpu = Integer.parseInt(menDianLtqu.getEndDate().split(":")[0]);
                        if (wv_fen.getCurrentItem() > dianpu * 2) {
                            wv_fen.setCurrentItem(dianpu * 2);
                            showToast("店铺营业结束时间" + menDianLtqu.getEndDate());
                        }
                        if (wv_fen.getCurrentItem() < (currenth + menDianLtqu.getMinHour()) * 2) {
                            wv_fen.setCurrentItem((currenth + menDianLtqu.getMinHour()) * 2);
                        }
                    } else if (wv_fen.getCurrentItem() < (currenth + 1) * 2) {
                        wv_fen.setCurrentItem((currenth + 1) * 2);
                    }
                } else if (menDianLtqu != null) {
                    // On later dates the slot is held between opening and closing, with a toast
                    // for each. Without a store, any slot is accepted.
                    int dianpu = Integer.parseInt(menDianLtqu.getEndDate().split(":")[0]);
                    int dianpukaishi = Integer.parseInt(menDianLtqu.getBeginDate().split(":")[0]);
                    if (wv_fen.getCurrentItem() > dianpu * 2) {
                        wv_fen.setCurrentItem(dianpu * 2);
                        showToast("店铺营业结束时间" + menDianLtqu.getEndDate());
                    }
                    if (wv_fen.getCurrentItem() < dianpukaishi * 2) {
                        wv_fen.setCurrentItem(dianpukaishi * 2);
                        showToast("店铺营业时间" + menDianLtqu.getBeginDate());
                    }
                }
            }
        });
        return dialog;
    }

}
