/*
 * Maps the area_data reply in two levels: rows lists the districts, and each district lists its
 * stores. RowsBean mixes reply data with check, a flag set on the screen side that is 0 by
 * default, so every district starts unchosen. StoresBean is Serializable so that one store can go
 * into an Intent by itself. Because it is a static nested class, serializing it needs neither
 * RowsBean nor MenDianListM to be serializable. MapsM reuses StoresBean, so any change to it
 * affects both replies.
 */
package com.selnolin.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of area_data: the districts of a city, each with its stores.
 */
public class MenDianListM {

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

    public static class RowsBean {

        private String areaName;
        /**
         * Set by the list screen: 1 marks the chosen district.
         */
        private int check;
        /**
         * Null until set; the list is returned as stored, so edits made through getStores() change
         * this district.
         */
        private List<StoresBean> stores;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public List<StoresBean> getStores() {
            return stores;
        }

        public void setStores(List<StoresBean> stores) {
            this.stores = stores;
        }

        /**
         * One store. It travels in Intents as "info" and "user".
         */
        public static class StoresBean implements Serializable {

            /**
             * A text id. Every field of StoresBean is a String or an int, so serializing it for an
             * Intent carries all of them; a new field of a non-serializable type would break that.
             */
            private String storeId;
            private String storeName;
            private String address;
            private String linkTel;
            /**
             * "0" = the store takes no orders; must not be null where it is checked.
             */
            private String shuttle;
            /**
             * Digits: how many days ahead the date wheel reaches.
             */
            private String maxDay;
            /**
             * Hours of notice before a pick-up; used in arithmetic.
             */
            private int minHour;
            /**
             * Opening and closing time, "HH:mm".
             */
            private String beginDate;
            /**
             * Uses the same "HH:mm" form as beginDate, so one pattern parses both.
             */
            private String endDate;
            /**
             * "lng,lat".
             */
            private String points;
            /**
             * Image paths relative to HttpIp.IMAGE, joined by ",".
             */
            private String storeImgs;
            /**
             * "1".."5".
             */
            private String starLevel;

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLinkTel() {
                return linkTel;
            }

            public void setLinkTel(String linkTel) {
                this.linkTel = linkTel;
            }

            public String getShuttle() {
                return shuttle;
            }

            public void setShuttle(String shuttle) {
                this.shuttle = shuttle;
            }

            /**
             * Returns the raw text; "7" must be parsed to the number 7 before it can set how far
             * the date wheel reaches.
             */
            public String getMaxDay() {
                return maxDay;
            }

            public void setMaxDay(String maxDay) {
                this.maxDay = maxDay;
            }

            /**
             * Returns 0 when never set, which means no notice. With 2, a pick-up at 14:00 must be
             * booked by 12:00.
             */
            public int getMinHour() {
                return minHour;
            }

            public void setMinHour(int minHour) {
                this.minHour = minHour;
            }

            /**
             * Holds only a time of day: with "08:00" here and "20:00" from getEndDate(), the store
             * is open twelve hours.
             */
            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            /**
             * Splitting on "," gives longitude first: "116.40,39.90" yields "116.40" and then
             * "39.90", each still text to parse.
             */
            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            /**
             * Splitting on "," gives one relative path per image, each to be prefixed with
             * HttpIp.IMAGE, so "a.jpg,b.jpg" is two images.
             */
            public String getStoreImgs() {
                return storeImgs;
            }

            public void setStoreImgs(String storeImgs) {
                this.storeImgs = storeImgs;
            }

            /**
             * Text, so "4" must be parsed to a number before four stars can be drawn.
             */
            public String getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }
        }
    }
}
