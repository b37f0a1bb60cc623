/*
 * Maps the coupon_list reply: msgcode gives the status, and rows lists the coupons. Each coupon
 * has a title, body, code, validity dates, price, use state and a user-linked id. Every field
 * except chek is a String taken straight from the reply. chek is an int that stays 0 until set, so
 * no coupon starts ticked.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of coupon_list.
 */
public class YouHuiQuanM {

    private String msgcode;
    private List<RowsBean> rows;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The payment screen also builds one itself for its "不使用优惠券" row.
     */
    public static class RowsBean {

        private String title;
        private String body;
        private String code;
        private String startDate;
        /**
         * Text as sent; this class never compares dates, and the expired state is reported
         * separately in useState.
         */
        private String endDate;
        /**
         * Text for a TextView, so a string.
         */
        private String price;
        /**
         * "0" unused, "1" used, "2" expired.
         */
        private String useState;
        private String couponUserInfoId;
        /**
         * 1 shows the coupon ticked in the payment dialog.
         */
        private int chek;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Returns the text as sent, ready for display; adding prices together means parsing first,
         * for example "10" to 10.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returns the raw state text, so comparisons must use strings: "2" means expired, but the
         * number 2 never matches.
         */
        public String getUseState() {
            return useState;
        }

        public void setUseState(String useState) {
            this.useState = useState;
        }

        public String getCouponUserInfoId() {
            return couponUserInfoId;
        }

        public void setCouponUserInfoId(String couponUserInfoId) {
            this.couponUserInfoId = couponUserInfoId;
        }

        /**
         * Returns 0 unless set, so a coupon built on the payment screen without setChek(1) shows
         * unticked.
         */
        public int getChek() {
            return chek;
        }

        public void setChek(int chek) {
            this.chek = chek;
        }
    }
}
