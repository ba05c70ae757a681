/*
 * Hosts a web cashier page and routes the page's JavaScript calls to a PayRouter. onCreate points
 * the router at the SDK's order pay listener before loading the page from the "url" extra, so any
 * pay the page starts already has a target. Each call from the page is moved to the UI thread
 * before it reaches the router. Unlike the other pay pages, this activity reports nothing when it
 * is left.
 */
package com.brivivan.qzf.paytypesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brivivan.qzf.paytypesdk.base.PayRouter;
import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;

/**
 * 网页收银台：页面选择支付方式后通过 window.payRouter 调起支付
 */
public class SandWebActivity extends Activity {

    private final PayRouter router = new PayRouter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the page loads, since the bridge can call dispatchPay as soon as the page
        // script runs.
        router.target = PayTypeSdk.getInstance().getOrderPayListener();
        WebView webView = UrlWebActivity.newPayWebView(this);
        webView.addJavascriptInterface(new JsBridge(), "payRouter");
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * The page calls these on the WebView's bridge thread; the router runs on the UI thread.
     */
    public class JsBridge {

        /**
         * @param funcCode 支付功能码
         * @param data 支付数据
         */
        @JavascriptInterface
        public void dispatchPay(final String funcCode, final String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    router.dispatchPay(SandWebActivity.this, funcCode, data);
                }
            });
        }

        /**
         * 页面出错，结束支付并关闭收银台
         */
        @JavascriptInterface
        public void handleError(final String errCode, final String errMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    router.handleError(errCode, errMsg);
                    // finish comes after handleError, so the error is passed on before the
                    // activity closes.
                    finish();
                }
            });
        }
    }
}
