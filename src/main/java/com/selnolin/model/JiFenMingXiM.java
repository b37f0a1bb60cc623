/*
 * Maps the points_list reply: msgcode carries the status, and rows holds the point entries, each
 * with a description, a date, a type and an amount. The accessors pass values through unchanged,
 * and getRows returns the stored list itself, so changes made to that list show in this object.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of points_list.
 */
public class JiFenMingXiM {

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

        private String description;
        private String createDate;
        /**
         * "1" = points earned, otherwise spent.
         */
        private String orderType;
        /**
         * An amount kept as text; orderType, not this field, tells earned from spent, so "50" with
         * orderType "2" is 50 points spent.
         */
        private String credits;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }
    }
}
