/*
 * Checks that the app starts and connects the player, and that the notification's PendingIntents
 * reach MyPlayerReceiver and steer XmlyAudioController. The start test prints the app's log to the
 * console and looks for the player's init message.
 */
package cn.lorvetro.reader.dianzishuyueduqi;

import static cn.lorvetro.reader.dianzishuyueduqi.Support.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import cn.lorvetro.reader.dianzishuyueduqi.receiver.MyPlayerReceiver;
import cn.lorvetro.reader.dianzishuyueduqi.service.XmlyAudioController;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * FLAG_NO_CREATE returns the existing PendingIntent or null, so send() throws unless the app
     * already registered one with the same action, receiver class and request code. The request
     * codes 1 and 2 must therefore match the ones the app uses.
     */
    private PendingIntent button(Application app, String action, int requestCode) {
        Intent intent = new Intent(action).setClass(app, MyPlayerReceiver.class);
        return PendingIntent.getBroadcast(app, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
    }

    /** The start: the README's start command runs this test alone, with the app's log on the console. */
    @Test
    public void startConnectsThePlayer() {
        // Sends every log line to standard output so the start command shows the app's log.
        ShadowLog.stream = System.out;
        // Robolectric creates the Application named in the manifest, so this confirms the app
        // under test is XApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof XApplication);
        // Runs callbacks queued on the main looper during startup before the log is searched for
        // the player's init message.
        idle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("--------播放器初始化成功-------------")));
    }

    @Test
    public void notificationButtonsDriveThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XmlyAudioController controller = XmlyAudioController.get();
        List<Track> tracks = Support.page(101, 1);
        controller.gotoPlay(tracks, 0, tracks.get(0), "Init", 1);
        assertTrue(controller.isPlaying());

        // Each send is delivered only when the looper runs, so idle() is needed before isPlaying
        // changes.
        button(app, "xmly_notification_play_pause", 1).send();
        idle();
        assertFalse(controller.isPlaying());
        button(app, "xmly_notification_play_pause", 1).send();
        idle();
        assertTrue(controller.isPlaying());
        button(app, "xmly_notification_next", 2).send();
        idle();
        // "Next" moves from position 0 to 1 in the five-track-per-page list loaded above.
        assertEquals(1, controller.getPlayPosition());
    }
}
