/*
 * Drives the game activity through JSBridge's static methods as the script would, then reads
 * results from the Robolectric log: calls into script are logged under "ConchJNI" as text such as
 * window.fn({...}), replies to script under "ExportJavaFunction", and SDK calls under "OasisSDK".
 * Each test starts from a freshly set-up activity with the ready flag cleared and payments
 * answering unpaid. Helpers pick the latest push with a given prefix and parse the JSON between
 * its parentheses. Many steps idle the main looper so posted work and broadcasts have run before
 * the asserts.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.oasissdk.common.OasisSDK;

import jjyz.game.wzzx.lle.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game's jobs, called through JSBridge as the game's script calls them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * A complete role; the role test expects every field in setExtData's log, and dropping one
     * field (balance) keeps the call from happening.
     */
    private static final String ROLE = "{\"update_type\":\"levelUp\",\"role_id\":\"11\",\"role_name\":\"hero\","
            + "\"role_level\":\"9\",\"server_id\":\"1\",\"server_name\":\"S1\",\"balance\":\"80\","
            + "\"vip_level\":\"2\",\"guild_name\":\"none\",\"role_ctime\":\"1700000000\"}";
    /**
     * amount is a number while the other fields are strings; the payment log shows it as amount=6,
     * cp_order_id as billno and productDesc as subject.
     */
    private static final String ORDER = "{\"product_id\":\"p6\",\"amount\":6,\"productDesc\":\"60 gems\","
            + "\"cp_order_id\":\"o1\",\"role_id\":\"11\",\"role_name\":\"hero\",\"server_id\":\"1\","
            + "\"server_name\":\"S1\",\"role_level\":\"9\"}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Cleared before the activity is built, so nothing is pushed until a test calls JsInited
        // itself.
        JSBridge.jsIsInIt = false;
        OasisSDK.setPaidForTest(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Runs tasks already due on the main looper without moving the clock, so delayed ones such as
     * the tip turn stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> pushes() {
        return logs("ConchJNI");
    }

    /**
     * Returns the latest push starting with prefix, or null; "window.LifeCycle" matches both
     * OnPause and OnResume, so after pause then resume it returns the resume push.
     */
    private static String lastPush(String prefix) {
        String found = null;
        for (String push : pushes()) {
            if (push.startsWith(prefix)) {
                found = push;
            }
        }
        return found;
    }

    /**
     * Takes the text between the first '(' and the last ')':
     * window.game_upDataNetWork({"value":1}) yields {"value":1}.
     */
    private static JSONObject payload(String push) throws Exception {
        return new JSONObject(push.substring(push.indexOf('(') + 1, push.lastIndexOf(')')));
    }

    /**
     * The reply is the latest ExportJavaFunction line; the assert message prints it when the
     * prefix is missing.
     */
    private static JSONObject jsInitedReply() throws Exception {
        List<String> replies = logs("ExportJavaFunction");
        String reply = replies.get(replies.size() - 1);
        assertTrue(reply, reply.startsWith("JSBridge.JsInited: "));
        return new JSONObject(reply.substring("JSBridge.JsInited: ".length()));
    }

    private TextView tipsView() {
        return (TextView) MainActivity.mSplashDialog.findViewById(R.id.tipsView);
    }

    @Test
    public void startShowsSplashAndReadiesBridge() {
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(JSBridge.mMainActivity == activity);
        assertNotNull(MainActivity.chiTuSdkUtils);
    }

    @Test
    public void splashFollowsScript() throws Exception {
        JSBridge.loading(42.9);
        JSBridge.setTips(new JSONArray("[\"tip one\",\"tip two\"]"));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#0000FF");
        idle();
        // loading(42.9) shows 42, so the fraction is dropped rather than rounded; the text is the
        // first tip, two spaces, then the percent.
        assertEquals("tip one  42%", tipsView().getText().toString());
        assertEquals(Color.RED, tipsView().getCurrentTextColor());
        View root = MainActivity.mSplashDialog.findViewById(R.id.layout);
        assertEquals(Color.BLUE, ((ColorDrawable) root.getBackground()).getColor());

        // Three seconds is one tip turn: the first advances to tip two, the second wraps back to
        // tip one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("tip two  42%", tipsView().getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("tip one  42%", tipsView().getText().toString());

        JSBridge.showTextInfo(false);
        idle();
        // Hidden text must be INVISIBLE, keeping its space, not GONE.
        assertEquals(View.INVISIBLE, tipsView().getVisibility());
        JSBridge.hideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void jsInitedRepliesWithDeviceInfoThenPushesBatteryAndNetwork() throws Exception {
        JSBridge.setAgreementStatus("true");
        JSBridge.UpdateAgreementReadStatus("false");
        // Agreement flags stored before JsInited must come back in its reply, and JsInited must
        // leave a battery then a network push as the last two, in that order.
        JSBridge.JsInited("{\"value\":\"ready\"}");
        idle();
        assertTrue(JSBridge.jsIsInIt);
        JSONObject reply = jsInitedReply();
        assertEquals("3.0.1", reply.getString("appVer"));
        assertEquals(35, reply.getInt("androidSdkVer"));
        assertEquals(0, reply.getInt("liuHaiHeight"));
        assertEquals(android.os.Build.BRAND, reply.getString("deviceBrand"));
        assertEquals(android.os.Build.MODEL, reply.getString("systemModel"));
        assertEquals(android.os.Build.VERSION.RELEASE, reply.getString("systemVersion"));
        assertTrue(reply.getInt("appMemory") > 0);
        assertTrue(reply.getBoolean("agreementStatus"));
        assertFalse(reply.getBoolean("agreementReadStatus"));
        List<String> pushes = pushes();
        assertTrue(pushes.get(pushes.size() - 2).startsWith("window.game_upDataBattery("));
        assertTrue(pushes.get(pushes.size() - 1).startsWith("window.game_upDataNetWork("));
    }

    @Test
    public void invalidJsInitedStillRepliesButLeavesFlagUnset() throws Exception {
        // Text that is not JSON must still get a reply but not set the ready flag; agreementStatus
        // reads false because nothing was stored.
        JSBridge.JsInited("not json");
        idle();
        assertFalse(JSBridge.jsIsInIt);
        assertFalse(jsInitedReply().getBoolean("agreementStatus"));
        JSBridge.JsInited("{\"value\":\"ready\"}");
        // JsNotInited must clear the flag set by the valid JsInited just before.
        JSBridge.JsNotInited("{\"value\":\"reload\"}");
        assertFalse(JSBridge.jsIsInIt);
    }

    @Test
    public void batteryAndNetworkChangesAreKeptAndPushedOnceReady() throws Exception {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 50);
        // Before the script is ready the reading is kept in PhoneUtils but not pushed.
        activity.sendBroadcast(battery);
        idle();
        assertEquals(30, PhoneUtils.batteryValue);
        assertEquals(50, PhoneUtils.batteryMax);
        assertNull(lastPush("window.game_upDataBattery"));

        JSBridge.JsInited("{\"value\":\"ready\"}");
        // Reusing the intent with a new level and the same scale of 50 must push value 45 and max
        // 50.
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 45);
        activity.sendBroadcast(battery);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network makes the receiver store and push 1.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        JSONObject pushed = payload(lastPush("window.game_upDataBattery"));
        assertEquals(45, pushed.getInt("value"));
        assertEquals(50, pushed.getInt("max"));
        assertEquals(1, PhoneUtils.netWorkType);
        assertEquals(1, payload(lastPush("window.game_upDataNetWork")).getInt("value"));

        // A null active network takes the receiver's first branch and pushes 0.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(0, payload(lastPush("window.game_upDataNetWork")).getInt("value"));
    }

    @Test
    public void pauseAndResumeArePushedOnlyOnceScriptIsReady() {
        // Pause and resume before JsInited push nothing; afterwards each must push its exact call.
        controller.pause().resume();
        assertNull(lastPush("window.LifeCycle"));
        JSBridge.JsInited("{\"value\":\"ready\"}");
        controller.pause();
        assertEquals("window.LifeCycleOnPause()", lastPush("window.LifeCycle"));
        controller.resume();
        assertEquals("window.LifeCycleOnResume()", lastPush("window.LifeCycle"));
    }

    @Test
    public void loginAnswersWithStoredNoticeTimeAndRetriesOnFail() throws Exception {
        JSBridge.yytxLogin();
        idle();
        JSONObject first = payload(lastPush("window.yytxLoginBack"));
        String uid = first.getString("UserID");
        assertFalse(uid.isEmpty());
        assertFalse(first.getString("Token").isEmpty());
        // A uid with no stored notice time answers 0.
        assertEquals(0, first.getInt("LastNoticeTime"));

        // The argument is the uid, an underscore and the time; the retried login must answer 1700
        // for that uid.
        JSBridge.upDateNoticeLastTime(uid + "_1700");
        OasisSDK.failNextLoginForTest();
        // Clearing the log makes lastPush see only what this second login pushes.
        ShadowLog.reset();
        JSBridge.yytxLogin();
        idle();
        assertNull(lastPush("window.yytxLoginBack"));
        // The failed login pushes nothing at once; advancing the clock 200 ms must let a retry
        // answer with the same uid, which the SDK keeps in its preferences.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        JSONObject retried = payload(lastPush("window.yytxLoginBack"));
        assertEquals(uid, retried.getString("UserID"));
        assertEquals(1700, retried.getInt("LastNoticeTime"));
    }

    @Test
    public void logoutFromScriptOrSdkAnswersAndClearsFlag() throws Exception {
        JSBridge.JsInited("{\"value\":\"ready\"}");
        JSBridge.yytxLogout();
        idle();
        // A logout asked by script must answer code 0 and clear the ready flag.
        assertEquals(0, payload(lastPush("window.yytxLogoutBack")).getInt("code"));
        assertFalse(JSBridge.jsIsInIt);

        JSBridge.yytxLogin();
        idle();
        // Set by hand so the logout started from the SDK side has a flag to clear.
        JSBridge.jsIsInIt = true;
        ShadowLog.reset();
        OasisSDK.logoutForTest("logout");
        assertEquals(0, payload(lastPush("window.yytxLogoutBack")).getInt("code"));
        assertFalse(JSBridge.jsIsInIt);
    }

    @Test
    public void payStartsFromOrderAndReportsOnlyWhenPaid() throws Exception {
        JSBridge.yytxSendPay(ORDER);
        idle();
        // The first OasisSDK line is the payment request built from ORDER.
        String order = logs("OasisSDK").get(0);
        assertTrue(order, order.contains("amount=6") && order.contains("billno=o1") && order.contains("productid=p6")
                && order.contains("subject=60 gems") && order.contains("roleid=11"));
        // Unpaid, the SDK answers null and nothing may be pushed.
        assertNull(lastPush("window.SdkPaySuccessed"));

        OasisSDK.setPaidForTest(true);
        JSBridge.yytxSendPay(ORDER);
        idle();
        // Paid, the SDK answers the amount and the push must carry it as the string "6".
        assertEquals("6", payload(lastPush("window.SdkPaySuccessed")).getString("money"));

        ShadowLog.reset();
        // Without cp_order_id the payment must never be requested and nothing pushed.
        JSBridge.yytxSendPay(ORDER.replace("\"cp_order_id\":\"o1\",", ""));
        idle();
        assertTrue(logs("OasisSDK").isEmpty());
        assertNull(lastPush("window.SdkPaySuccessed"));
    }

    @Test
    public void roleReachesSdkOnlyWhenComplete() {
        JSBridge.yytxUpDateRole(ROLE);
        idle();
        // The fields appear in setExtData's order, with a trailing 0 as the extra argument.
        assertEquals("setExtData levelUp role 11 hero level 9 server 1 S1 balance 80 vip 2 guild none created 1700000000 0",
                logs("OasisSDK").get(0));
        ShadowLog.reset();
        JSBridge.yytxCreateRole(ROLE.replace("\"balance\":\"80\",", ""));
        idle();
        assertTrue(logs("OasisSDK").isEmpty());
    }

    @Test
    public void webViewLoadsUrlAndCloses() {
        JSBridge.showWebView("http://localhost/notice.html");
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        // Building WebviewActivity from the started intent must load the same URL; its close
        // button finishes it.
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webview);
        assertEquals("http://localhost/notice.html", shadowOf(view).getLastLoadedUrl());
        web.findViewById(R.id.closeBtn).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void browserAndQqOpenViewIntentsAndBlankIsIgnored() {
        // A blank URL must start no activity.
        JSBridge.jumpToBrowser("  ");
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        JSBridge.jumpToBrowser("http://localhost/");
        idle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost/", browser.getDataString());
        JSBridge.openQQByNum("12345");
        // openQQByNum must start a view intent whose data carries the number as uin.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void copyFillsClipboardAndEchoesAndTipsToast() {
        JSBridge.copyTxt("code-42");
        JSBridge.gameShowTips("hello");
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-42", clipboard.getText().toString());
        // copyTxt also echoes its text as a reply, which is the first ExportJavaFunction line of
        // this test.
        assertEquals("JSBridge.copyTxt: code-42", logs("ExportJavaFunction").get(0));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lossReportNeedsReadyScriptAndDeviceId() throws Exception {
        JSBridge.JsInited("{\"value\":\"ready\"}");
        JSBridge.appSendLossReport(2);
        // Ready script without a device id still sends no report.
        assertNull(lastPush("window.appSendLossReport"));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        JSBridge.jsIsInIt = false;
        // With an id but the script not ready there is still no report; only both together push
        // pos and the id as imei.
        JSBridge.appSendLossReport(2);
        assertNull(lastPush("window.appSendLossReport"));
        JSBridge.jsIsInIt = true;
        JSBridge.appSendLossReport(2);
        JSONObject report = payload(lastPush("window.appSendLossReport"));
        assertEquals(2, report.getInt("pos"));
        assertEquals("device-1", report.getString("imei"));
    }

    @Test
    public void pushesCallTheirScriptFunctions() throws Exception {
        JSBridge.sendSerialNumber("s1");
        JSBridge.UpDataRegisterSuccess("u1");
        JSBridge.SwitchAccountSuccess(0);
        JSBridge.game_ReportAppActive("u1");
        JSBridge.game_ReportAppRegister("u1");
        JSBridge.game_ReportSdkInited("u1");
        // The whole ConchJNI log is compared, so these six pushes must be the only ones and in
        // call order; the ready flag is clear here, so receiver readings add none.
        assertEquals("[window.game_getSerialNumber({\"value\":\"s1\"}), window.yytxRegisterBack({\"UserID\":\"u1\"}), "
                + "window.yytxSwitchAccountBack({\"code\":0}), window.game_ReportAppActive({\"userId\":\"u1\"}), "
                + "window.game_ReportAppRegister({\"userId\":\"u1\"}), window.game_ReportSdkInited({\"userId\":\"u1\"})]",
                pushes().toString());
    }
}
