/*
 * Maps a pinyin string to the section header for a city list. A leading ASCII letter becomes its
 * uppercase form. The digit markers 0, 1 and 2 select fixed headers, and anything else falls back
 * to "定位".
 */
package com.selnolin.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    public static String getFirstLetter(String pinyin) {
        String firstLetter;
        if (TextUtils.isEmpty(pinyin)) {
            firstLetter = "定位";
        } else {
            // Only the first character decides the header, so "beijing" gives "B".
            String substring = pinyin.substring(0, 1);
            // Compiled on every call, this only checks whether the single character is a Latin
            // letter.
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(substring).matches()) { //正则验证是否为字母
                firstLetter = substring.toUpperCase();
            } else {
                // Both "0" and any unrecognized first character, such as a digit above 2 or a CJK
                // character, give "定位".
                if ("0".equals(substring)) {
                    firstLetter = "定位";
                } else if ("1".equals(substring)) { //1代表历史
                    firstLetter = "历史";
                } else if ("2".equals(substring)) { //2代表热门
                    firstLetter = "热门";
                } else {
                    firstLetter = "定位";
                }
            }
        }
        return firstLetter;
    }

}
