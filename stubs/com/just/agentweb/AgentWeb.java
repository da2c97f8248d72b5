// Stand-in for AgentWeb's com.just.agentweb.AgentWeb (library not served by any Maven registry): only the
// builder chain the shop tab calls; it puts a plain WebView into the given parent and loads the URL.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebView webView;

    AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    WebView getWebView() {
        return webView;
    }

    public static class AgentBuilder {
        private final Fragment fragment;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            WebView webView = new WebView(fragment.requireContext());
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            parent.addView(webView, lp);
            return new IndicatorBuilder(new PreAgentWeb(new AgentWeb(webView)));
        }
    }

    public static class IndicatorBuilder {
        private final PreAgentWeb pre;

        IndicatorBuilder(PreAgentWeb pre) {
            this.pre = pre;
        }

        /**
         * Adds no loading indicator here, unlike AgentWeb, whose default indicator is a progress
         * bar over the page.
         */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(pre);
        }
    }

    public static class CommonBuilder {
        private final PreAgentWeb pre;

        CommonBuilder(PreAgentWeb pre) {
            this.pre = pre;
        }

        public PreAgentWeb createAgentWeb() {
            return pre;
        }
    }
}
