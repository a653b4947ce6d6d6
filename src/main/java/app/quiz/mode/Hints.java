/*
 * Holds the player's hint count in a LiveData and persists it, along with every cached mode's
 * state, into the shared Storage JSON. The constructor reads "hints" from Storage data and clamps
 * it to 0..MAX_HINTS. save writes "hints" and a "modes" object holding one entry per mode in
 * ModeFactory.modeCache. It then serialises the whole data object into preferences under "data".
 * The single instance is created when the class loads, so Storage.getInstance().data must already
 * be usable by then.
 */
package app.quiz.mode;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import app.quiz.core.Logger;
import androidx.lifecycle.MutableLiveData;
import app.AppConfig;

public final class Hints {
    private static final int MAX_HINTS = 99999997;
    private static final long SAVE_INTERVAL = 600000L;

    public static final Hints instance = new Hints();
    public final MutableLiveData<Integer> hints = new MutableLiveData<>();
    public long lastSaveTime;
    /** Means "queued changes" */
    public int changesSinceSave;
    public Hints() {
        JSONObject data = Storage.getInstance().data;
        AppConfig.getScoreSettings();
        // A missing key defaults to 30, and out-of-range stored values are clamped; for example, a
        // saved -4 loads as 0.
        hints.setValue(Math.max(0, Math.min(data.optInt("hints", 30), MAX_HINTS)));
        lastSaveTime = SystemClock.elapsedRealtime();
        changesSinceSave = 0;
    }
    public void addHints(int directHints) {
        // Negative arguments spend hints, and the result is clamped, so 3 + (-5) stores 0 rather
        // than -2.
        int count = Math.max(0, Math.min(MAX_HINTS, getHints() + directHints));
        hints.setValue(count);
    }
    public final int getHints() {
        // getValue can be null before any value is set; that case reads as 0.
        Integer value = hints.getValue();
        return value == null ? 0 : value;
    }
    public boolean hasHints(int directHints) {
        // An equal count passes, so with 5 hints, hasHints(5) is true and hasHints(6) is false.
        return getHints() >= directHints;
    }
    public void save(boolean force) {
        // Writes when forced, when changes are queued, or when more than 600000 ms (10 minutes)
        // have passed since the last save. Nothing increments changesSinceSave.
        if (force || changesSinceSave > 0 || SystemClock.elapsedRealtime() > lastSaveTime + SAVE_INTERVAL) {
            JSONObject saved = Storage.getInstance().data;
            try {
                saved.put("hints", getHints());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reuses the existing "modes" object, so saved entries for modes not built this
            // session are kept and only cached modes overwrite theirs.
            JSONObject map = saved.optJSONObject("modes");
            if (map == null) {
                map = new JSONObject();
                try {
                    saved.put("modes", map);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If "modes" cannot be attached, per-mode state is skipped, but hints and the
                    // rest of the data are still written below.
                    map = null;
                }
            }
            if (map != null) {
                for (String key : ModeFactory.modeCache.keySet()) {
                    JsonCallback mode = ModeFactory.modeCache.get(key);
                    if (mode == null) {
                        continue;
                    }
                    try {
                        JSONObject data = new JSONObject();
                        // onSave fills the object that is stored as this mode's saved state. It
                        // is the counterpart of onLoad in ModeFactory.getMode.
                        mode.onSave(data);
                        map.put(key, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            Storage storage = Storage.getInstance();
            // Without preferences nothing reaches disk, yet the counters below are still reset, so
            // the next unforced save waits a full interval.
            if (storage.preferences == null) {
                Logger.error("saveData(): preferences == null");
            } else {
                try {
                    storage.data.put("version", 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // SharedPreferences apply() updates in memory at once and writes to disk in
                    // the background, so this call does not block on I/O.
                    storage.preferences.edit().putString("data", storage.data.toString()).putBoolean("old_data_imported", storage.oldDataImported).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("saveData(): error");
                }
            }
            changesSinceSave = 0;
            lastSaveTime = SystemClock.elapsedRealtime();
        }
    }
}
