// Stand-in for the AMap SDK's UiSettings: keeps the map control switches the screens set (no controls are drawn).
package com.amap.api.maps;

public class UiSettings {
    boolean myLocationButtonEnabled = true;
    boolean compassEnabled;
    boolean rotateGesturesEnabled = true;
    boolean zoomControlsEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
