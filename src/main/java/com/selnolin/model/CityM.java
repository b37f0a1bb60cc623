/*
 * Holds the picker's reply as a String status code and two lists, hots and citys, that share the
 * CitysBean shape of name, first letter and id.
 */
package com.selnolin.model;

import java.util.List;

/**
 * Reply of city_data: the hot cities and all cities of the city picker.
 */
public class CityM {

    private String msgcode;
    /**
     * Each list stays null when the reply lacks its key.
     */
    private List<CitysBean> hots;
    private List<CitysBean> citys;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public List<CitysBean> getHots() {
        return hots;
    }

    public void setHots(List<CitysBean> hots) {
        this.hots = hots;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    public static class CitysBean {

        private String areaName;
        /**
         * The picker sorts by its first character, so it must not be empty.
         */
        private String firstLetter;
        /**
         * The id is a String, so ids compare with equals rather than ==.
         */
        private String areaId;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * With firstLetter "B", a city sorts among the B entries whatever its areaName is.
         */
        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }
}
