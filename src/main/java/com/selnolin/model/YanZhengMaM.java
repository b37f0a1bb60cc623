package com.selnolin.model;

/**
 * Reply of identify_get and identify_getbyforget. The code itself goes only by SMS; the server
 * checks it when the form is sent.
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
