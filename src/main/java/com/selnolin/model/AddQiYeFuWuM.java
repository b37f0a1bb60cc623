package com.selnolin.model;

/**
 * Reply of enterprise_sub (HttpIp.addQiYeFuWu). Its caller compares msgcode with 100 as a number.
 */
public class AddQiYeFuWuM {

    private int msgcode;
    private String msg;

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
