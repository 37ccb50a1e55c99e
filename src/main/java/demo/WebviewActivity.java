/*
 * Shows a web page in an Activity, taking its address from the launching Intent's "url" extra.
 * onCreate sets up the window, reads the address, then calls initWebView before loadWebUrl so
 * settings and clients exist before the first load. Page progress fills the window progress bar,
 * page titles become the activity title, and the close button finishes the activity.
 */
package demo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import jjyz.game.wzzx.lle.R;

public class WebviewActivity  extends Activity {
	private WebView mWebView;
	
	
	private String mHomeUrl = "http://192.168.31.14/read.html";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.activity_webview);
		
		// Throws if the Intent has no extras or no "url" value.
		this.mHomeUrl = getIntent().getExtras().getSerializable("url").toString();
        Log.e("mHomeUrl", "this.mHomeUrl: ");

		
		// Must precede loadWebUrl, which uses the mWebView assigned here.
		initWebView();
        loadWebUrl();
        
        
        TextView 	closeBtn = this.findViewById(R.id.closeBtn);
        
        
        closeBtn.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				Log.e("closeWebView", "closeView: ");		
			
				finish();
			}
		});
        
        
		
	}
	
	
	
	public void loadWebUrl(){
		mWebView.loadUrl(mHomeUrl);
	}

	public void initWebView(){
		mWebView = this.findViewById(R.id.webview);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(true);
		
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link in this view and returning true keeps navigation inside this
				// WebView.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 页面加载完成
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url,
					Bitmap favicon) {
				// 页面开始加载
				super.onPageStarted(view, url, favicon);
			}
			
		});
		
		
		mWebView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				// Progress arrives as 0–100 but the window bar spans 0–10000, so 50 becomes 5000.
				getWindow().setFeatureInt(Window.FEATURE_PROGRESS, progress * 100);
				super.onProgressChanged(view, progress);
			}

			public void onReceivedTitle(WebView view, String title) {
				setTitle(title);
				super.onReceivedTitle(view, title);
			}
		});

	}


	public void closeView(){
	}
	
}
