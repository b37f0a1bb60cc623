// Stand-in for the AMap SDK's LatLng: a plain latitude/longitude pair (part of the map stand-in, which draws nothing).
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
