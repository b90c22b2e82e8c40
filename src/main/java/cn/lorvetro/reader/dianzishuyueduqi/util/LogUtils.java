/*
 * Writes info-level messages to logcat under one fixed tag, the tag the tests filter the log by.
 */
package cn.lorvetro.reader.dianzishuyueduqi.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "dianzishuyueduqi";

    public static void showLog(String msg) {
        Log.i(TAG, msg);
    }
}
