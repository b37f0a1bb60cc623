package com.selnolin.model;

/**
 * Plain reply of the endpoints that answer with a code, a message and at most one value. object
 * is a string: the new balance, the new isPass, an image path or a base64 image, by endpoint.
 */
public class CommonM {

    private String msgcode;
    private String msg;
    private String object;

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

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
