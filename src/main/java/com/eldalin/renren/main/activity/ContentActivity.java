/*
 * Shows a stored HTML snippet with a title, and can offer a link taken from the app config. The
 * title bar text comes from ContentManager's body string. The title string is rendered as HTML in
 * a WebView. When the body is exactly empty, a link row and an icon are shown, and tapping the row
 * opens the configured address in an outside viewer.
 */
package com.eldalin.renren.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldalin.renren.R;
import com.eldalin.renren.utils.ContentManager;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.vm.vo.ConfigManager;

public class ContentActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        Func.initBackButton(this);
        ((TextView) findViewById(R.id.title_bar)).setText(ContentManager.getInstance().getContentBody());
        // Despite the variable name, this value is rendered as HTML text through
        // loadDataWithBaseURL with no base URL, not fetched as an address.
        String url = ContentManager.getInstance().getContentTitle();
        webView = findViewById(R.id.webView);
        Log.i("TAG", "执行获取协议!: " + url);
        webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        // The extra row appears only when the body equals the empty string; a null body also skips
        // it.
        if ("".equals(ContentManager.getInstance().getContentBody())) {
            ((TextView) findViewById(R.id.tv_jia)).setText("");

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 配置的链接包含 http 时打开该链接
                    if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getQul()) && ConfigManager.getInstance().getConfig().getQul().contains("http")) {
                        // startActivity throws when no app can handle the URI; the empty catch
                        // swallows it, so the tap just does nothing.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigManager.getInstance().getConfig().getQul()));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            };
            findViewById(R.id.tv_jia).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_kf).setVisibility(View.VISIBLE);

            findViewById(R.id.tv_jia).setOnClickListener(listener);
        }
    }

}
