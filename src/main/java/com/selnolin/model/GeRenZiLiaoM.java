/*
 * Holds the userinfo reply in two levels: msgcode carries the status text, and object carries the
 * account summary. Every member is a plain field with a getter and a setter that pass the stored
 * value or reference straight through, with no checks or conversion. The two counts are ints and
 * read 0 when never set. Everything else is a String or a nested object and reads null when never
 * set.
 */
package com.selnolin.model;

/**
 * Reply of userinfo: the account summary the app caches in its preferences.
 */
public class GeRenZiLiaoM {

    private String msgcode;
    /**
     * Null until set, so any code that reads account fields through getObject() needs a reply that
     * actually carried object.
     */
    private ObjectBean object;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * A static nested class holds no reference to an enclosing reply, so it can be built or kept
     * on its own, apart from any GeRenZiLiaoM.
     */
    public static class ObjectBean {

        private String qq;
        /**
         * orderCount and msgCount are numbers; the others are strings.
         */
        private int orderCount;
        private String telephone;
        private String userName;
        /**
         * Image path relative to HttpIp.IMAGE.
         */
        private String userhead;
        private String point;
        private String userInfoId;
        private String email;
        private int msgCount;
        /**
         * totalPoints and nextPonit (sic) hold integers as text; the member screen parses them.
         */
        private String totalPoints;
        private String weixin;
        /**
         * Stored as the server's text, so any decimals or formatting stay as sent; nothing here
         * converts it to a number.
         */
        private String balance;
        /**
         * A count sent as text, unlike orderCount and msgCount, so reading it as a number means
         * parsing it first.
         */
        private String couponNum;
        /**
         * Parsed as an integer like totalPoints, so "2000" reads as 2000; null or an empty string
         * has no integer value to parse.
         */
        private String nextPonit;
        private String vipCode;

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        /**
         * Returns 0, not null, when the count was never set, so a zero count and a missing one
         * look the same.
         */
        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getUserInfoId() {
            return userInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            this.userInfoId = userInfoId;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public String getTotalPoints() {
            return totalPoints;
        }

        public void setTotalPoints(String totalPoints) {
            this.totalPoints = totalPoints;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(String couponNum) {
            this.couponNum = couponNum;
        }

        public String getNextPonit() {
            return nextPonit;
        }

        public void setNextPonit(String nextPonit) {
            this.nextPonit = nextPonit;
        }

        public String getVipCode() {
            return vipCode;
        }

        public void setVipCode(String vipCode) {
            this.vipCode = vipCode;
        }
    }
}
