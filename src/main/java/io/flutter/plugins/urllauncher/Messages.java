/*
 * Defines the Dart-facing url launcher interface and its option types. A codec turns decoded
 * argument lists into those types by looking at each map's keys. wrapError builds the
 * three-element list sent back when a call throws.
 */
package io.flutter.plugins.urllauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The url launcher's message types: the host api that app.ralbedor.RalbeDorApiSetup binds, its two
 * option types, the channels' codec and the error reply.
 */
public class Messages {

    /** The calls of the Dart side; each result is the single value of the reply list. */
    public interface RalbeDorApi {
        Boolean canLaunchUrl(String url);

        Boolean launchUrl(String url, Map<String, String> headers);

        /**
         * webViewOptions and browserOptions are typed only when the codec matched their maps;
         * otherwise the argument is a plain map.
         */
        Boolean openUrlInApp(String url, Boolean allowCustomTab, WebViewOptions webViewOptions, BrowserOptions browserOptions);

        Boolean supportsCustomTabs();

        void closeWebView();
    }

    /** Options of the in-app web view. */
    public static final class WebViewOptions {
        public Boolean enableJavaScript;
        public Boolean enableDomStorage;
        public Map<String, String> headers;
    }

    /** Options of an in-app browser tab. */
    public static final class BrowserOptions {
        public Boolean showTitle;
    }

    /**
     * The codec of every url launcher channel. The Dart side sends an option value as a map of its
     * fields; an argument whose keys are exactly an option type's fields arrives as that type.
     */
    public static class RalbeDorApiCodec extends StandardMessageCodec {
        public static final RalbeDorApiCodec INSTANCE = new RalbeDorApiCodec();

        /**
         * Compared with the key set by equals, so a map that lacks one of these keys, or has an
         * extra one, stays a plain map.
         */
        private static final Set<String> WEB_VIEW_FIELDS =
                new HashSet<>(Arrays.asList("enableJavaScript", "enableDomStorage", "headers"));

        @Override
        @SuppressWarnings("unchecked")
        public Object decodeMessage(Object message) {
            // Anything other than a list, including null, passes through untouched.
            if (!(message instanceof List)) {
                return message;
            }
            ArrayList<Object> arguments = new ArrayList<>();
            for (Object value : (List<Object>) message) {
                // Each element is checked on its own. Non-map elements and maps matching neither
                // option type are copied as they are, so argument positions never shift.
                Map<String, Object> fields = value instanceof Map ? (Map<String, Object>) value : null;
                if (fields != null && fields.keySet().equals(WEB_VIEW_FIELDS)) {
                    WebViewOptions options = new WebViewOptions();
                    // The casts assume the Dart side sent booleans and a string map; a value of
                    // another type throws ClassCastException here.
                    options.enableJavaScript = (Boolean) fields.get("enableJavaScript");
                    options.enableDomStorage = (Boolean) fields.get("enableDomStorage");
                    options.headers = (Map<String, String>) fields.get("headers");
                    value = options;
                } else if (fields != null && fields.size() == 1 && fields.containsKey("showTitle")) {
                    BrowserOptions options = new BrowserOptions();
                    options.showTitle = (Boolean) fields.get("showTitle");
                    value = options;
                }
                arguments.add(value);
            }
            return arguments;
        }
    }

    /** The error reply: the error's type as the code, its message, and its cause as the details. */
    public static ArrayList<Object> wrapError(Throwable exception) {
        // The slots are code, message and details, in that order. For example, new
        // IllegalArgumentException("bad url") with no cause gives ["IllegalArgumentException",
        // "bad url", null].
        ArrayList<Object> error = new ArrayList<>(3);
        error.add(exception.getClass().getSimpleName());
        error.add(exception.getMessage());
        error.add(exception.getCause() == null ? null : exception.getCause().toString());
        return error;
    }
}
