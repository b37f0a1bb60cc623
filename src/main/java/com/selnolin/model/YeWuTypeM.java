/*
 * Maps the get_selltype reply: msgcode gives the status, and rows lists the business kinds, each
 * with an id and a display name. Besides those two Strings, each row keeps check, a screen-side
 * int that stays 0 until set, so a fresh reply has no kind chosen.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of get_selltype (HttpIp.yewuType): the kinds of enterprise business.
 */
public class YeWuTypeM {

    private String msgcode;
    /**
     * Null until set; it is returned as stored, so changing check on an element changes the row in
     * this list.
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

    public static class RowsBean {

        private String dataItemId;
        private String dataItemName;
        /**
         * Set by the enterprise screen: 1 marks the chosen kind.
         */
        private int check;

        public String getDataItemId() {
            return dataItemId;
        }

        public void setDataItemId(String dataItemId) {
            this.dataItemId = dataItemId;
        }

        public String getDataItemName() {
            return dataItemName;
        }

        public void setDataItemName(String dataItemName) {
            this.dataItemName = dataItemName;
        }

        /**
         * Returns 0 until a screen sets it, so a fresh reply shows no kind chosen.
         */
        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
