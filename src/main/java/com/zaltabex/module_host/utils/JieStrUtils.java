/*
 * Provides two string helpers: one cuts out the text lying between a start marker and an end
 * marker, and one formats a millisecond duration as clock text. When both markers are equal,
 * ignoring case, the end position comes from getFromIndex, so the cut runs to the next occurrence
 * after the first.
 */
package com.zaltabex.module_host.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关处理
 */
public class JieStrUtils {
    public String subString(String url, String startString, String endString) {
        int startIndex = url.indexOf(startString);
        int endIndex = url.indexOf(endString);
        if (startString.equalsIgnoreCase(endString)) { //如果起始字符串和结束字符串一样 则结束字符串改为第二次查找
            // The second match is found with Pattern, with endString quoted as literal text.
            endIndex = getFromIndex(url, endString, 2);
        }
        // A missing marker returns a readable message string instead of throwing, so callers get
        // text either way.
        if (startIndex < 0) {
            return "字符串 :---->" + url + "<---- 中不存在 " + startString + ", 无法截取目标字符串";
        }
        if (endIndex < 0) {
            return "字符串 :---->" + url + "<---- 中不存在 " + endString + ", 无法截取目标字符串";
        }
        // For example, "a[b]c" with "[" and "]" gives startIndex 1 and endIndex 3, so "[b" is cut
        // and the leading "[" is dropped, leaving "b".
        return url.substring(startIndex, endIndex).substring(startString.length());
    }

    /**
     * 找到模式字符串在目标字符串中第i次出现的位置，出现次数不足时返回-1
     */
    private int getFromIndex(String Str, String Model, Integer i) {
        Matcher slashMatcher = Pattern.compile(Pattern.quote(Model)).matcher(Str);
        int mIdx = 0;
        // The loop breaks on the i-th match so start() reports that match; for "a/b/c", "/" and 2,
        // it returns 3.
        while (slashMatcher.find()) {
            mIdx++;
            if (mIdx == i) {
                break;
            }
        }
        if (mIdx < i) {
            return -1;
        }
        return slashMatcher.start();
    }

    public static String formatDateTime(long mTime) {
        StringBuilder sb = new StringBuilder();
        long time = mTime / 1000;
        long days = time / (24 * 60 * 60);//天
        long hours = (time % (24 * 60 * 60)) / 3600;//小时
        long minutes = (time % 3600) / 60;//分钟
        long seconds = (time % 60);//秒

        DecimalFormat df = new DecimalFormat("00");

        Log.d("Time", "--days:" + days + "--hours:" + hours + "--minutes:" + minutes + "--seconds:" + seconds);
        // 3,725,000 ms becomes 3725 s and "01:02:05"; days are never printed, so 90,000 s shows
        // "01:00:00".
        if (days > 0 || hours > 0) {//大于1小时
            sb.append(df.format(hours)).append(":");
            sb.append(df.format(minutes)).append(":");
            sb.append(df.format(seconds));
        } else {//小于1小时
            sb.append(df.format(minutes)).append(":");
            sb.append(df.format(seconds));
        }
        Log.d("Time", "--data:" + sb.toString());
        return sb.toString();
    }
}
