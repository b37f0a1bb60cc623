// Stand-in for the AMap SDK's MapView: a real (empty) FrameLayout that layouts can hold; it owns one AMap
// that keeps markers, camera and listeners. A renderer stand-in: it draws no map.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** The map lets go of its location source, as a destroyed map stops asking for fixes. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
