package com.selnolin.model;

import java.io.Serializable;

/**
 * One city of the city picker. It travels as the "city" extra, and fastjson writes the picker's
 * history ("lishi") from its getters, so name and cityId are also the history's keys.
 */
public class City2M implements Serializable {

    private String name;
    private String firstLetter;
    private String cityId;

    public City2M() {
    }

    public City2M(String name, String firstLetter, String cityId) {
        this.name = name;
        this.firstLetter = firstLetter;
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
