/*
 * Maps the msgrecive_list reply: msgcode gives the status, and rows holds one XiaoXiList per inbox
 * entry, with an id, content, send date and type. Every entry field is a String that the accessors
 * return as stored, and getRows hands back the list itself.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of msgrecive_list: the message inbox.
 */
public class XiaoXiListM {

    private String msgcode;
    private List<XiaoXiList> rows;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public List<XiaoXiList> getRows() {
        return rows;
    }

    public void setRows(List<XiaoXiList> rows) {
        this.rows = rows;
    }

    public static class XiaoXiList {

        /**
         * Travels as a String extra, so a string.
         */
        private String msgReciveId;
        /**
         * The full text as sent; nothing here shortens it.
         */
        private String content;
        private String sendDate;
        /**
         * "1" = sent to everyone.
         */
        private String msgType;

        public String getMsgReciveId() {
            return msgReciveId;
        }

        public void setMsgReciveId(String msgReciveId) {
            this.msgReciveId = msgReciveId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        /**
         * Returns text, so the check must be against the string "1", not the number 1.
         */
        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
    }
}
