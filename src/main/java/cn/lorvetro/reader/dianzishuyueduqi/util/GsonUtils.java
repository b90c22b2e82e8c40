/*
 * Serializes any object to JSON through one shared Gson instance; both methods give the same
 * output.
 */
package cn.lorvetro.reader.dianzishuyueduqi.util;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String parseToJsonString(Object object) {
        return gson.toJson(object);
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
