/*
 * Static helpers shared by the screens: a short toast, input checks for phone number, password and
 * email, base64 image decoding, and reading the app's version name. Each check returns false for
 * null instead of throwing.
 */
package com.selnolin.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import java.util.regex.Pattern;

public class CommonUtil {

    // 手机号：1开头的11位数字
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isMobileNumber(String mobile) {
        // matches() tests the whole string, so "12345678901" passes while the same digits with a
        // leading + or a trailing space fail.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    // 密码至少6位，与注册、找回密码的检查一致
    public static boolean isPassword(String password) {
        return password != null && password.length() >= 6;
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Decodes a base64 image from the server. Empty or undecodable text gives null, which leaves the
     * ImageView blank.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image, so that case also
            // gives null; the catch covers text that Base64.decode rejects.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // 当前版本名（清单里的versionName）
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package cannot be found, so callers get text and never
            // null.
            return "";
        }
    }
}
