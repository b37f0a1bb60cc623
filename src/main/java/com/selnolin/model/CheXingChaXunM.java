/*
 * Holds one paged car-model query reply: a message code, a success flag, total and page values,
 * and a list of rows. Each row is a RowsBean whose eleven fields are all Strings, with plain
 * getters and setters and no checks. The outer class is not Serializable, while RowsBean is, so
 * single rows can be put into a Bundle or Intent but the whole reply cannot.
 */
package com.selnolin.model;

import java.io.Serializable;
import java.util.List;

public class CheXingChaXunM {

    /**
     * Kept as a String, so callers compare it with equals, not ==.
     */
    private String msgcode;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean success;
    /**
     * total and page are Strings too, and callers must parse them before doing any page
     * arithmetic.
     */
    private String total;
    private String page;
    /**
     * Null until set; getRows returns this same list object, so changes made through it show up
     * here.
     */
    private List<RowsBean> rows;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable so that one row can be passed on by itself; its fields are Strings, which are
     * Serializable as well.
     */
    public static class RowsBean implements Serializable {

        private String areaCarReptId;
        private String carBandSubName;
        private String modelImg;
        private String carBandName;
        private String carAuto;
        private String disSize;
        private String seatSize;
        /**
         * Fees are stored as raw text, with no numeric format enforced; any string, or null, is
         * accepted.
         */
        private String preAuthFee;
        private String carBox;
        /**
         * Identifier strings are stored as given and never checked for being empty or unique.
         */
        private String storeCarId;
        private String rentFee;

        public String getAreaCarReptId() {
            return areaCarReptId;
        }

        public void setAreaCarReptId(String areaCarReptId) {
            this.areaCarReptId = areaCarReptId;
        }

        public String getCarBandSubName() {
            return carBandSubName;
        }

        public void setCarBandSubName(String carBandSubName) {
            this.carBandSubName = carBandSubName;
        }

        public String getModelImg() {
            return modelImg;
        }

        public void setModelImg(String modelImg) {
            this.modelImg = modelImg;
        }

        public String getCarBandName() {
            return carBandName;
        }

        public void setCarBandName(String carBandName) {
            this.carBandName = carBandName;
        }

        public String getCarAuto() {
            return carAuto;
        }

        public void setCarAuto(String carAuto) {
            this.carAuto = carAuto;
        }

        public String getDisSize() {
            return disSize;
        }

        public void setDisSize(String disSize) {
            this.disSize = disSize;
        }

        public String getSeatSize() {
            return seatSize;
        }

        public void setSeatSize(String seatSize) {
            this.seatSize = seatSize;
        }

        public String getPreAuthFee() {
            return preAuthFee;
        }

        public void setPreAuthFee(String preAuthFee) {
            this.preAuthFee = preAuthFee;
        }

        public String getCarBox() {
            return carBox;
        }

        public void setCarBox(String carBox) {
            this.carBox = carBox;
        }

        public String getStoreCarId() {
            return storeCarId;
        }

        public void setStoreCarId(String storeCarId) {
            this.storeCarId = storeCarId;
        }

        public String getRentFee() {
            return rentFee;
        }

        public void setRentFee(String rentFee) {
            this.rentFee = rentFee;
        }
    }
}
