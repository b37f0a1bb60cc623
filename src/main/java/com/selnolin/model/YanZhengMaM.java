package com.selnolin.model;

/**
 * Reply of identify_get and identify_getbyforget. The phone-number change screen compares the
 * typed SMS code with msg.
 */
public class YanZhengMaM {

    private String msgcode;
    private String msg;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
