/*
 * Holds the parsed reply of the balance list request: a message code, the current balance as text
 * in object, and one RowsBean per entry in rows. It is a plain getter/setter bean with no checks
 * or conversions, so any field that is never set stays null.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of balance_list: object is the current balance.
 */
public class ZhangHuMingXiM {

    private String msgcode;
    private String object;
    /**
     * Null until setRows is called, so code that loops over getRows() must check for null first.
     */
    private List<RowsBean> rows;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One entry of the balance list; the title, date, body and amount are all kept as strings, so
     * no date or number parsing happens here.
     */
    public static class RowsBean {

        private String title;
        private String createDate;
        private String body;
        /**
         * Text for a TextView, so a string.
         */
        private String amount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
