/*
 * Shows long or short toasts against the application held in GlobalApp.APP, so callers need no
 * activity.
 */
package cn.lorvetro.reader.dianzishuyueduqi.util;

import android.widget.Toast;

public class ToastUtil {
    public static void showToast(String msg) {
        Toast.makeText(GlobalApp.APP, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String msg) {
        Toast.makeText(GlobalApp.APP, msg, Toast.LENGTH_SHORT).show();
    }
}
