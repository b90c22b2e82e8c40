/*
 * Reads and writes the private preferences file "dianzishuyueduqi" through GlobalApp.APP, so it
 * only works once the application has set that field. A missing key reads as 0 or as the empty
 * string. Writes use apply, which updates the in-memory values at once and writes to disk in the
 * background.
 */
package cn.lorvetro.reader.dianzishuyueduqi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class SharedPreferencesUtil {
    private static final SharedPreferencesUtil instance = new SharedPreferencesUtil();

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    /**
     * The file is looked up on every call, so no Context is held before GlobalApp.APP exists.
     */
    private SharedPreferences prefs() {
        return GlobalApp.APP.getSharedPreferences("dianzishuyueduqi", Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return prefs().getLong(key, 0);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * No matching getInt exists here; the tests read such values straight from the file.
     */
    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
