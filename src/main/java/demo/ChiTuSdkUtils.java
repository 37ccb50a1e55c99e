/*
 * Turns requests into OasisSDK calls and reports outcomes through JSBridge static methods. An
 * instance keeps the activity, context and bundle from its constructor. SdkLogin calls
 * OasisSDK.onCreate and SdkInit; init success calls login, and a login result of "fail" reruns
 * SdkLogin after 200 ms, so init and login repeat while the result stays "fail". SendPay and
 * UpdateRole parse a JSON string into payment and setExtData calls.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.oasissdk.common.ApiListenerInfo;
import com.oasissdk.common.InitListener;
import com.oasissdk.common.OasisSDK;
import com.oasissdk.common.UserApiListenerInfo;
import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;

import org.json.JSONObject;

public class ChiTuSdkUtils {
	private static String logTag = "jgSdk";

	/**
	 * Public statics shared by every instance and read at call time, so changing them affects
	 * later init, login and payment calls.
	 */
	public static int appid = 0;
	public static String appkey = "YOUR_APP_KEY";

	private MainActivity activity;
	private Context contxt;
	private Bundle bundle;
	public Context getContxt() {
		return contxt;
	}
	/**
	 * The cast requires the context to be a MainActivity or it throws ClassCastException;
	 * setActivity has the same requirement.
	 */
	public void setContxt(Context contxt) {
		this.contxt = (MainActivity) contxt;
	}
	public Activity getActivity() {
		return activity;
	}
	public void setActivity(Activity activity) {
		this.activity = (MainActivity) activity;
	}
	
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}
	/**
	 * contxt is null when a constructor starts, so all three setters run.
	 */
	public ChiTuSdkUtils(Context context,MainActivity activity,Bundle bundle){
		if(this.contxt == null) {
			setContxt(context);
			setActivity(activity);
			setBundle(bundle);
		}
	}
	

	/**
	 * sdk初始化
	 */
	public void SdkInit() {
		//初始化
       OasisSDK.initInterface(contxt, appid, appkey, new InitListener() {
		 @Override
       public void fail(String msg) {
    		 Log.i("kk", msg);
		 }
		 @Override
       public void Success(String msg) {
		     	Log.i("kk", "初始化成功" + msg);
		     	
		     	
		     	// On success JSBridge.appSendLossReport receives 2, then login starts.
		     	Log.e(logTag, "SdkInitSuccess --------------------------------------------");
	      		//发送loss Report 
	      		JSBridge.appSendLossReport(2);
	      		
	      		
	      	    ChiTuSdkUtils.this.login();
		 }
	 });
		// Set on every SdkInit call, retries included, without waiting for init's result; onLogout
		// passes 0 to JSBridge.UpDataLogoutSuccess.
		OasisSDK.setUserListener(new UserApiListenerInfo(){
		@Override
        public void onLogout(Object result) {
           super.onLogout(result);
           Log.i(logTag, "onLogout--===-=--=-=-=-=-=-=-=-=-=-=-=-==---- : ");
           JSBridge.UpDataLogoutSuccess(0);
    }
   });
	}

	public void SdkLogin() {

		OasisSDK.onCreate(activity);
		
		SdkInit();

	}

	/**
	 * sdk登陆
	 */
	public void login() {
	OasisSDK.login(activity, appid, appkey, new ApiListenerInfo() {
		@Override
        public void onSuccess(Object result) {
			 if(result!=null) {
				 LoginMessageinfo mess=(LoginMessageinfo)result;
				 String r = mess.getResult();
				 String msg = mess.getMsg();
				 String gametoken = mess.getGametoken();
				 String time = mess.getTime();
				 String uid = mess.getUid();
				 String sessid = mess.getSessid();
				 Log.i("kk", "登录结果:"+r+"|msg"+msg+"|gametoken"+gametoken+"|time"+time
						 +"|uid"+uid+"|sessid"+sessid);
				 // Only an exact "fail" retries; any other result counts as a login. new Handler()
				 // uses the callback thread's looper.
				 if(r.equals("fail")){
				   new Handler().postDelayed(new Runnable(){
				    public void run() {
				    	SdkLogin();
				    }
				   }, 200);
				 }else {
				  // The uid also keys PhoneUtils.getNoticeLastUpdateTime, whose value travels with
				  // token, time and session id.
				  JSBridge.UpDataLoginSuccess(0, uid, gametoken,PhoneUtils.getNoticeLastUpdateTime(
	    			  contxt, uid),time,sessid);
				  Log.i(logTag, "UpDataLoginSuccess ----" + "UID : " + uid);
				 }
		   }
		}
	});
	}

	/**
	 * Only notifies JSBridge with 0; no OasisSDK call is made.
	 */
	public void SdkLogout() {

		JSBridge.UpDataLogoutSuccess(0);
	}

	/**
	 * 充值支付
	 * 
	 * @param params
	 *            充值参数
	 */
	public void SendPay(String params) {
		try {

			// A missing key, non-integer amount or bad JSON throws before payment, and the catch
			// only prints the trace. An amount of 6 becomes "6".
			JSONObject json = new JSONObject(params);
			
			String product_id = json.getString("product_id");
			int amount = json.getInt("amount");
			String productDesc = json.getString("productDesc");
			String cp_order_id = json.getString("cp_order_id");
			
            String role_id = json.getString("role_id");
            String role_name = json.getString("role_name");
            String server_id = json.getString("server_id");
            String server_name = json.getString("server_name");
            String role_level = json.getString("role_level");
            
            
            
			PaymentInfo pay = new PaymentInfo();
            pay.setAppid(appid);
            pay.setAppKey(appkey);
            pay.setAgent("");
            pay.setAmount(""+amount);
            // cp_order_id fills both billno and extrainfo.
            pay.setBillno(cp_order_id);
            pay.setExtrainfo(cp_order_id);
            pay.setSubject(productDesc);
            pay.setRoleid(role_id);
            pay.setRolename(role_name);
            pay.setRolelevel(role_level);
            pay.setServerid(server_id);
            pay.setProductid(product_id);
            pay.setUid("");
            // Any non-null result is forwarded unchanged to JSBridge.PaySuccessed.
            OasisSDK.payment(activity, pay, new ApiListenerInfo(){
            	@Override
                public void onSuccess(Object result) {
            		super.onSuccess(result);
                        if (result != null) {
                                Log.i("kk", "充值界面关闭"+result.toString());
                                //支付完成回调
                                JSBridge.PaySuccessed(result);
                        }
                }
           });

	} catch (Exception e) {
		e.printStackTrace();
		           
			}
	}

	/**
	 * 更新角色信息
	 * 
	 * @param params
	 *            update_type : ["createRole"创建角色, "levelUp"角色升级, "enterServer"角色登陆]
	 *            role_id : 角色ID role_name : 角色名称 role_level : 角色等级 server_id :
	 *            服务器ID server_name : 服务器名称 balance : 元宝数量 vip_level : VIP等级
	 *            guild_name : 帮派名称 role_ctime : 创建时间
	 */
	public void UpdateRole(String params) {
		
		try {
			

			// All ten keys are required strings; the first missing one throws and setExtData is
			// skipped. Fields follow the order listed above, then "0", with contxt as context.
			JSONObject json = new JSONObject(params);

			String updateType = json.getString("update_type");
			String roleId = json.getString("role_id");
			String roleName = json.getString("role_name");
			String roleLevel = json.getString("role_level");
			String serverId = json.getString("server_id");
			String serverName = json.getString("server_name");
			String balance = json.getString("balance");
			String vipLevel = json.getString("vip_level");
			String guildName = json.getString("guild_name");
			String roleCtime = json.getString("role_ctime");
			OasisSDK.setExtData(contxt, updateType, roleId,roleName,roleLevel,serverId,serverName,balance,vipLevel,guildName,roleCtime,"0");
			} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
