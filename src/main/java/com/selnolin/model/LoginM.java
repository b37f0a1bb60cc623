/*
 * Maps the login_sub reply: msgcode and msg give the status and its text, and object carries the
 * signed-in account's id, token and isPass. All three nested fields are Strings that stay null
 * until set, and the accessors pass them through unchanged.
 */
package com.selnolin.model;

/**
 * Reply of login_sub.
 */
public class LoginM {

    private String msgcode;
    private String msg;
    /**
     * Null until set, so code that reads the token or the user id must check getObject() first.
     */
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

        private String userInfoId;
        private String token;
        private String isPass;

        public String getUserInfoId() {
            return userInfoId;
        }

        public void setUserInfoId(String userInfoId) {
            this.userInfoId = userInfoId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }
    }
}
