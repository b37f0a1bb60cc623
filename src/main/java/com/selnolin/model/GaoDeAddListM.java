package com.selnolin.model;

import java.io.Serializable;

/**
 * Place search of the navigation screen. Its JSON is read key by key (count, pois[].name,
 * address, location), not through this class; only the POI bean is used.
 */
public class GaoDeAddListM {

    /**
     * One place; it travels as the "pos" extra.
     */
    public static class PoisBean implements Serializable {

        private String name;
        private String address;
        /**
         * "lng,lat".
         */
        private String location;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
