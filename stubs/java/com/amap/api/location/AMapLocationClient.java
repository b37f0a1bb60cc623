// Stand-in for the AMap location SDK's AMapLocationClient: a device stand-in with no GPS or network lookup.
// startLocation reports one fix, on the main thread, for the place given by the JVM system properties
// amap.province, amap.city, amap.citycode, amap.lat and amap.lng (defaults: 河南省, 郑州市, 0371, 34.7466,
// 113.6253: Zhengzhou, Henan), with error code 0. stopLocation and onDestroy drop a fix not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(
                        System.getProperty("amap.province", "河南省"),
                        System.getProperty("amap.city", "郑州市"),
                        System.getProperty("amap.citycode", "0371"),
                        Double.parseDouble(System.getProperty("amap.lat", "34.7466")),
                        Double.parseDouble(System.getProperty("amap.lng", "113.6253")),
                        0));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(report);
        mainHandler.post(report);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
