/*
 * Shows one WebView that loads the intent's url with its header Bundle as request headers.
 * JavaScript and DOM storage are on only when their extras are true. The static open field lets
 * close finish the latest instance from outside.
 */
package app.ralbedor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Browser;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/** The in-app web view of openUrlInApp; closeWebView finishes the one that is open. */
public class WebViewActivity extends Activity {
    public static final String URL = "url";
    public static final String ENABLE_JAVASCRIPT = "enableJavaScript";
    public static final String ENABLE_DOM_STORAGE = "enableDomStorage";

    /**
     * The most recently created instance; a newer one replaces it, so close finishes only that
     * one.
     */
    private static WebViewActivity open;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WebView webView = new WebView(this);
        // Links open in this view rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(intent.getBooleanExtra(ENABLE_JAVASCRIPT, false));
        webView.getSettings().setDomStorageEnabled(intent.getBooleanExtra(ENABLE_DOM_STORAGE, false));
        Bundle headerBundle = intent.getBundleExtra(Browser.EXTRA_HEADERS);
        Map<String, String> headers = new HashMap<>();
        // Requires the headers extra, which openUrlInApp always supplies; getBundleExtra gives
        // null without it.
        for (String name : headerBundle.keySet()) {
            headers.put(name, headerBundle.getString(name));
        }
        webView.loadUrl(intent.getStringExtra(URL), headers);
        setContentView(webView);
        open = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if no newer instance has taken it.
        if (open == this) {
            open = null;
        }
        super.onDestroy();
    }

    public static void close() {
        if (open != null) {
            open.finish();
        }
    }
}
