package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's reply to a script call, which is not here: it writes the
 * reply that the engine would hand to script to the log, one line a call.
 */
public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> owner, String method, Object value) {
        Log.i("ExportJavaFunction", owner.getSimpleName() + "." + method + ": " + value);
    }
}
