package app.quiz.mode;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.quiz.core.Logger;

/**
 * The saved JSON data (progress and hints) and the preferences it is written to by Hints.save.
 */
public final class Storage {
    private static final Storage instance = new Storage();

    public JSONObject data = new JSONObject();
    public SharedPreferences preferences;
    public boolean oldDataImported;

    public static Storage getInstance() {
        return instance;
    }

    /**
     * Reads the saved data once at start-up; bad data starts over empty.
     */
    public static void load(Context context) {
        // load must run first; until then preferences is null.
        instance.preferences = context.getSharedPreferences("storage", Context.MODE_PRIVATE);
        instance.oldDataImported = instance.preferences.getBoolean("old_data_imported", false);
        try {
            // Missing data reads as "{}", an empty object.
            instance.data = new JSONObject(instance.preferences.getString("data", "{}"));
        } catch (JSONException e) {
            // Bad data is logged and replaced in memory only; the saved string stays until the
            // next write.
            Logger.error("loadData(): bad data");
            instance.data = new JSONObject();
        }
    }
}
