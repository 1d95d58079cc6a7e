/*
 * Shows a full-screen WebView that opens the URL held in a string resource, and sends the user
 * back to that URL once the logged-in connect widget page finishes loading. Analytics start and
 * stop reports are tied to onStart and onStop.
 */
package com.cr.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.facebooklikeandshare.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.elvalia.common_libs.MyApplicationForGoogleAnalytics;

public class FacebookLike extends Activity {
	String redirectUrl;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once per creation; the page client reuses this same value as its return target.
		redirectUrl=getString(R.string.facebook_redirect_url);
		WebView web= new WebView(this);
		setContentView(web);


		web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		web.getSettings().setJavaScriptEnabled(true); 
		web.getSettings().setSavePassword(false);          
		web.getSettings().setBuiltInZoomControls(false);
		web.getSettings().setUseWideViewPort(true);	
		web.getSettings().setLoadWithOverviewMode(true);
		web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		web.setHorizontalScrollBarEnabled(false);
		// Opaque dark grey in ARGB form, where the top byte 0xff means full alpha.
		web.setBackgroundColor(0xff2e2e2e);


		web.loadUrl(redirectUrl);

		web.setWebViewClient(new LikeWebviewClient());
		
		getGoogleAnalyticsTracker();

	}
	
    private void getGoogleAnalyticsTracker() {
        // Get tracker.
        ((MyApplicationForGoogleAnalytics) getApplication()).getTracker(
            MyApplicationForGoogleAnalytics.TrackerName.APP_TRACKER);
 
    }
    
    private void hitGoogleAnalyticsTracker(){
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
    private void stopHitGoogleAnalyticsTracker(){
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
    
    @Override
    protected void onStart() {
    	hitGoogleAnalyticsTracker();
    	super.onStart();
    }
    
    @Override
    protected void onStop() {
    	// The stop is reported after the superclass stop, while onStart reports before calling its
    	// superclass.
    	super.onStop();
    	stopHitGoogleAnalyticsTracker();
    }
								
	private class LikeWebviewClient extends WebViewClient  {
		@Override
		public void onPageFinished(WebView view, String url) {
			Log.d("TAG", "onPageFinished url: " +url);
			// This is a prefix match on the plain http address, so any URL that starts with it
			// triggers the reload, whatever its query string; other pages get the default
			// handling.
			if(url.startsWith("http://www.facebook.com/connect/connect_to_external_page_widget_loggedin.php")){
				view.loadUrl(redirectUrl);
			}else{
				super.onPageFinished(view, url);
			}
		}

	}
	
}
