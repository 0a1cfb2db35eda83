package com.jalrolia.gamepower.module.web;

import android.os.Bundle;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.widget.other.LollipopFixedWebView;

/**
 * 网页页（最小形式）：web_title 为标题，加载 web_url。
 */
public class WebActivity extends AppCompatActivity {
    LollipopFixedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        String title = getIntent().getStringExtra("web_title");
        ((TextView) findViewById(R.id.tv_page_title)).setText(title == null ? "" : title);
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("web_url");
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
