/*
 * Loads the pay page at the intent's "url" extra and reports the code 05030001 as the end of
 * payment once the activity is finished for good. It also builds the web view that the other pay
 * pages use, so a change to newPayWebView changes all of them.
 */
package com.brivivan.qzf.paytypesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;

/**
 * 支付页面（05030001），离开页面即支付流程结束
 */
public class UrlWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = newPayWebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The web view of a pay page: JavaScript and DOM storage on, links open inside it.
     */
    static WebView newPayWebView(Activity activity) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, following a link would hand the address to another app instead
        // of keeping it in this view.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page reports no result itself: leaving it ends the payment with FINISH.
        if (isFinishing()) {
            PayTypeSdk.getInstance().onReturnFinish("05030001");
        }
    }
}
