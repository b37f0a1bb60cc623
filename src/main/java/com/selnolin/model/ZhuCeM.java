/*
 * Holds the reply of register_sub: a message code, a message text and a nested ObjectBean that
 * carries a token. There is no logic; object stays null unless set, so getObject().getToken()
 * needs a null check first.
 */
package com.selnolin.model;

/**
 * Reply of register_sub.
 */
public class ZhuCeM {

    private String msgcode;
    private String msg;
    private ObjectBean object;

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

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
