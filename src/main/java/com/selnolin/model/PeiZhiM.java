/*
 * Maps the more_arearept reply: msgcode gives the status, and object is a list of key/value String
 * pairs describing a car model's configuration. Here object is a list rather than a single nested
 * object, so callers loop over it. getObject returns the stored list, and nothing checks keys for
 * duplicates.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of more_arearept: the configuration of a car model as key/value pairs.
 */
public class PeiZhiM {

    private String msgcode;
    private List<ObjectBean> object;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
