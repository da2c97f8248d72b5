// Stand-in for AgentWeb's com.just.agentweb.AgentWebConfig (library not served by any Maven
// registry): only clearDiskCache, which clears the WebView disk cache.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebConfig {

    public static void clearDiskCache(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
