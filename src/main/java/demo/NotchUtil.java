package demo;

import android.app.Activity;
import android.os.Build;

/** Whether the screen has a notch (a display cutout). */
public class NotchUtil {
    public static boolean getScreenType(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && activity.getWindowManager().getDefaultDisplay().getCutout() != null;
    }
}
