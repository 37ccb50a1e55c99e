package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program that -Dname names (demo.MainActivity, the game, by default) under Robolectric
 * and prints its log. Not a test: mvn -q test -Dtest=Start -Dname=... runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        String name = System.getProperty("name", "demo.MainActivity");
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        Log.i("Start", name + " is open");
        if (activity instanceof MainActivity) {
            // The game's script runs in the engine, which is not here: this plays its part.
            JSBridge.JsInited("{\"value\":\"ready\"}");
            JSBridge.loading(100);
            JSBridge.hideSplash();
            JSBridge.yytxLogin();
            JSBridge.yytxUpDateRole("{\"update_type\":\"enterServer\",\"role_id\":\"11\",\"role_name\":\"hero\","
                    + "\"role_level\":\"9\",\"server_id\":\"1\",\"server_name\":\"S1\",\"balance\":\"80\","
                    + "\"vip_level\":\"2\",\"guild_name\":\"none\",\"role_ctime\":\"1700000000\"}");
            JSBridge.yytxSendPay("{\"product_id\":\"p6\",\"amount\":6,\"productDesc\":\"60 gems\",\"cp_order_id\":\"o1\","
                    + "\"role_id\":\"11\",\"role_name\":\"hero\",\"server_id\":\"1\",\"server_name\":\"S1\",\"role_level\":\"9\"}");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
