// Stand-in for AgentWeb's com.just.agentweb.PreAgentWeb (library not served by any Maven registry): ready, then
// go loads the URL into the WebView the builder made.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) agentWeb.getWebView().loadUrl(url);
        return agentWeb;
    }
}
