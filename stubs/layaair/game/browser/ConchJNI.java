package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's script runner, which is not here: it writes the script that
 * the engine would run to the log, one line a call.
 */
public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
