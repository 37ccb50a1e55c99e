/*
 * Connects the game's JavaScript layer with Android: static entry points take requests from
 * script, and push methods send data back by running script calls. Requests that touch the splash
 * dialog, activities, toasts, the clipboard, preferences or the SDK helper are posted to the
 * main-thread handler. The push methods run on the caller's thread instead, building a call of the
 * form window.name(json) and passing it to ConchJNI.RunJS. The static activity and context fields
 * must be set before any request arrives. The jsIsInIt flag records whether the script side has
 * declared itself ready, and the lifecycle and loss-report pushes are gated on it.
 */
package demo;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread, after the calling
     * method has already returned.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Assigned outside this class and dereferenced without a null check by the posted tasks, so it
     * must be set before script can call in.
     */
    public static Activity mMainActivity = null;
    public static Context mContext = null;
    /**
     * Set true by JsInited and set false by JsNotInited and UpDataLogoutSuccess. While it is
     * false, AppOnPause, AppOnResume and appSendLossReport return without doing anything.
     */
    public static boolean jsIsInIt=false;

    public static void hideSplash(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(final String fontcolor){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, and
                // nothing here catches it on the UI thread.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(fontcolor));
            }
        });
    }

    public static void setTips(final JSONArray tips){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The array is sized from tips.length() and filled by index. If any element cannot
                // be read as a string, the dialog receives no tips at all.
                try {
                    String[] tipStrs = new String[tips.length()];
                    for (int ii = 0; ii < tips.length(); ii++) {
                        tipStrs[ii] = tips.getString(ii);
                    }
                    MainActivity.mSplashDialog.setTips(tipStrs);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //背景色
    public static void bgColor(final String value){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(value));
            }
        });
    }
    //加载百分比
    public static void loading(final double value){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 57.9 becomes 57 percent.
                MainActivity.mSplashDialog.setPercent((int) value);
            }
        });
    }
    //是否显示加载提示
    public static void showTextInfo(final boolean value){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(value);
            }
        });
    }

    public static void JsInited(String val) {
        // The payload must be JSON with a "value" key. If parsing fails, the flag keeps its
        // previous state, but the device-info reply below is still posted.
        try {
            JSONObject jsonObject = new JSONObject(val);
            String value = jsonObject.getString("value");
            Log.d("JSBridge", "java: " + value + "-------js已经准备好");
            jsIsInIt=true;
            Log.d("JSBridge", "JSBridge.jsIsInIt: " + jsIsInIt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                // Stays 0 unless NotchUtil reports a notched screen, in which case the status bar
                // height is reported as the notch height.
                int notchHeight = 0;
                if (NotchUtil.getScreenType(mMainActivity)) {
                    notchHeight = PhoneUtils.getStatusBarHeight(mMainActivity);
                }
                try {
                    result.put("appVer", MainActivity.getVersionName(mMainActivity));
                    result.put("androidSdkVer", Build.VERSION.SDK_INT);
                    result.put("liuHaiHeight", notchHeight);
                    result.put("deviceBrand", SystemUtil.getDeviceBrand());
                    result.put("systemModel", SystemUtil.getSystemModel());
                    result.put("systemVersion", SystemUtil.getSystemVersion());
                    result.put("appMemory", SystemUtil.getAppMemory(mMainActivity));
                    result.put("agreementStatus", PhoneUtils.getAgreementStatus(mMainActivity));
                    result.put("agreementReadStatus", PhoneUtils.getAgreementReadStatus(mMainActivity));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply goes back to script under the name "JsInited", and only then are the
                // current battery and network readings pushed. Script therefore receives device
                // info first and then the live state.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "JsInited", result.toString());
                upDataBattery(PhoneUtils.batteryValue,PhoneUtils.batteryMax);
                upDataNetWork(PhoneUtils.netWorkType);
            }
        });
    }


    /**
     * Returns the marker string immediately; the toast appears later, when the main thread runs
     * the posted task.
     */
    public static String gameShowTips(final String value){
        Log.d("JSBridge", "gameShowTips---------------------");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, value,
                        Toast.LENGTH_LONG).show();
            }
        });
        return "gameShowTips";
    }

    public static void JsNotInited(String val){
        try {
            JSONObject jsonObject = new JSONObject(val);
            String value = jsonObject.getString("value");
            Log.d("JSBridge", "java: " + value + "-------js特殊原因取消准备好");
            // Clearing the flag stops the lifecycle and loss-report pushes until JsInited is
            // called again. If the payload fails to parse, the flag is left as it was.
            jsIsInIt=false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void showWebView(final String url){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                // The URL is stored under the "url" key, which WebviewActivity reads through the
                // bundle it receives.
                bundle.putSerializable("url", url);
                Intent intent = new Intent(mMainActivity,WebviewActivity.class);
                intent.putExtras(bundle);
                mMainActivity.startActivity(intent);
            }
        });
    }

    public static void jumpToBrowser(final String url){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Null or whitespace-only URLs are dropped silently, so no view intent is launched
                // for them.
                if(url == null || url.trim().isEmpty()){
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mMainActivity.startActivity(intent);
            }
        });
    }

    /**
     * Unlike most requests here, this starts the activity directly on the calling thread rather
     * than posting it. The number is appended to the fixed URI without any escaping.
     */
    public static String openQQByNum(final String val) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + val;
        mMainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return "openQQByNum";
    }

    public static void copyTxt(final String val) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("copy_txt:", val);
                //设置其为剪切板,设置剪切板 剪切板管理器  Context.CLIPBOARD_SERVICE
                // 这里还可以得到系统服务的剪切板 getSystemService(Context.CLIPBOARD_SERVICE)
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(val);
                // The copied text is echoed back to script under "copyTxt" once the clipboard has
                // been set.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "copyTxt", val);
            }
        });
    }

    /**
     * Builds the text "window.game_upDataBattery(" followed by the JSON and ")". A put failure is
     * only logged, so the call still runs, possibly with an incomplete object.
     */
    public static void upDataBattery(int value, int max) {
        String jsS = "window." + "game_upDataBattery" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("value", value);
            result.put("max", max);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("bridgelog", "java: " + value + "----" + max);
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }

    /**
     * For example, a value of 2 produces window.game_upDataNetWork({"value":2}).
     */
    public static void upDataNetWork(int value) {
        String jsS = "window." + "game_upDataNetWork" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("bridgelog", "java: " + value);
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }


    public static void sendSerialNumber(String value) {
        String jsS = "window." + "game_getSerialNumber" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("bridgelog", "java: " + value);
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }

    /**
     * Expects text of the form key_number. For example, "n_42" stores 42 under "n" in the
     * "gameNoticeTime" preferences. Anything after a second underscore is ignored.
     */
    public static void upDateNoticeLastTime(final String value) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = mMainActivity.getSharedPreferences("gameNoticeTime",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String[] keys = value.split("_");
                // A value without an underscore, or with a non-numeric second part, throws on the
                // UI thread, and nothing here catches it.
                editor.putInt(keys[0],Integer.parseInt(keys[1]));
                // commit writes synchronously, so the stored value is on disk before the task
                // ends.
                editor.commit();
            }
        });
    }

    /**
     * The update is posted to the main thread while the marker string is returned at once, so a
     * caller cannot assume the status is already saved.
     */
    public static String UpdateAgreementReadStatus(final String value) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                PhoneUtils.setAgreementReadStatus(mMainActivity, value);
            }
        });
        return "UpdateAgreementReadStatus";
    }
    public static String setAgreementStatus(final String value) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                PhoneUtils.setAgreementStatus(mMainActivity, value);
            }
        });
        return "setAgreementStatus";
    }


    /**
     * Skipped until script has declared itself ready, so the global function it calls is not
     * invoked before that point.
     */
    public static void AppOnPause() {
        if(!jsIsInIt){
            return;
        }
        ConchJNI.RunJS("window.LifeCycleOnPause()");
    }

    public static void AppOnResume() {
        if(!jsIsInIt){
            return;
        }
        // Any exception from running the script is swallowed here, whereas AppOnPause lets
        // exceptions propagate.
        try {
            ConchJNI.RunJS("window.LifeCycleOnResume()");
        }catch (Exception e){

        }

    }
    public static void appSendLossReport(int pos){
        if(!jsIsInIt){
            return;
        }
        // Pushes nothing when the device id comes back empty, as well as when the script side is
        // not ready.
        String imei = PhoneUtils.getAndroidDeviceId(mMainActivity);
        if (imei.equals("")){
            return;
        }
        String jsS = "window." + "appSendLossReport" + "(";
        Log.d("bridgelog", "appSendLossReport----------------pos:" + pos +"----"+ imei);
        JSONObject result = new JSONObject();
        try {
            result.put("pos", pos);
            result.put("imei", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }

    public static void UpDataRegisterSuccess(String userId) {
        String jsS = "window." + "yytxRegisterBack" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("UserID", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("bridgelog", "java: " + userId);
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }

    /**
     * Combines the login data passed in with a device id and an appType read locally, and sends
     * them in a single callback.
     */
    public static void UpDataLoginSuccess(int loginCode, String userId, String token, int lastNoticeTime, String sdkTime, String sdkSessid) {
        String jsS = "window." + "yytxLoginBack" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("loginCode", loginCode);
            result.put("UserID", userId);
            result.put("Token", token);
            result.put("LastNoticeTime",lastNoticeTime);
            result.put("DeviceId",PhoneUtils.getDeviceId(mMainActivity));
            result.put("SdkTime",sdkTime);
            result.put("SdkSessid",sdkSessid);
            boolean emulator = PhoneUtils.isEmulator(mMainActivity);
            // appType is 1 on a real device and 3 when PhoneUtils detects an emulator.
            int appTypeNum = 1;
            if(emulator){
                appTypeNum = 3;
            }
            Log.d("isEmulator", "PhoneUtils.isEmulator(mMainActivity): " + emulator);
            result.put("appType",appTypeNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsS += result;
        jsS += ")";
        // The payload carries the token and session id, so only the code is logged
        Log.d("JG-Game", "yytxLoginBack loginCode: " + loginCode);
        ConchJNI.RunJS(jsS);
    }

    public static void UpDataLogoutSuccess(int code) {
        String jsS = "window." + "yytxLogoutBack" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
        // The logout callback is sent first, and then the flag is cleared. From then on, pause,
        // resume and loss-report pushes are dropped until JsInited runs again.
        jsIsInIt=false;

        Log.d("JSBridge", "JSBridge.jsIsInIt: " + jsIsInIt);
    }

    /**
     * Sends only the result code, and, unlike logout, leaves jsIsInIt unchanged.
     */
    public static void SwitchAccountSuccess(int code) {
        String jsS = "window." + "yytxSwitchAccountBack" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }

    public static void yytxPassKeyGameCard() {
        return;
    }

    /**
     * Hands the payment JSON to the SDK helper on the main thread without inspecting it.
     */
    public static void yytxSendPay(final String json) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.chiTuSdkUtils.SendPay(json);
            }
        });
    }

    public static String rechargeCallBack(String data) {
        return "rechargeCallBack";
    }

    /**
     * Role creation and role update both go to the same UpdateRole call, so the SDK helper cannot
     * tell them apart.
     */
    public static void yytxCreateRole(final String jsonData) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.chiTuSdkUtils.UpdateRole(jsonData);
            }
        });
    }

    public static void yytxUpDateRole(final String jsonData) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.chiTuSdkUtils.UpdateRole(jsonData);
            }
        });
    }

    /**
     * The SDK logout is requested here. The result is expected to arrive later through
     * UpDataLogoutSuccess.
     */
    public static void yytxLogout() {
        Log.d("yytxLogout", "yytxLogout: ");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.chiTuSdkUtils.SdkLogout();
            }
        });

    }

    /**
     * The money value is placed into the JSON object as given, so its JSON type follows the type
     * of the object passed in.
     */
    public static void PaySuccessed(Object money) {
        String jsS = "window." + "SdkPaySuccessed" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("money", money);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }

    public static void yytxSwitchAccount() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Starts the SDK login on the main thread. Its outcome is reported back through
     * UpDataLoginSuccess.
     */
    public static void yytxLogin() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.chiTuSdkUtils.SdkLogin();
            }
        });
    }


    /**
     * Like the two report methods that follow, this wraps the user id as {"userId": ...} and calls
     * the global function of the same name.
     */
    public static void game_ReportAppActive(String userId) {
        String jsS = "window." + "game_ReportAppActive" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }

    public static void game_ReportAppRegister(String userId) {
        String jsS = "window." + "game_ReportAppRegister" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }

    public static void game_ReportSdkInited(String userId) {
        String jsS = "window." + "game_ReportSdkInited" + "(";
        JSONObject result = new JSONObject();
        try {
            result.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsS += result;
        jsS += ")";
        ConchJNI.RunJS(jsS);
    }

}
