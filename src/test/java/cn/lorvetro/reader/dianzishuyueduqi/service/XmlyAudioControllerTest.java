/*
 * Drives the XmlyAudioController singleton through album 101, fetched in pages of 20 with
 * Support.page. It checks what plays, as the current track's order number, what is stored in the
 * preferences file, and what toasts appear. Paging tests rely on the totals set in @Before.
 * Time-dependent behaviour is driven by advancing Robolectric's main looper clock.
 */
package cn.lorvetro.reader.dianzishuyueduqi.service;

import static cn.lorvetro.reader.dianzishuyueduqi.Support.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import cn.lorvetro.reader.dianzishuyueduqi.Support;
import cn.lorvetro.reader.dianzishuyueduqi.util.SharedPreferencesUtil;

import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Album 101 of the content stand-in has 45 tracks: 3 pages of 20. */
@RunWith(RobolectricTestRunner.class)
public class XmlyAudioControllerTest {
    private final XmlyAudioController controller = XmlyAudioController.get();

    @Before
    public void albumPageSetsItsTotals() {
        SharedPreferencesUtil.getInstance().putLong("play_album_total_page", 3);
        SharedPreferencesUtil.getInstance().putLong("play_album_track_total_count", 45);
    }

    /**
     * index counts within the fetched page, so page p and index i play order number 20(p-1)+i+1.
     */
    private List<Track> play(int page, int index, String tag) {
        List<Track> tracks = Support.page(101, page);
        controller.gotoPlay(tracks, index, tracks.get(index), tag, page);
        return tracks;
    }

    private int orderNum() {
        // orderNum is the 1-based place in the album, which stays the same whichever page is
        // loaded.
        return ((Track) controller.getCurrSound()).getOrderNum();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same file SharedPreferencesUtil writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("dianzishuyueduqi", 0);
    }

    @Test
    public void gotoPlayStartsTheTrackAndKeepsItsAlbumAndTitle() {
        // Index 2 of page 1 is order number 3, track id 101003.
        play(1, 2, "Init");
        assertTrue(controller.isPlaying());
        assertEquals(3, orderNum());
        assertEquals("101|长夜书|101003|长夜书 第3集", prefs().getLong("play_album_id", 0) + "|"
                + prefs().getString("play_album_title", "") + "|" + prefs().getLong("play_track_id", 0) + "|"
                + prefs().getString("play_track_title", ""));
    }

    @Test
    public void floatTagKeepsTheFirstPreparedSoundPausedAndTheNextPlays() {
        // With "Float" the first sound is prepared but left paused; only the following sound
        // starts playing.
        play(1, 0, "Float");
        assertFalse(controller.isPlaying());
        assertEquals(1, orderNum());
        controller.next();
        assertTrue(controller.isPlaying());
        assertEquals(2, orderNum());
    }

    @Test
    public void playerControls() {
        List<Track> tracks = play(1, 0, "Init");
        controller.switchPlayStatu();
        assertFalse(controller.isPlaying());
        controller.switchPlayStatu();
        assertTrue(controller.isPlaying());
        controller.pausePlayer();
        assertFalse(controller.isPlaying());
        controller.startPlayer();
        assertEquals(XmPlayerManager.STATE_STARTED, controller.getPlayerStatus());
        controller.stopPlayer();
        assertEquals(XmPlayerManager.STATE_STOPPED, controller.getPlayerStatus());
        // play takes a position in the current list, here index 5 of page 1.
        controller.play(5);
        assertTrue(controller.isPlaying());
        assertEquals(5, controller.getPlayPosition());
        // A two-track list of tracks 11 and 12 with index 1 plays order number 12.
        controller.playList(tracks.subList(10, 12), 1);
        assertEquals(12, orderNum());
        assertTrue(controller.isPlaying());
        controller.resetPlayer();
        assertNull(controller.getCurrSound());
        controller.resetPlayList();
        assertTrue(controller.getPlayList().isEmpty());
        play(1, 0, "Init");
        controller.release();
        assertFalse(controller.isPlaying());
    }

    @Test
    public void nextAndPrevStepInsideTheList() {
        // Index 5 is order number 6; next gives 7 and two prevs give 5.
        play(1, 5, "Init");
        controller.next();
        assertEquals(7, orderNum());
        controller.prev();
        controller.prev();
        assertEquals(5, orderNum());
    }

    @Test
    public void nextAtTheListsTailLoadsTheFollowingPage() {
        // Index 19 is the last track of page 1, order number 20. next appends page 2, so the list
        // has 40 tracks and playback moves on to 21.
        play(1, 19, "Init");
        controller.next();
        idle();
        assertEquals(21, orderNum());
        assertEquals(40, controller.getPlayList().size());
        assertEquals(2, controller.getPageIndex());
        assertTrue(controller.isPlaying());
    }

    @Test
    public void prevAtTheListsHeadLoadsThePageBeforeEvenFromTheLastPage() {
        // Page 3 index 0 is order number 41. prev puts page 2's 20 tracks before the 5 of page 3,
        // giving 25, and plays number 40.
        play(3, 0, "Init");
        controller.prev();
        idle();
        assertEquals(40, orderNum());
        assertEquals(25, controller.getPlayList().size());
        assertEquals(2, controller.getPageIndex());
    }

    @Test
    public void theAlbumsEndsAreToldAndNotPassed() {
        // Page 3 index 4 is order number 45, the album's last; next toasts and keeps it.
        play(3, 4, "Init");
        controller.next();
        idle();
        assertEquals("已经是最后一章", ShadowToast.getTextOfLatestToast());
        assertEquals(45, orderNum());
        play(1, 0, "Init");
        controller.prev();
        idle();
        assertEquals("已经是第一章", ShadowToast.getTextOfLatestToast());
        assertEquals(1, orderNum());
    }

    @Test
    public void aSoundsEndAtTheListsTailPlaysTheFollowingPage() {
        play(1, 19, "Init");
        // Seeking to 500 ms before the end and advancing the clock by one second lets the sound
        // finish. The tail rule then loads page 2 and plays order number 21.
        controller.seekTo(((Track) controller.getCurrSound()).getDuration() * 1000 - 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(21, orderNum());
        assertTrue(controller.isPlaying());
    }

    @Test
    public void seekTempoSleepTimerCacheAndStatus() {
        List<Track> tracks = play(1, 0, "Init");
        // Ten seconds at tempo 2 advance 20000 ms, so 30000 becomes 50000.
        controller.seekTo(30000);
        controller.setTempo(2f);
        assertEquals(2f, controller.getTempo(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(50000, controller.getPlayCurrPositon());

        // The test expects playback to continue through 29 seconds of looper time and stop at 30.
        controller.pausePlayInMillis(30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(controller.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(controller.isPlaying());

        assertFalse(controller.isBuffering());
        // The current URL is the track's playUrl64.
        assertEquals(tracks.get(0).getPlayUrl64(), controller.getCurPlayUrl());
        assertEquals(XmPlayerManager.PLAY_TYPE_TRACK, controller.getCurrPlayType());
        assertTrue(XmPlayerManager.getPlayCacheSize() > 0);
        controller.clearPlayCache();
        assertEquals(0, XmPlayerManager.getPlayCacheSize());
    }

    @Test
    public void aPlaybackErrorIsToldAndResetsThePlayer() {
        // A track with only its album set has nothing to play. The test expects the error toast, a
        // cleared current sound and no playback.
        Track broken = new Track();
        broken.setAlbum(Support.page(101, 1).get(0).getAlbum());
        controller.gotoPlay(List.of(broken), 0, broken, "Init", 1);
        assertEquals("播放出错！", ShadowToast.getTextOfLatestToast());
        assertNull(controller.getCurrSound());
        assertFalse(controller.isPlaying());
    }

    @Test
    public void exitKeepsTheListPositionAndPage() {
        // Page 2 index 3: exit keeps the 20-track list as JSON together with index 3 and page 2.
        play(2, 3, "Init");
        controller.exit();
        assertFalse(controller.isPlaying());
        assertEquals(20, JsonParser.parseString(prefs().getString("last_play_list", "")).getAsJsonArray().size());
        assertEquals(3, prefs().getInt("last_play_index", -1));
        assertEquals(2, prefs().getInt("last_play_page", -1));
    }
}
