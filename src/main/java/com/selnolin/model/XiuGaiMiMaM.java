/*
 * Keeps only the status code and message text returned by updatepwd_sub, both plain Strings read
 * and written unchanged.
 */
package com.selnolin.model;

/**
 * Reply of updatepwd_sub.
 */
public class XiuGaiMiMaM {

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
