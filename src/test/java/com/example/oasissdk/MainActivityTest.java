/*
 * Checks the SDK demo activity under Robolectric: each button click is matched to a log line under
 * the "oasis" or "OasisSDK" tag, in click order, and both the exit button and the back key must
 * open OasisSDK's exit dialog, which the test then cancels. A logout sent through the user
 * listener must end in a toast.
 */
package com.example.oasissdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.duoqu.lhydjg.aligames.R;
import com.oasissdk.common.OasisSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The SDK demo screen: one button a SDK call, the back key to the exit flow. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Pressing the negative button makes OasisSDK call the exit listener's fail; idling the main
     * looper lets the dialog close, and the activity must then still not be finishing.
     */
    private void cancelExitDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void buttonsReachTheirSdkCalls() {
        assertEquals("初始化", activity.mBtninit.getText().toString());
        activity.findViewById(R.id.initbt).performClick();
        // Indexes follow the order the lines were logged, so the clicks must keep this order.
        assertTrue(logs("oasis").get(0).startsWith("初始化成功"));
        activity.findViewById(R.id.loginbt).performClick();
        assertTrue(logs("oasis").get(1).startsWith("登录结果:success|"));
        activity.findViewById(R.id.info).performClick();
        assertTrue(logs("OasisSDK").get(0).startsWith("setExtData enterServer role 11 王者"));
        activity.findViewById(R.id.paybt).performClick();
        // The payment line must carry the test flag set to 1.
        assertTrue(logs("OasisSDK").get(1).contains("istest=1"));
        activity.findViewById(R.id.exitbt).performClick();
        cancelExitDialog();
    }

    @Test
    public void backKeyRunsExitFlowAndLogoutShowsToast() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        cancelExitDialog();
        // logoutForTest calls the listener the activity passed to setUserListener, so setup must
        // have registered one.
        OasisSDK.logoutForTest("guest");
        assertEquals("guest登出", ShadowToast.getTextOfLatestToast());
    }
}
