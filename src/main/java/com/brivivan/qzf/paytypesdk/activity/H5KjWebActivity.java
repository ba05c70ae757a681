/*
 * Shows a pay page in the shared pay web view, loaded from the intent's "data" extra, and reports
 * the end of payment with the code 06030001 once the activity is finished for good.
 */
package com.brivivan.qzf.paytypesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;

/**
 * H5快捷支付页面（06030001），离开页面即支付流程结束
 */
public class H5KjWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = UrlWebActivity.newPayWebView(this);
        setContentView(webView);
        // prepayData is either the page address or the page itself (a form that posts on load).
        String data = getIntent().getStringExtra("data");
        // startsWith("http") also matches https addresses; anything else, including markup, is
        // loaded as an HTML document with no base URL.
        if (data != null && data.startsWith("http")) {
            webView.loadUrl(data);
        } else {
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page reports no result itself: leaving it ends the payment with FINISH.
        if (isFinishing()) {
            PayTypeSdk.getInstance().onReturnFinish("06030001");
        }
    }
}
