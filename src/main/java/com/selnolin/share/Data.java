/*
 * Process-wide mutable state shared across screens. It holds references to open activities, the
 * chosen order, location and city, and the list shown on the map. It also builds lookup tables for
 * pickers: dates for the next TIANSHU days, 50 year labels from the current year, 12 month labels,
 * five price-range filters and 48 half-hour time slots. The arrays stay empty or null until their
 * fill method runs, so callers must call initData, NianData, RiData or Putjiagedata before reading
 * them.
 */
package com.selnolin.share;

import android.app.Activity;

import com.selnolin.model.CheLiangShaiXuanM;
import com.selnolin.model.DingDanList;
import com.selnolin.model.MenDianListM;
import com.selnolin.model.SelectAreaM;
import com.selnolin.utils.GetTimeUtil;
import com.selnolin.wheelview.adapter.HourModel;

import java.util.ArrayList;
import java.util.Calendar;

public class Data {
    public static Activity loginactivity;
    public static Activity mendianlist;
    public static Activity mendianmaplist;
    public static Activity main;
    /*订单信息界面*/
    public static Activity dingdaninfoactivity;
    public static DingDanList.RowsBean dingdaninfo;
    public static Activity dingdanzhifu;
    public static Activity chongzhiactivity;
    public static Activity yanqizhifuactivity;
    /**
     * Boxed doubles that stay null until assigned, so unboxing them before a location is set
     * throws a NullPointerException.
     */
    public static Double LNG, LAT;

    public static SelectAreaM model = null;
    public static String[] ymdData;
    public static ArrayList<CheLiangShaiXuanM.RowsBean> jiagedata = new ArrayList<>();
    public static int poputype = 0;

    /**
     * Filled only by NianData; every slot is null until then.
     */
    public static String[] nianData = new String[50];
    public static String[] riData = new String[12];
    //添加TIANSHU天的日期数据
    public static void initData(long currentTime) {
        // TIANSHU is read at call time, so changing it before the call changes the array length.
        ymdData = new String[TIANSHU];
        // One day is 86,400,000 ms; with TIANSHU 14, entry 13 is currentTime plus 13 days.
        long day = 24*60*60*1000;
        for (int i = 0; i < TIANSHU; i++) {
            long times = currentTime + day * i;
            ymdData[i] = GetTimeUtil.getYMDTime(times);
        }
    }

    /**
     * Fills riData with "01月" to "12月"; the index is the month minus one.
     */
    public static void RiData() {
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                riData[i - 1] = "0" + i + "月";
            } else {
                riData[i - 1] = i + "月";
            }
        }
    }

    /*获取有效的年 */
    public static void NianData() {
        for (int i = 0; i < 50; i++) {
            // Calendar is queried on every pass, so a year change during the loop could shift
            // later labels; the first entry is the current year.
            nianData[i] = Calendar.getInstance().get(Calendar.YEAR) + i + "年";
        }
    }

    public static void Putjiagedata() {
        // Clearing first keeps repeated calls from adding the five entries again.
        jiagedata.clear();
        CheLiangShaiXuanM.RowsBean m = new CheLiangShaiXuanM.RowsBean();
        m.setId("0");               //给对象赋值，model
        m.setJiage("价格不限");
        jiagedata.add(m);

        CheLiangShaiXuanM.RowsBean m1 = new CheLiangShaiXuanM.RowsBean();
        m1.setId("1");
        m1.setJiage("¥150以下");
        jiagedata.add(m1);

        CheLiangShaiXuanM.RowsBean m2 = new CheLiangShaiXuanM.RowsBean();
        m2.setId("2");
        m2.setJiage("¥150-¥300");
        jiagedata.add(m2);

        CheLiangShaiXuanM.RowsBean m3 = new CheLiangShaiXuanM.RowsBean();
        m3.setId("3");
        m3.setJiage("¥300-¥500");
        jiagedata.add(m3);


        CheLiangShaiXuanM.RowsBean m4 = new CheLiangShaiXuanM.RowsBean();
        m4.setId("4");
        m4.setJiage("¥500以上");
        jiagedata.add(m4);
    }

    public static int TOA = 0;
    public static int CHOGNZHI = 1;
    public static int TIANSHU = 14;
    public static String payOption;
    public static String DINGWEICITY="郑州";
    public static String Province = "河南";
    public static ArrayList<MenDianListM.RowsBean.StoresBean> MapList = new ArrayList<>();

    /**
     * Builds a new list on each call. Slot i is hour i/2, with minutes set by i%2: i=19 gives
     * "09:30", i=20 gives "10:00", and i=47 gives "23:30".
     */
    public static ArrayList<HourModel> getHourModels() {
        ArrayList<HourModel> list = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            HourModel model = new HourModel();
            // Hours below 10 get a leading zero so that every label has the form HH:mm.
            if (i / 2 < 10) {
                if (i % 2 == 0) {
                    model.setHour("0" + i / 2 + ":00");
                } else {
                    model.setHour("0" + i / 2 + ":30");
                }
            } else {
                if (i % 2 == 0) {
                    model.setHour(i / 2 + ":00");
                } else {
                    model.setHour(i / 2 + ":30");
                }
            }

            list.add(model);
        }
        return list;
    }
}
