/*
 * On engine attach it keeps the application context and registers itself through RalbeDorApiSetup
 * on the messenger; on detach it passes null to the same call. Launches use ACTION_VIEW intents.
 * In-app opens start WebViewActivity with the url, options and headers as extras, and closeWebView
 * finishes it. Every start adds FLAG_ACTIVITY_NEW_TASK because the context is the application, not
 * an activity.
 */
package app.ralbedor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import androidx.annotation.NonNull;

import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugins.urllauncher.Messages;

/**
 * The url launcher plugin: binds the RalbeDorApi channels to this launcher, which opens urls in
 * other apps or in the app's own web view.
 */
public class RalbeDorPlugin implements FlutterPlugin, Messages.RalbeDorApi {
    /**
     * Null until onAttachedToEngine runs; every API method reads it.
     */
    public Context context;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        RalbeDorApiSetup.setUp(binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        RalbeDorApiSetup.setUp(binding.getBinaryMessenger(), null);
    }

    @Override
    public Boolean canLaunchUrl(String url) {
        // Only checks whether some activity resolves the VIEW intent for the parsed url; nothing
        // is started.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(context.getPackageManager()) != null;
    }

    /** False when no app takes the url. */
    @Override
    public Boolean launchUrl(String url, Map<String, String> headers) {
        // The headers travel as a Bundle under Browser.EXTRA_HEADERS for the handling browser to
        // use.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .putExtra(Browser.EXTRA_HEADERS, toBundle(headers))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Always the app's web view: the app has no Custom Tabs library, so allowCustomTab and the
     * browser options go unused.
     */
    @Override
    public Boolean openUrlInApp(String url, Boolean allowCustomTab, Messages.WebViewOptions webViewOptions,
                                Messages.BrowserOptions browserOptions) {
        // The casts unbox the options' Boolean fields, so a null field throws NullPointerException
        // before the start.
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra(WebViewActivity.URL, url)
                .putExtra(WebViewActivity.ENABLE_JAVASCRIPT, (boolean) webViewOptions.enableJavaScript)
                .putExtra(WebViewActivity.ENABLE_DOM_STORAGE, (boolean) webViewOptions.enableDomStorage)
                .putExtra(Browser.EXTRA_HEADERS, toBundle(webViewOptions.headers))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** True when an installed app offers the Custom Tabs service. */
    @Override
    public Boolean supportsCustomTabs() {
        return !context.getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0).isEmpty();
    }

    @Override
    public void closeWebView() {
        WebViewActivity.close();
    }

    private static Bundle toBundle(Map<String, String> headers) {
        Bundle bundle = new Bundle();
        // A null map throws NullPointerException here; an empty map gives an empty Bundle.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            bundle.putString(header.getKey(), header.getValue());
        }
        return bundle;
    }
}
