/*
 * Maps the get_bankname reply: msgcode gives the status, and rows lists the banks, each row
 * carrying only the bank's name as text. getRows returns the stored list, which is null until set.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of get_bankname: the banks offered when adding a card.
 */
public class YinHangListM {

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

        private String dataItemName;

        public String getDataItemName() {
            return dataItemName;
        }

        public void setDataItemName(String dataItemName) {
            this.dataItemName = dataItemName;
        }
    }
}
