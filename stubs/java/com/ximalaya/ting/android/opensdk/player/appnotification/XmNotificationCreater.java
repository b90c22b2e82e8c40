package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * keeps the PendingIntents of the player notification's buttons; no notification is drawn.
 */
public class XmNotificationCreater {
    private static XmNotificationCreater instance;
    private PendingIntent startOrPausePendingIntent;
    private PendingIntent nextPendingIntent;

    public static synchronized XmNotificationCreater getInstanse(Context context) {
        if (instance == null) {
            instance = new XmNotificationCreater();
        }
        return instance;
    }

    public void setStartOrPausePendingIntent(PendingIntent startOrPausePendingIntent) {
        this.startOrPausePendingIntent = startOrPausePendingIntent;
    }

    public void setNextPendingIntent(PendingIntent nextPendingIntent) {
        this.nextPendingIntent = nextPendingIntent;
    }
}
