// Stand-in for the AMap SDK's BitmapDescriptor: names the drawable a marker would be drawn with (nothing is drawn).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
