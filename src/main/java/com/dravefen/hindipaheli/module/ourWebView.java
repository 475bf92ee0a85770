/*
 * Loads each followed link in the same WebView and returns true, so no other app opens it.
 */
package com.dravefen.hindipaheli.module;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ourWebView extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
