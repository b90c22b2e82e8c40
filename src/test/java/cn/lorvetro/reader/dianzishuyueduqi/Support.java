/*
 * Shared helpers for the Robolectric tests. fetch turns a DataCallBack call into a return value by
 * running the main looper. json and lastApiLog turn results and logged output into Gson trees.
 * column reads the first column of SQL queries, and await polls for background database writes.
 * page combines fetch with XmlyApi.getTracks to give a page of an album's tracks.
 */
package cn.lorvetro.reader.dianzishuyueduqi;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import cn.lorvetro.reader.dianzishuyueduqi.api.XmlyApi;
import cn.lorvetro.reader.dianzishuyueduqi.common.DataCallBack;
import cn.lorvetro.reader.dianzishuyueduqi.util.GsonUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import org.greenrobot.greendao.database.Database;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What the tests share: running the main looper, fetching through XmlyApi, reading the database. */
public class Support {

    /**
     * Robolectric queues main-looper tasks; this runs all that are due, which is what delivers
     * callbacks and broadcasts in the tests.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The outcome of a call that answers a DataCallBack: the object, or "error code message". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object fetch(Consumer<DataCallBack> call) {
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals.
        Object[] outcome = new Object[1];
        call.accept(new DataCallBack() {
            @Override
            public void onSuccess(Object object) {
                outcome[0] = object;
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Errors become a String, so callers can tell them from successes by type.
                outcome[0] = "error " + code + " " + errorMsg;
            }
        });
        // If neither callback ran, or onSuccess got null, the assertion fails with "no answer".
        idle();
        assertTrue("no answer", outcome[0] != null);
        return outcome[0];
    }

    public static JsonObject json(Object object) {
        // A String here is the error text from fetch, so the test fails with that text. A String
        // returned as a real success would fail the same way.
        if (object instanceof String) {
            fail((String) object);
        }
        // Round-trips the object through Gson so tests can inspect any result as a JsonObject.
        return JsonParser.parseString(GsonUtils.parseToJsonString(object)).getAsJsonObject();
    }

    /** The JSON that XmlyApi last wrote to the log. */
    public static JsonObject lastApiLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("dianzishuyueduqi");
        // Searches from the newest entry back, so the latest API call's output wins.
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith("XmlyApi:")) {
                return JsonParser.parseString(logs.get(i).msg.substring("XmlyApi:".length())).getAsJsonObject();
            }
        }
        throw new AssertionError("XmlyApi logged nothing");
    }

    public static List<Track> page(long albumId, int page) {
        // The cast throws if the fetch answered with an error string.
        return ((TrackList) fetch(cb -> XmlyApi.getInstance().getTracks(page, albumId + "", cb))).getTracks();
    }

    /** The first column of the query's rows in the app's database. */
    public static List<String> column(String sql, String... args) {
        return column(XApplication.getDaoSession(XApplication.getsInstance()).getDatabase(), sql, args);
    }

    public static List<String> column(Database db, String sql, String... args) {
        List<String> values = new ArrayList<>();
        // try-with-resources closes the cursor. getString turns numbers into text, which is why
        // tests compare rows as strings.
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /** Waits for the database's background work to show. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 polls, 25 ms apart, give about five seconds. The condition is then checked
        // once more so a timeout fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
