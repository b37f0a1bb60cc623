/*
 * Application start-up: stores the screen width in pixels in wid, then sets up the NoHttp library
 * and the image loader with default settings. Both must be ready before any screen queues a
 * request or loads an image.
 */
package com.selnolin.wangdaoletu;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yolanda.nohttp.NoHttp;

public class App extends Application {

    /*屏幕宽度（像素）*/
    public static int wid;

    @Override
    public void onCreate() {
        super.onCreate();
        wid = getResources().getDisplayMetrics().widthPixels;
        NoHttp.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
