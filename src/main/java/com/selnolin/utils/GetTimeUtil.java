package com.selnolin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GetTimeUtil {

    private static final long DAY = 24 * 60 * 60 * 1000;

    // 日期，"yyyy-MM-dd"（取还车日期滚轮的每一项）
    public static String getYMDTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    // 星期："0"=周日，"1"=周一 … "6"=周六
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * Whole days from start to end, both "yyyy-MM-dd": positive when end is later, 0 on the same
     * day, negative when end is earlier.
     */
    public static int daysBetween(String start, String end) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long diff = sdf.parse(end).getTime() - sdf.parse(start).getTime();
        return (int) Math.round((double) diff / DAY);
    }

    /**
     * Whether the picked time comes after the given one ("yyyy-MM-dd HH:mm"; trailing seconds are
     * ignored), i.e. whether a return time is later than the order's end.
     */
    public static boolean isPickedLater(String time, String picked) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.parse(picked).getTime() > sdf.parse(time).getTime();
    }

    /**
     * Whole days (part days dropped) by which later is after earlier, both "yyyy-MM-dd HH:mm":
     * 0 when less than a day apart, negative when later is in fact earlier.
     */
    public static long daysBetweenTimes(String later, String earlier) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return (sdf.parse(later).getTime() - sdf.parse(earlier).getTime()) / DAY;
    }
}
