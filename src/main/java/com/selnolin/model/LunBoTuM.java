/*
 * Maps the slider_data reply: msgcode gives the status, object is a single String, and rows lists
 * the banners. Each banner is four Strings: an id, an image path, a title and a link. The
 * accessors store and return these unchanged, and getRows hands back the list itself.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of slider_data: the home banners; object is the service hotline.
 */
public class LunBoTuM {

    private String msgcode;
    /**
     * A plain String rather than a nested object, unlike object on most replies here, so it is
     * read directly through getObject().
     */
    private String object;
    /**
     * Null until set; the list is returned as stored, not as a copy.
     */
    private List<RowsBean> rows;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The home page calls toString on every field, so none may be null.
     */
    public static class RowsBean {

        private String sliderId;
        /**
         * Image path relative to HttpIp.IMAGE.
         */
        private String sliderImg;
        private String title;
        private String href;

        public String getSliderId() {
            return sliderId;
        }

        public void setSliderId(String sliderId) {
            this.sliderId = sliderId;
        }

        public String getSliderImg() {
            return sliderImg;
        }

        public void setSliderImg(String sliderImg) {
            this.sliderImg = sliderImg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
