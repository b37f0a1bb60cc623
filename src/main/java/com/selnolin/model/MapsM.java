package com.selnolin.model;

import java.util.List;

/**
 * Reply of storelist_data: stores found by name, in the shape of area_data's stores.
 */
public class MapsM {

    private String msgcode;
    private List<MenDianListM.RowsBean.StoresBean> rows;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public List<MenDianListM.RowsBean.StoresBean> getRows() {
        return rows;
    }

    public void setRows(List<MenDianListM.RowsBean.StoresBean> rows) {
        this.rows = rows;
    }
}
