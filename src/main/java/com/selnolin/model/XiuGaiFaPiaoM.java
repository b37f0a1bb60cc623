/*
 * Carries just the status code and message of the note_update reply as Strings, with no fields for
 * the updated invoice address.
 */
package com.selnolin.model;

/**
 * Reply of note_update.
 */
public class XiuGaiFaPiaoM {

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
