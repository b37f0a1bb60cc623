/*
 * Maps the get_msg reply: msgcode gives the status, and object holds one message's title, send
 * date, source and HTML body. All four message fields are Strings, null until set, and the
 * accessors neither parse the date nor alter the HTML.
 */
package com.selnolin.model;

/**
 * Reply of get_msg: one message.
 */
public class XiaoXiInfoM {

    private String msgcode;
    private ObjectBean object;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String title;
        /**
         * Text as sent; nothing here parses it, so whatever format the server uses reaches the
         * screen unchanged.
         */
        private String sendDate;
        private String source;
        /**
         * HTML shown without a base URL, so image URLs must be absolute.
         */
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
