/*
 * Shows one web page in a full-screen WebView with JavaScript enabled, and returns to that page
 * after a matching Facebook widget page finishes loading. onCreate picks the target URL, stores it
 * in redirectUrl and loads it, then installs RedirectWebViewClient, which reads that same field.
 */
package com.elvalia.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.lib.resources.StringResources;

public class FacebookLike extends Activity {

    public String redirectUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        // The default target comes from string resources; it is replaced only when the intent
        // extras hold isTwitter set to true, and a missing extras bundle keeps the default.
        redirectUrl = getString(StringResources.facebook_redirect_url);
        if (extras != null) {
            boolean isTwitter = extras.getBoolean("isTwitter", false);
            if (isTwitter) {
                redirectUrl = "https://twitter.com/sampleapps";
            }
        }

        WebView webView = new WebView(this);
        setContentView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setBuiltInZoomControls(false);
        // A wide viewport with overview mode makes the page fit the screen width when it first
        // loads.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setBackgroundColor(0xFF2E2E2E);
        webView.loadUrl(redirectUrl);
        webView.setWebViewClient(new RedirectWebViewClient());
    }

    public class RedirectWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            String log = "onPageFinished url: " + url;
            // After the Facebook login page of the like widget, go back to the target page
            if (url.startsWith("http://www.facebook.com/connect/connect_to_external_page_widget_loggedin.php")) {
                // Matching is by plain prefix, so a query string after the path still triggers the
                // reload.
                view.loadUrl(redirectUrl);
            } else {
                super.onPageFinished(view, url);
            }
        }
    }
}
