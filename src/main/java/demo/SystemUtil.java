package demo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/** The device's brand, model, Android version and the app's memory class. */
public class SystemUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The app's memory class in MB. */
    public static int getAppMemory(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }
}
