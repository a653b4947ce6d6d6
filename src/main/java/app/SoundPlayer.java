package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.dralerex.uspresidentsquiz.R;

/**
 * Plays short sounds unless the app_settings preference "sound" is off.
 */
public final class SoundPlayer {
    private static Context context;
    private static SoundPool pool;
    private static final SparseIntArray sounds = new SparseIntArray();

    /**
     * Called at start; loads the button sound so that its first play is heard.
     */
    public static void init(Context appContext) {
        // A second call keeps the first pool and context.
        if (pool != null)
            return;
        context = appContext.getApplicationContext();
        // At most two sounds play at once.
        pool = new SoundPool.Builder().setMaxStreams(2).build();
        sounds.put(R.raw.button, pool.load(context, R.raw.button, 1));
    }

    public static void play(int rawId) {
        if (pool == null)
            return;
        // The setting is read on every play, so turning sound off takes effect at once.
        SharedPreferences settings = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        if (!settings.getBoolean("sound", true))
            return;
        int id = sounds.get(rawId);
        // SparseIntArray gives 0 for a missing key; any other sound is loaded on its first request
        // and may not be ready for that play.
        if (id == 0)
            sounds.put(rawId, id = pool.load(context, rawId, 1));
        pool.play(id, 1f, 1f, 0, 0, 1f);
    }
}
