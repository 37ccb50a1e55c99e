/*
 * Holds device readings in statics that MainActivity's receivers overwrite, and reads and writes
 * small values in private SharedPreferences: notice times keyed by uid in one file, two agreement
 * flags in another. It also reads the Android id, the status-bar height from the platform
 * dimension and Build fields for an emulator check.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

/**
 * Device state and the values that script stores: battery and network (kept current by
 * MainActivity), notice times, agreement flags, the device id.
 */
public class PhoneUtils {
    /**
     * Start values until the first battery broadcast overwrites them.
     */
    public static int batteryValue = 0;
    public static int batteryMax = 100;
    /** 0 no connection, 1 Wi-Fi, 2 any other connection. */
    public static int netWorkType = 0;

    public static int getNoticeLastUpdateTime(Context context, String uid) {
        // A uid with no stored time reads 0.
        return context.getSharedPreferences("gameNoticeTime", Context.MODE_PRIVATE).getInt(uid, 0);
    }

    public static void setAgreementStatus(Context context, String value) {
        // Only the exact text "true" stores true; "TRUE", "false" or null all store false. commit
        // writes synchronously, so a read right after sees the value.
        agreement(context).edit().putBoolean("agreementStatus", "true".equals(value)).commit();
    }

    public static boolean getAgreementStatus(Context context) {
        return agreement(context).getBoolean("agreementStatus", false);
    }

    public static void setAgreementReadStatus(Context context, String value) {
        agreement(context).edit().putBoolean("agreementReadStatus", "true".equals(value)).commit();
    }

    public static boolean getAgreementReadStatus(Context context) {
        return agreement(context).getBoolean("agreementReadStatus", false);
    }

    private static SharedPreferences agreement(Context context) {
        return context.getSharedPreferences("agreement", Context.MODE_PRIVATE);
    }

    public static String getAndroidDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes an empty string, so callers never receive null.
        return id == null ? "" : id;
    }

    public static String getDeviceId(Context context) {
        return getAndroidDeviceId(context);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is absent, and the height is then 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isEmulator(Context context) {
        // Any single matching Build field is enough to report an emulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
