/*
 * Demo screen that drives OasisSDK from five buttons and forwards its lifecycle callbacks to the
 * SDK. onCreate hands the activity to OasisSDK.onCreate, wires the buttons and registers a logout
 * listener. onClick then picks init, login, role-info upload, a test payment or exit by view id.
 * Results return only through anonymous listeners, which log or toast them.
 */
package com.example.oasissdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.duoqu.lhydjg.aligames.R;
import com.oasissdk.common.ApiListenerInfo;
import com.oasissdk.common.ExitListener;
import com.oasissdk.common.InitListener;
import com.oasissdk.common.OasisSDK;
import com.oasissdk.common.UserApiListenerInfo;
import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;

public class MainActivity extends Activity implements View.OnClickListener{
    
    public Button mBtninit;
    public Button mBtnlogin;
    public Button mBtninfo;
    public Button mBtnpay;
    public Button mBtnexit;
    
    /**
     * appid and appkey go unchanged into init, login and payment, so all three calls use the same
     * credentials.
     */
    private int appid = 0;//游戏ID
    private String appkey ="YOUR_APP_KEY";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // OasisSDK.onCreate runs before initView, so the SDK has seen this activity before any
        // button can call into it.
        OasisSDK.onCreate(this);
        
        initView();
        
        // Registered once per onCreate; onLogout calls the base implementation first, then toasts
        // the result text.
        OasisSDK.setUserListener(new UserApiListenerInfo(){
        	
            @Override
            public void onLogout(Object result) {
                    super.onLogout(result);
                    Toast.makeText(MainActivity.this, result.toString()+"登出", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * All five buttons share this activity as click listener, and onClick tells them apart by id.
     */
    private void initView(){
        mBtninit = findViewById(R.id.initbt);
        mBtnlogin = findViewById(R.id.loginbt);
        mBtninfo = findViewById(R.id.info);
        mBtnpay = findViewById(R.id.paybt);
        mBtnexit = findViewById(R.id.exitbt);
        
        mBtninit.setOnClickListener(this);
        mBtnlogin.setOnClickListener(this);
        mBtninfo.setOnClickListener(this);
        mBtnpay.setOnClickListener(this);
        mBtnexit.setOnClickListener(this);
    }   
    
    @Override
    public void onClick(View v) {
        // Nothing tracks whether init has succeeded, so login, info and pay can be pressed in any
        // order.
        if(v.getId() == R.id.initbt){
        	 //初始化
        	 OasisSDK.initInterface(this, appid, appkey, new InitListener() {
        		 @Override
                 public void fail(String msg) {
        		     	Log.i("oasis", msg);
        		 }
        		 @Override
                 public void Success(String msg) {
        		     	Log.i("oasis", "初始化成功" + msg);
        		 }
        	 });
        }else if(v.getId() == R.id.loginbt){
        	 //登录
        	 OasisSDK.login(this, appid, appkey,new ApiListenerInfo(){
        		 @Override
                 public void onSuccess(Object result) {
        			 	// A null result is ignored; otherwise it is cast to LoginMessageinfo, so
        			 	// any other type throws ClassCastException.
        			 	if(result!=null)
        			 	{
        			 		LoginMessageinfo mess=(LoginMessageinfo)result;
        			 		String r = mess.getResult();
        			 		String msg = mess.getMsg();
        			 		String gametoken = mess.getGametoken();
        			 		String time = mess.getTime();
        			 		String uid = mess.getUid();
        			 		String sessid = mess.getSessid();
        			 		Log.i("oasis", "登录结果:"+r+"|msg"+msg+"|gametoken"+gametoken+"|time"+time+"|uid"+uid+"|sessid"+sessid);
        			 	}
                 }
        	 });
        }else if(v.getId() == R.id.info){
            //绑定用户信息，游戏玩家进入游戏后调用
        	 OasisSDK.setExtData(this,"enterServer","11", "王者","99", "1", "1区", "80", "8", "逍遥", "21322222", "54456588");
        }else if(v.getId() == R.id.paybt){
        	// Builds a fixed test order: amount "1", test flag "1" and sample role and server
        	// values.
        	PaymentInfo pay = new PaymentInfo();
            pay.setAppid(appid);
            pay.setAppKey(appkey);
            pay.setAgent("");
            pay.setAmount("1");
            // billno and extrainfo each read System.currentTimeMillis() separately, so they can
            // differ by a millisecond; each press yields a new billno.
            pay.setBillno(System.currentTimeMillis()+"");
            pay.setExtrainfo(System.currentTimeMillis()+"");
            pay.setSubject("元宝");
            pay.setIstest("1");
            pay.setRoleid("1111");
            pay.setRolename("九游");
            pay.setRolelevel("100");
            pay.setServerid("8888");
            pay.setUid("");
            // The callback only logs a non-null result without inspecting it.
            OasisSDK.payment(this, pay, new ApiListenerInfo(){
            	@Override
                public void onSuccess(Object result) {
            		    //支付结果页面关闭
                		super.onSuccess(result);
                        if (result != null) {
                                Log.i("oasis", "充值界面关闭"+result.toString());
                        }
                }
           });
        }else if(v.getId() == R.id.exitbt){
        	 // The back key runs the same exit flow; fail is empty, so a refused exit leaves the
        	 // activity running.
        	 OasisSDK.exit(this, new ExitListener() {
        		 @Override
                 public void fail(String msg) {
        		 }
        		 @Override
                 public void ExitSuccess(String msg) {
        		     System.exit(0);
         			 MainActivity.this.finish();
         		 }
        	 });
        }
    }
    
    /**
     * Each lifecycle override below calls super first, then the matching OasisSDK method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
       OasisSDK.onActivityResult(this,requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	OasisSDK.onDestroy(this);
    }
    @Override
   protected void onPause() {
   super.onPause();
    	OasisSDK.onPause(this);
   }
    @Override
    protected void onStart() {
    	 super.onStart();
    	 OasisSDK.onStart(this);
    }
    @Override
    protected void onRestart() {
    	 super.onRestart();
    	 OasisSDK.onRestart(this);
    }
    @Override
   protected void onResume() {
 	   super.onResume();
      OasisSDK.onResume(this);
  }    
   @Override
    protected void onStop() {
        super.onStop();
        OasisSDK.onStop(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the other forwards, only the intent is passed, not the activity.
        OasisSDK.onNewIntent(intent);
    }
    //返回键交由SDK退出流程处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Returning true consumes the back key, so the default finish never runs; the activity
        // closes only on ExitSuccess, and other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
             OasisSDK.exit(this, new ExitListener(){
           
			@Override
            public void ExitSuccess(String msg) {
                MainActivity.this.finish();
                System.exit(0);
            }
			@Override
            public void fail(String msg) {
          }
          });
        	return true;
        } else {
            return super.onKeyDown(keyCode, event);
       }
    } 
}
