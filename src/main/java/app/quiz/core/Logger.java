/*
 * Writes warnings, errors and info under one log tag, formatting only when arguments are given. It
 * also turns data into JSON for saving: entry lists become their ids, and sparse int arrays become
 * parallel key and value arrays.
 */
package app.quiz.core;

import android.util.Log;
import android.util.SparseIntArray;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quiz.core.questions.DataEntry;

/**
 * Logs formatted messages and turns entry lists and sparse arrays into JSON.
 */
public final class Logger {
    private static final String TAG = "[quiz]";

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    /**
     * With no arguments the text is used as is, so a message such as an exception string holding a
     * stray '%' is not parsed as a format.
     */
    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }

    /**
     * Only ids are written, so reading back needs the same database to map ids to entries; an
     * empty list gives [].
     */
    public static JSONArray toJsonArray(List<DataEntry> entries) {
        JSONArray array = new JSONArray();
        for (DataEntry e : entries)
            array.put(e.id);
        return array;
    }

    /**
     * Example: keys 3 and 7 with values 1 and 2 give {"keys":[3,7],"vals":[1,2]}; index i of both
     * arrays belongs together.
     */
    public static JSONObject sparseToJson(SparseIntArray map) throws JSONException {
        JSONArray keys = new JSONArray();
        JSONArray vals = new JSONArray();
        for (int i = 0; i < map.size(); ++i) {
            keys.put(map.keyAt(i));
            vals.put(map.valueAt(i));
        }
        return new JSONObject().put("keys", keys).put("vals", vals);
    }
}
