/*
 * Maps the getactivity_list reply: msgcode gives the status, and rows lists the promotions. Each
 * promotion has an image path, start and end dates, a title, an HTML body and an optional link.
 * All six fields are Strings with plain accessors and are null until set.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of getactivity_list: the promotions.
 */
public class YouHuiHuoDongM {

    private String msgcode;
    private List<RowsBean> rows;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Image path relative to HttpIp.IMAGE.
         */
        private String imgUrl;
        /**
         * Text as sent; comparing it with endDate or with today means parsing it first.
         */
        private String startDate;
        private String endDate;
        private String imgTitle;
        /**
         * HTML.
         */
        private String content;
        /**
         * A full URL, or empty.
         */
        private String href;

        /**
         * Returns only the relative path; it must be joined to HttpIp.IMAGE before it can be
         * loaded.
         */
        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getImgTitle() {
            return imgTitle;
        }

        public void setImgTitle(String imgTitle) {
            this.imgTitle = imgTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * May return an empty string or null, since the field is null until set, so a check for a
         * link should test both.
         */
        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
