/*
 * Turns the notification's broadcast actions into calls on the XmlyAudioController singleton. The
 * play/pause action toggles playback, the next action skips forward, and any other action is
 * ignored.
 */
package cn.lorvetro.reader.dianzishuyueduqi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.lorvetro.reader.dianzishuyueduqi.service.XmlyAudioController;

/**
 * Receives the notification's buttons, whose PendingIntents XmlyAudioController.init gives.
 */
public class MyPlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The literal comes first, so an intent with no action just fails to match instead of
        // throwing.
        if ("xmly_notification_play_pause".equals(intent.getAction())) {
            XmlyAudioController.get().switchPlayStatu();
        } else if ("xmly_notification_next".equals(intent.getAction())) {
            XmlyAudioController.get().next();
        }
    }
}
