package com.selnolin.model;

/**
 * Options of the car filter screen. share/Data fills the price options in code.
 */
public class CheLiangShaiXuanM {

    public static class RowsBean {

        private String id;
        private String jiage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }
    }
}
