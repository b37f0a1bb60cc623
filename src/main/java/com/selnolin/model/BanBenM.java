/*
 * Holds the version check's reply: a String status code and one nested ObjectBean with versionNo,
 * force, content and url, each behind a getter and setter pair.
 */
package com.selnolin.model;

/**
 * Reply of get_version.
 */
public class BanBenM {

    /**
     * Kept as a String, while AddQiYeFuWuM keeps its msgcode as an int.
     */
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

    /**
     * Static, so a reader can create it without a BanBenM instance.
     */
    public static class ObjectBean {

        /**
         * Any value other than the app's versionName offers the update.
         */
        private String versionNo;
        /**
         * 1 = the update is forced.
         */
        private int force;
        private String content;
        private String url;

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        /**
         * As an int, force stays 0 when the reply leaves it out, and 0 is not the forced value 1.
         */
        public int getForce() {
            return force;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
