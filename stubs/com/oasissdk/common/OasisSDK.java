package com.oasissdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;

import java.util.UUID;

/**
 * Stand-in for the OasisSDK channel SDK, a sign-in and billing service that is not here. Init
 * succeeds; login signs in a guest whose uid stays the same on this device; payment answers
 * unpaid unless a test's own call (setPaidForTest) says otherwise; exit asks in a dialog.
 */
public class OasisSDK {
    private static final String TAG = "OasisSDK";
    private static UserApiListenerInfo userListener;
    private static boolean paid;
    private static boolean failNextLogin;

    public static void initInterface(Context context, int appid, String appkey, InitListener listener) {
        listener.Success("appid " + appid);
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        userListener = listener;
    }

    public static void login(Activity activity, int appid, String appkey, ApiListenerInfo listener) {
        if (failNextLogin) {
            failNextLogin = false;
            listener.onSuccess(new LoginMessageinfo("fail", "login failed", "", "", "", ""));
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("oasissdk", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = "guest" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs.edit().putString("uid", uid).commit();
        }
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        listener.onSuccess(new LoginMessageinfo("success", "guest login", UUID.randomUUID().toString(),
                time, uid, UUID.randomUUID().toString()));
    }

    public static void setExtData(Context context, String updateType, String roleId, String roleName,
            String roleLevel, String serverId, String serverName, String balance, String vipLevel,
            String guildName, String roleCtime, String extra) {
        Log.i(TAG, "setExtData " + updateType + " role " + roleId + " " + roleName + " level " + roleLevel
                + " server " + serverId + " " + serverName + " balance " + balance + " vip " + vipLevel
                + " guild " + guildName + " created " + roleCtime + " " + extra);
    }

    public static void payment(Activity activity, PaymentInfo pay, ApiListenerInfo listener) {
        Log.i(TAG, "payment " + pay);
        // Unpaid answers null, as when the payment screen closes without payment.
        listener.onSuccess(paid ? pay.getAmount() : null);
    }

    public static void exit(Activity activity, final ExitListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.ExitSuccess("exit");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.fail("cancel");
                    }
                })
                .show();
    }

    /** For tests only: the service's answer to the next payments. */
    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** For tests only: the next login answers "fail". */
    public static void failNextLoginForTest() {
        failNextLogin = true;
    }

    /** For tests only: the service logs the user out. */
    public static void logoutForTest(Object result) {
        userListener.onLogout(result);
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onNewIntent(Intent intent) {
    }
}
