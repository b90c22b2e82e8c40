package cn.lorvetro.reader.dianzishuyueduqi.util;

import android.app.Application;

public class GlobalApp {
    /**
     * The running application, set by XApplication.onCreate.
     */
    public static Application APP;
}
