/*
 * Holds one page of results: a String msgcode, a success flag, total and page as text, and a list
 * of RowsBean items whose fields are reached only through getters and setters. Unlike DingDanList,
 * it has no pageCount field.
 */
package com.selnolin.model;

import java.util.List;

public class XuanZeCheXingM {

    private String msgcode;
    private boolean success;
    /**
     * total and page are text and default to null, so paging arithmetic must parse them. For
     * example, Integer.parseInt("20") gives 20, while a null value throws NumberFormatException.
     */
    private String total;
    private String page;
    /**
     * getRows returns this list itself and setRows stores the caller's list, so both sides share
     * one list.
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
     * A different type from DingDanList.RowsBean despite the same simple name, so a file using
     * both must qualify at least one. It repeats several of that class's fields, such as
     * areaCarReptId, modelImg, carBandName and preAuthFee, but shares no supertype with it, so
     * copying between the two is done field by field. It is also not Serializable.
     */
    public static class RowsBean {

        private String areaCarReptId;
        private String carBandSubName;
        private String modelImg;
        private String carBandName;
        private String carAuto;
        private String disSize;
        private String seatSize;
        private String preAuthFee;
        private String carBox;
        private String storeCarId;
        /**
         * rentFee and preAuthFee are text, while carNum alone is an int.
         */
        private String rentFee;
        /**
         * carNum reads 0 until set, the same as a real count of zero.
         */
        private int carNum;

        public int getCarNum() {
            return carNum;
        }

        public void setCarNum(int carNum) {
            this.carNum = carNum;
        }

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
