/*
 * Hosts the game: onCreate points JSBridge at this activity, shows the splash, builds
 * ChiTuSdkUtils and registers a battery and a network receiver. Each receiver first stores its
 * reading in PhoneUtils statics, then pushes it to script through JSBridge only once
 * JSBridge.jsIsInIt is set, so readings that arrive earlier are still kept for later reads. Pause
 * and resume are forwarded to JSBridge, and onDestroy unregisters both receivers.
 */
package demo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;

/**
 * The game's activity: the engine runs the game's script over it, the splash shows while it
 * loads, and battery and network changes are pushed to script once it is ready.
 */
public class MainActivity extends Activity {
    /**
     * Static so JSBridge and tests reach the splash without holding the activity; each onCreate
     * replaces it.
     */
    public static SplashDialog mSplashDialog;
    public static ChiTuSdkUtils chiTuSdkUtils;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras fall back to level 0 and scale 100; a broadcast with level 30 and
            // scale 50 stores 30 and 50.
            PhoneUtils.batteryValue = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            PhoneUtils.batteryMax = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (JSBridge.jsIsInIt) {
                JSBridge.upDataBattery(PhoneUtils.batteryValue, PhoneUtils.batteryMax);
            }
        }
    };

    private final BroadcastReceiver netWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // The null NetworkInfo is checked first so its connection state and type are never
            // read from null.
            if (info == null || !info.isConnected()) {
                PhoneUtils.netWorkType = 0;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                PhoneUtils.netWorkType = 1;
            } else {
                PhoneUtils.netWorkType = 2;
            }
            if (JSBridge.jsIsInIt) {
                JSBridge.upDataNetWork(PhoneUtils.netWorkType);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so the bridge has its activity and context before anything else in onCreate
        // runs.
        JSBridge.mMainActivity = this;
        JSBridge.mContext = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
        chiTuSdkUtils = new ChiTuSdkUtils(this, this, savedInstanceState);
        // Battery-changed is a sticky broadcast, so this registration delivers the current level
        // at once as well as later changes.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(netWorkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        JSBridge.AppOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSBridge.AppOnResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(netWorkReceiver);
        super.onDestroy();
    }

    static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty name rather than an exception.
            return "";
        }
    }
}
