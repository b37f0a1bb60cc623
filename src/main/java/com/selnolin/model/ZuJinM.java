package com.selnolin.model;

import java.util.List;

/**
 * Reply of storecar_dayfee: the fee of each day of a rental.
 */
public class ZuJinM {

    private String msgcode;
    private String total;
    private List<DayRentFeesBean> dayRentFees;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DayRentFeesBean> getDayRentFees() {
        return dayRentFees;
    }

    public void setDayRentFees(List<DayRentFeesBean> dayRentFees) {
        this.dayRentFees = dayRentFees;
    }

    public static class DayRentFeesBean {

        private String day;
        /**
         * May be empty: the day is shown without a price.
         */
        private String money;
        /**
         * "1" highlights the day; must not be null.
         */
        private String tag;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
