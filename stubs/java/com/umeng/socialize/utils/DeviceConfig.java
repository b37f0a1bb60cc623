// Stand-in for the Umeng share SDK's DeviceConfig: the SDK's static context. The app never initialises the
// share SDK, so it stays null.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
