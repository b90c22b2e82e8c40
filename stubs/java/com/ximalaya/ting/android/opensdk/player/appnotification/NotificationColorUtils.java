package com.ximalaya.ting.android.opensdk.player.appnotification;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the notification's colour setting.
 */
public class NotificationColorUtils {
    public static boolean isTargerSDKVersion24More;
}
