/*
 * Runs under Robolectric and drives the XmlyAudioController singleton with tracks fetched through
 * Support.page. It then reads the rows the controller wrote, using raw SQL: album history in
 * xmly_album_table, each album's last chapter in xmly_last_album_table, and per-track progress in
 * LISTENER_MUSIC_INFO. Album writes are polled with Support.await because they appear only after
 * background work. The last test builds an older database file by hand and checks that DaoMaster's
 * dev session rebuilds it.
 */
package cn.lorvetro.reader.dianzishuyueduqi;

import static cn.lorvetro.reader.dianzishuyueduqi.Support.await;
import static cn.lorvetro.reader.dianzishuyueduqi.Support.column;
import static cn.lorvetro.reader.dianzishuyueduqi.Support.idle;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import cn.lorvetro.reader.dianzishuyueduqi.bean.AlbumCloneTable;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.local.DaoMaster;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.local.DaoSession;
import cn.lorvetro.reader.dianzishuyueduqi.dbdao.manager2.AlbumCloneTableManager;
import cn.lorvetro.reader.dianzishuyueduqi.service.XmlyAudioController;
import cn.lorvetro.reader.dianzishuyueduqi.util.SharedPreferencesUtil;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final XmlyAudioController controller = XmlyAudioController.get();

    /**
     * Always uses the "Init" tag and page 1, and plays the track at index within the given list.
     */
    private void play(List<Track> tracks, int index) {
        controller.gotoPlay(tracks, index, tracks.get(index), "Init", 1);
    }

    /**
     * Compares against a one-element list, so the album must have exactly one row and that row's
     * TRACK_ID must match.
     */
    private static void awaitLastChapter(long albumId, long trackId) throws InterruptedException {
        await(() -> column("SELECT TRACK_ID FROM xmly_last_album_table WHERE _id = ?", albumId + "")
                .equals(Collections.singletonList(trackId + "")));
    }

    @Test
    public void eachPreparedSoundRecordsItsAlbumInHistoryAndItsLastChapter() throws Exception {
        // The controller is expected to copy these two preferences into the history row: 45
        // appears as INCLUDE_TRACK_COUNT and the intro as ALBUM_INTRO.
        SharedPreferencesUtil.getInstance().putLong("play_album_track_total_count", 45);
        SharedPreferencesUtil.getInstance().putString("play_album_intro", "民国旧案");
        play(Support.page(101, 1), 0);
        awaitLastChapter(101, 101001);
        // Switching to index 1 of the same album moves that album's one row from 101001 to 101002
        // instead of adding a row.
        controller.play(1);
        awaitLastChapter(101, 101002);
        play(Support.page(102, 1), 0);
        awaitLastChapter(102, 102001);

        // One row per album with REMARK2 set to 1. The title and REMARK1 come from the fetched
        // album, while intro and count come from the preferences set above.
        assertEquals(Arrays.asList("101|长夜书|民国旧案|45|林声|1", "102|山海旧事|民国旧案|45|周远|1"),
                column("SELECT id || '|' || ALBUM_TITLE || '|' || ALBUM_INTRO || '|' || INCLUDE_TRACK_COUNT"
                        + " || '|' || REMARK1 || '|' || REMARK2 FROM xmly_album_table ORDER BY id"));
    }

    @Test
    public void aStoredAlbumThatIsNotHistoryBecomesHistoryAndKeepsItsFields() throws Exception {
        AlbumCloneTable favourite = new AlbumCloneTable();
        favourite.setId(103);
        favourite.setAlbumTitle("收藏时的标题");
        // REMARK2 "0" is the state this test expects to change to "1" once the album is played.
        favourite.setRemark2("0");
        favourite.setHistoryLastPlayTime(5);
        AlbumCloneTableManager.getInstance(RuntimeEnvironment.getApplication()).insertOrReplaceBean(favourite);

        play(Support.page(103, 1), 0);
        awaitLastChapter(103, 103001);

        // Polled rather than read once, because the update lands after the last-chapter row that
        // awaitLastChapter waits for.
        await(() -> column("SELECT REMARK2 FROM xmly_album_table WHERE id = 103").equals(Collections.singletonList("1")));
        // The stored title survives the play. In SQLite, HISTORY_LAST_PLAY_TIME > 5 yields 1 when
        // true, so "|1" means the play time was rewritten to a value later than 5.
        assertEquals(Collections.singletonList("收藏时的标题|1"),
                column("SELECT ALBUM_TITLE || '|' || (HISTORY_LAST_PLAY_TIME > 5) FROM xmly_album_table"));
    }

    @Test
    public void progressIsSavedPerTrackAndResumedFromTheSavedPosition() throws Exception {
        List<Track> tracks = Support.page(101, 1);
        play(tracks, 0);
        // savaListenerProgress is called before any seek so the track has a progress row for
        // updateListenerProgress to write to.
        controller.savaListenerProgress(tracks.get(0));
        controller.seekTo(30000);
        controller.updateListenerProgress();
        controller.play(1);
        controller.savaListenerProgress(tracks.get(1));
        controller.updateListenerProgress();

        // Right after play the position is still 0; the resume to 30000 shows only after
        // savaListenerProgress and running the main looper.
        controller.play(0);
        assertEquals(0, controller.getPlayCurrPositon());
        controller.savaListenerProgress(tracks.get(0));
        idle();

        assertEquals(30000, controller.getPlayCurrPositon());
        // Both tracks keep status 1: the first at the saved 30000 ms, the second at 0 because it
        // was saved before any seek.
        assertEquals(Arrays.asList("101001|1|30000", "101002|1|0"),
                column("SELECT DATA_ID || '|' || LISTENER_STATUS || '|' || PROGRESS FROM LISTENER_MUSIC_INFO"
                        + " WHERE BOOK_ID = ? ORDER BY DATA_ID", "101"));
    }

    @Test
    public void underASecondLeftMarksTheTrackFinishedAndItIsNotResumed() throws Exception {
        List<Track> tracks = Support.page(101, 1);
        Track track = tracks.get(0);
        // Track durations are in seconds, so multiplying by 1000 gives milliseconds to compare
        // with positions.
        int duration = track.getDuration() * 1000;
        play(tracks, 0);
        controller.savaListenerProgress(track);
        // With exactly 1000 ms left the track counts as finished: status 2, and the stored
        // progress becomes the full duration, not the seek position.
        controller.seekTo(duration - 1000);
        controller.updateListenerProgress();
        assertEquals(Collections.singletonList("2|" + duration),
                column("SELECT LISTENER_STATUS || '|' || PROGRESS FROM LISTENER_MUSIC_INFO"));

        // One more millisecond left (1001) keeps status 1 and stores the exact position, so the
        // boundary sits between 1000 and 1001 ms remaining.
        controller.seekTo(duration - 1001);
        controller.updateListenerProgress();
        assertEquals(Collections.singletonList("1|" + (duration - 1001)),
                column("SELECT LISTENER_STATUS || '|' || PROGRESS FROM LISTENER_MUSIC_INFO"));

        // Marks the track finished again; after that, the save at 1234 must leave the position at
        // 1234 rather than jump to a stored progress.
        controller.seekTo(duration);
        controller.updateListenerProgress();
        controller.seekTo(1234);
        controller.savaListenerProgress(track);
        idle();
        assertEquals(1234, controller.getPlayCurrPositon());
    }

    @Test
    public void devSessionCreatesAllTablesAndAnOlderVersionIsDroppedAndRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        // An unversioned database with one album row, stamped as version 3, is what the dev
        // session should treat as out of date.
        SQLiteDatabase old = app.openOrCreateDatabase("old.db", 0, null);
        old.execSQL("CREATE TABLE xmly_album_table (id INTEGER PRIMARY KEY, ALBUM_TITLE TEXT)");
        old.execSQL("INSERT INTO xmly_album_table VALUES (1, 'old')");
        old.setVersion(3);
        old.close();

        // Opening the session triggers the version check on "old.db".
        DaoSession session = DaoMaster.newDevSession(app, "old.db");

        // SQLite's binary ordering puts upper-case names before lower-case ones, so "MUSIC" comes
        // before "xmly_album_table". android_metadata and sqlite_sequence are created by Android
        // and SQLite themselves, so they are excluded.
        List<String> tables = Arrays.asList("DOWNLOAD_BOOK_INFO", "DOWNLOAD_MUSIC_INFO", "LISTENER_BOOK_INFO",
                "LISTENER_MUSIC_INFO", "MUSIC", "xmly_album_table", "xmly_last_album_table");
        assertEquals(tables, column(session.getDatabase(), "SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name"));
        // The count is 0, not 1, which shows the old table was dropped and recreated rather than
        // kept.
        assertEquals(0, session.getAlbumCloneTableDao().count());
        assertEquals(DaoMaster.SCHEMA_VERSION, ((SQLiteDatabase) session.getDatabase().getRawDatabase()).getVersion());
    }
}
