/*
 * Gathers the inputs for a booking (a city, one store, two dates with a weekday/time label each,
 * and a day count) into a YuDingChuanDi and passes it on to XuanZeCheXingActivity. onCreate binds
 * the views and then calls init, which seeds default dates. The city and store pickers are started
 * with startActivityForResult, and their results come back in onActivityResult keyed by QUCHE,
 * HUANCHE and CITY. The time pickers open a popup whose buttons are handled by doclick, which uses
 * type to decide which of the two times to update. yuDingChuanDi, menDianLtqu, cityid, qustoreId,
 * star and end are shared across these methods.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolin.model.City2M;
import com.selnolin.model.MenDianListM;
import com.selnolin.model.YuDingChuanDi;
import com.selnolin.share.Data;
import com.selnolin.utils.GetTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.elretia.tms.R;

public class DuanZuZiJialuojiActivity extends BaseActivity {

    @Bind(R.id.tv_duanzu_quchecity)
    TextView tvDuanzuQuchecity;
    @Bind(R.id.tv_duanzu_huanchecity)
    TextView tvDuanzuHuanchecity;
    @Bind(R.id.cb_duanzu_quche)
    CheckBox cbDuanzuQuche;
    @Bind(R.id.tv_duanzu_quchetime)
    TextView tvDuanzuQuchetime;
    @Bind(R.id.tv_huanchemendian)
    TextView tvHuanchemendian;
    @Bind(R.id.tv_duanzu_quchemendian)
    TextView tvDuanzuQuchemendian;
    @Bind(R.id.tv_duanzu_huanchetime)
    TextView tvDuanzuHuanchetime;
    @Bind(R.id.cb_duanzu_songche)
    CheckBox cbDuanzuSongche;
    @Bind(R.id.tv_tianshu)
    TextView tvtianshu;
    /**
     * 0 while the first time is being picked, 1 for the second. onClick sets it just before
     * showing the popup, and doclick reads it when the popup is confirmed.
     */
    int type = 0;
    @Bind(R.id.tv_quche_zhou)
    TextView tvQucheZhou;
    @Bind(R.id.tv_huanchezhou)
    TextView tvHuanchezhou;
    YuDingChuanDi yuDingChuanDi;
    private SimpleDateFormat df;
    private SimpleDateFormat dft;
    Calendar calendar;
    String star, end;
    /**
     * Request codes for startActivityForResult. QUCHE and HUANCHE results fall through to the same
     * handling in onActivityResult.
     */
    final int QUCHE = 1;
    final int HUANCHE = 2;
    final int CITY = 3;
    /**
     * The store last returned by the store picker. It is null until one is chosen and set back to
     * null whenever a different city is picked, and the select button refuses to continue while it
     * is null.
     */
    MenDianListM.RowsBean.StoresBean menDianLtqu;
    /**
     * Starts at 14 and is replaced by the store's max-day value when that string is non-empty. The
     * new value is also copied into Data.TIANSHU.
     */
    int maxlent = 14;
    /**
     * Seeded from Data.DINGWEICITY in init and sent as the "id" extra to the store list. A city
     * result replaces it with either the City2M id or the returned "name" string.
     */
    String cityid;
    /**
     * Non-empty once a store has been picked. While it is non-empty, the second city and store
     * labels answer clicks with a toast instead of opening a picker.
     */
    String qustoreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duan_zu_zi_jia);
        // Binding must come before init, which writes to the bound text views.
        ButterKnife.bind(this);
        changeTitle("短租自驾");
        AddActivity(this);
        // Created before init because init stores the default start and end values in it.
        yuDingChuanDi = new YuDingChuanDi();
        init();
    }

    @OnClick({R.id.tv_duanzu_quchecity, R.id.tv_duanzu_quchemendian, R.id.tv_duanzu_huanchecity, R.id.tv_huanchemendian, R.id.bt_duanzu_xuanche, R.id.tv_duanzu_quchetime, R.id.tv_duanzu_huanchetime, R.id.cb_duanzu_quche, R.id.cb_duanzu_songche})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.tv_duanzu_quchecity:
                intent = new Intent(this, PeiSongAddActivity.class);
                startActivityForResult(intent, CITY);
                break;

            case R.id.tv_duanzu_quchemendian:
                Intent intent1 = new Intent(this, MenDianListActivity.class);
                intent1.putExtra("type", "duznu");
                intent1.putExtra("id", cityid);
                // A city result always writes both city labels together, so this label matches the
                // first city label here.
                intent1.putExtra("cityname", tvDuanzuHuanchecity.getText().toString());
                startActivityForResult(intent1, QUCHE);
                break;
            case R.id.tv_duanzu_huanchecity:
                // After a store is picked, the second city and store cannot be chosen separately.
                // Both follow the single picked store.
                if (!TextUtils.isEmpty(qustoreId)) {
                    showToast("该门店暂不支持异店还车");
                    break;
                }
                intent = new Intent(this, PeiSongAddActivity.class);
                startActivityForResult(intent, CITY);
                break;
            case R.id.tv_huanchemendian:
                if (!TextUtils.isEmpty(qustoreId)) {
                    showToast("该门店暂不支持异店还车");
                    break;
                }
                intent = new Intent(this, MenDianListActivity.class);
                intent.putExtra("type", "duznu");
                intent.putExtra("id", cityid);
                intent.putExtra("cityname", tvDuanzuHuanchecity.getText().toString());
                startActivityForResult(intent, HUANCHE);
                break;

            case R.id.bt_duanzu_xuanche:
                if (menDianLtqu != null) {
                    // onActivityResult keeps a store even when its flag is "0", so the flag is
                    // checked again here before booking.
                    if (menDianLtqu.getShuttle().equals("0")) {
                        showToast("该门店暂不接单");
                        break;
                    }
                    // The same store name and id fill both store slots of the booking.
                    yuDingChuanDi.setHuanchemendian(menDianLtqu.getStoreName());
                    yuDingChuanDi.setQuchemendian(menDianLtqu.getStoreName());
                    yuDingChuanDi.setQuchemendianid(menDianLtqu.getStoreId());
                    yuDingChuanDi.setHuanchemendianid(menDianLtqu.getStoreId());
                    // The date labels show only MM-dd. The full date-and-time values were already
                    // stored as riqista and riqiend by init or doclick.
                    yuDingChuanDi.setQucherili(tvDuanzuQuchetime.getText().toString());
                    yuDingChuanDi.setHuancherili(tvDuanzuHuanchetime.getText().toString());
                    yuDingChuanDi.setQuchehzou(tvQucheZhou.getText().toString());
                    yuDingChuanDi.setHuanchezhou(tvHuanchezhou.getText().toString());
                    yuDingChuanDi.setTianshu(tvtianshu.getText().toString());
                    intent = new Intent();
                    intent.setClass(this, XuanZeCheXingActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole booking object travels as a Serializable extra under "yuding".
                    bundle.putSerializable("yuding", yuDingChuanDi);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showToast("请选择门店");
                }
                break;
            case R.id.tv_duanzu_quchetime:
                // type must be set before the popup is shown, because doclick reads it once the
                // user confirms.
                type = 0;
                showpoputime(20, "取车时间", System.currentTimeMillis()).show();
                break;
            case R.id.tv_duanzu_huanchetime:
                type = 1;
                showpoputime(20, "还车时间", System.currentTimeMillis()).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the picker returns no data, none of the state changes.
        if (data != null) {
            switch (requestCode) {
                case QUCHE:
                case HUANCHE:
                    // The store is assigned before its flag is checked. For a flag of "0", the
                    // break skips only the max-day, id and label updates, which leaves menDianLtqu
                    // set.
                    menDianLtqu = (MenDianListM.RowsBean.StoresBean) data.getSerializableExtra("user");
                    if (menDianLtqu.getShuttle().equals("0")) {
                        showToast("改门店暂不接单");
                        break;
                    }
                    if (!TextUtils.isEmpty(menDianLtqu.getMaxDay())) {
                        maxlent = Integer.parseInt(menDianLtqu.getMaxDay());
                        Data.TIANSHU = maxlent;
                    }
                    // A non-empty qustoreId now locks the second city and store, and both store
                    // labels show the same name.
                    qustoreId = menDianLtqu.getStoreId();
                    tvHuanchemendian.setText(menDianLtqu.getStoreName());
                    tvDuanzuQuchemendian.setText(menDianLtqu.getStoreName());
                    break;
                case CITY:
                    // An empty "name" extra means the result carries a City2M under "city".
                    // Otherwise the name string is used both as the label text and as cityid.
                    if (TextUtils.isEmpty(data.getStringExtra("name"))) {
                        City2M city = (City2M) data.getSerializableExtra("city");
                        // Picking the city already shown keeps the current store. A different city
                        // clears the store, its id and both store labels, so a store from another
                        // city cannot stay selected.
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
    }

    /**
     * Handles the time popup's two buttons. The cancel id just closes the popup. The ok id writes
     * the picked time to the side chosen by type and then closes it.
     */
    public void doclick(View view) {
        switch (view.getId()) {
            case R.id.popu_time_no:
                popudia();
                break;
            case R.id.popu_time_ok:

                if (type == 0) {
                    star = getriqi();
                    tvQucheZhou.setText(gethour());
                    // substring(5) drops the first five characters of the picked date, so the
                    // label matches the MM-dd form that init writes.
                    tvDuanzuQuchetime.setText(star.substring(5, star.length()));
                    try {
                        // The label has the form "周三 10:00". Deleting two characters leaves "
                        // 10:00", which is appended to the date to match the "date HH:mm" form
                        // init stores.
                        StringBuffer buffe = new StringBuffer(tvQucheZhou.getText().toString());

                        // Compares against the stored second time, before riqista is updated
                        // below. The weekday prefix is dropped from the label text, as below.
                        long cha = GetTimeUtil.daysBetweenTimes(yuDingChuanDi.getRiqiend(), getriqi() + buffe.delete(0, 2).toString());
                        Log.i("yinyowu", "开始" + yuDingChuanDi.getRiqiend());
                        Log.i("yinyowu", "结束" + getriqi() + buffe.toString());
                        Log.i("yinyowu", "值" + cha);
                        // If the new first time is less than a day before the second, the second
                        // time is pulled onto the first and the count shows 1.
                        if (cha <= 0) {
                            yuDingChuanDi.setRiqiend(getriqi() + buffe.toString());
                            tvtianshu.setText("1");
                            tvDuanzuHuanchetime.setText(tvDuanzuQuchetime.getText().toString());
                            tvHuanchezhou.setText(tvQucheZhou.getText().toString());
                        } else {
                            tvtianshu.setText("" + cha);
                        }
                        // drop the weekday prefix, keep the time part
                        StringBuffer buffer = new StringBuffer(tvQucheZhou.getText().toString());
                        buffer.delete(0, 2);
                        yuDingChuanDi.setRiqista(getriqi() + buffer.toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    // end is held separately so that the fallback branch can replace it with star
                    // before it is stored.
                    end = getriqi();
                    try {
                        StringBuffer buffe = new StringBuffer(tvHuanchezhou.getText().toString());
                        // A positive cha means the new second date is that many days after the
                        // stored first time, so the labels and day count take the new value.
                        long cha = GetTimeUtil.daysBetweenTimes(getriqi() + buffe.delete(0, 2).toString(), yuDingChuanDi.getRiqista());
                        Log.i("yinyowu", "结束" + yuDingChuanDi.getRiqista());
                        Log.i("yinyowu", "开始" + getriqi() + buffe.toString());
                        Log.i("yinyowu", "值" + cha);
                        if (cha > 0) {
                            tvHuanchezhou.setText(gethour());
                            tvDuanzuHuanchetime.setText(end.substring(5, end.length()));
                            tvtianshu.setText("" + cha);
                        } else {
                            // Otherwise the count falls back to 1 and the second date and time
                            // labels copy the first.
                            end = star;
                            tvtianshu.setText("1");
                            tvHuanchezhou.setText(tvQucheZhou.getText().toString());
                            tvDuanzuHuanchetime.setText(tvDuanzuQuchetime.getText().toString());
                        }
                        // drop the weekday prefix, keep the time part
                        StringBuffer buffer = new StringBuffer(tvHuanchezhou.getText().toString());
                        buffer.delete(0, 2);
                        // Stores the chosen date together with whatever time text the second label
                        // holds after either branch.
                        yuDingChuanDi.setRiqiend(end + buffer.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Runs after both branches, including when parsing threw, so the popup always
                // closes on ok.
                popudia();
                break;
        }
    }

    /**
     * Seeds the defaults. The first date is tomorrow and the second is three days from now, both
     * stored in the booking with a 10:10 time and shown in the labels as MM-dd.
     */
    private void init() {
        cityid = Data.DINGWEICITY;
        df = new SimpleDateFormat("MM-dd");
        dft = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        // calendar is moved in place. This add of 1 and the later add of 2 put the second date at
        // today plus 3, two days after the first.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String starzhou = GetTimeUtil.getWeekOfDate(calendar.getTime());
        star = dft.format(calendar.getTime());
        yuDingChuanDi.setRiqista(star + " 10:10");

        tvDuanzuQuchetime.setText(df.format(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        end = dft.format(calendar.getTime());
        yuDingChuanDi.setRiqiend(end + " 10:10");
        String endzhou = GetTimeUtil.getWeekOfDate(calendar.getTime());
        tvDuanzuHuanchetime.setText(df.format(calendar.getTime()));
        // The week number arrives as a numeric string read here as 0 for Sunday through 6 for
        // Saturday. Any other value leaves the label unset.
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
        // The same weekday mapping, applied to the second date's label.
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
    }
}
