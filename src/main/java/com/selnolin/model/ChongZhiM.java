package com.selnolin.model;

import java.util.List;

/**
 * Reply of pay_money_option: the top-up amounts offered.
 */
public class ChongZhiM {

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

        /**
         * The amount, shown with "元".
         */
        private String dataItemName;
        /**
         * Set by the top-up screen: 1 marks the chosen amount.
         */
        private int check;

        public String getDataItemName() {
            return dataItemName;
        }

        public void setDataItemName(String dataItemName) {
            this.dataItemName = dataItemName;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
