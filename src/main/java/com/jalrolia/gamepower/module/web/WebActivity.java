/*
 * Loads the web_url extra in a LollipopFixedWebView under the web_title extra as the title.
 * JavaScript is enabled. The back key steps through the page history before it closes the
 * activity.
 */
package com.jalrolia.gamepower.module.web;

import android.webkit.WebViewClient;
import android.widget.TextView;


import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.IPresenter;
import com.jalrolia.gamepower.widget.other.LollipopFixedWebView;

/**
 * 网页页（最小形式）：web_title 为标题，加载 web_url。
 */
public class WebActivity extends BaseActivity<IPresenter> {
    /**
     * Kept as a field because onBackPressed needs it after initView has run.
     */
    LollipopFixedWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("web_title");
        ((TextView) findViewById(R.id.tv_page_title)).setText(title == null ? "" : title);
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view rather than handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("web_url");
        // With no URL the view stays blank, and the back key simply closes the page.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first undoes in-page navigation; only when there is no history left does the
        // activity close.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
