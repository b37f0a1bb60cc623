// Stand-in for the AMap location SDK's AMapLocation: a fix with the place names the screens read.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String province;
    private final String city;
    private final String cityCode;
    private final int errorCode;

    AMapLocation(String province, String city, String cityCode, double latitude, double longitude, int errorCode) {
        super("amap");
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.errorCode = errorCode;
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** 0 means the fix is good. */
    public int getErrorCode() {
        return errorCode;
    }
}
