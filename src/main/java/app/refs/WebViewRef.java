/*
 * Weak WebView reference; get() returns null after garbage collection.
 */
package app.refs;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef extends WeakReference<WebView> {
    public WebViewRef(WebView re) {
        super(re);
    }
}
