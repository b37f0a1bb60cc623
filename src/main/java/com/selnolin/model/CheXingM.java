/*
 * Holds the reply as a String status code and a list of RowsBean entries, one per store, each with
 * its name, address, rent fee, store id, areaCarReptId, certified flag and star level; every value
 * is a String read through its getter.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of storecar_byarearept_data: the stores that offer one car model.
 */
public class CheXingM {

    /**
     * Kept as a String, while AddQiYeFuWuM keeps its msgcode as an int.
     */
    private String msgcode;
    /**
     * Stays null when the reply has no rows key, and an empty list means no store offers the
     * model.
     */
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
     * Static, so each store entry is created without a CheXingM instance.
     */
    public static class RowsBean {

        private String storeName;
        private String address;
        /**
         * Text, not a number, so any arithmetic on the fee must parse it first.
         */
        private String rentFee;
        private String storeId;
        private String areaCarReptId;
        /**
         * "1" shows the certified mark; must not be null.
         */
        private String isAuth;
        /**
         * "1".."5"; must not be null.
         */
        private String starLevel;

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

        public String getRentFee() {
            return rentFee;
        }

        public void setRentFee(String rentFee) {
            this.rentFee = rentFee;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getAreaCarReptId() {
            return areaCarReptId;
        }

        public void setAreaCarReptId(String areaCarReptId) {
            this.areaCarReptId = areaCarReptId;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        /**
         * A value such as "4" comes back as text and needs parsing for any numeric use.
         */
        public String getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }
    }
}
