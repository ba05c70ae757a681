/*
 * Connects a Messages.RalbeDorApi implementation to five Flutter basic message channels, one per
 * api call, all using the codec from getMessageCodec. setUp creates each channel on the given
 * BinaryMessenger and installs a lambda that forwards the incoming message and reply to the
 * matching static handler; with a null api it sets a null handler on each channel instead. Each
 * handler unpacks the message, calls one api method and answers through the reply once, whether
 * the call returned or threw. A message reaches a handler only when sent on the same channel name.
 */
package app.ralbedor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugins.urllauncher.Messages;

import java.util.ArrayList;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * Binds each url launcher call to its own message channel and turns the positional argument list
 * into api method arguments. Every handler replies with a list: the result at index 0 on success,
 * or the list that Messages.wrapError builds from the thrown error.
 */
public final class RalbeDorApiSetup {
    /**
     * Expects a list with url string, Boolean, WebViewOptions and BrowserOptions at indices 0 to
     * 3. These casts and gets run before the try, so a message of another shape throws out of this
     * method and it sends no reply.
     */
    public static final void openUrlInAppHandler(Messages.RalbeDorApi ralbeDorApi, Object obj, BasicMessageChannel.Reply reply) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList arrayList = (ArrayList) obj;
        String str = (String) arrayList.get(0);
        Boolean bool = (Boolean) arrayList.get(1);
        Messages.WebViewOptions mode = (Messages.WebViewOptions) arrayList.get(2);
        Messages.BrowserOptions preferredMode = (Messages.BrowserOptions) arrayList.get(3);
        try {
            // On success the reply is a one-element list holding the api result.
            wrapped.add(0, ralbeDorApi.openUrlInApp(str, bool, mode, preferredMode));
        } catch (Throwable error) {
            // Replaces the list entirely, so an error reply never carries a partial result.
            wrapped = Messages.wrapError(error);
        }
        reply.reply(wrapped);
    }

    @NonNull
    public static final MessageCodec<Object> getMessageCodec() {
        // All five channels share this one codec instance; it must decode the WebViewOptions and
        // BrowserOptions objects that openUrlInAppHandler casts message entries to.
        return Messages.RalbeDorApiCodec.INSTANCE;
    }

    public static final void canLaunchUrlHandler(Messages.RalbeDorApi ralbeDorApi, Object obj, BasicMessageChannel.Reply reply) {
        ArrayList<Object> wrapped = new ArrayList<>();
        // Only index 0 is read; any extra entries are ignored.
        String str = (String) ((ArrayList) obj).get(0);
        try {
            wrapped.add(0, ralbeDorApi.canLaunchUrl(str));
        } catch (Throwable error) {
            wrapped = Messages.wrapError(error);
        }
        reply.reply(wrapped);
    }

    public static final void launchUrlHandler(Messages.RalbeDorApi ralbeDorApi, Object obj, BasicMessageChannel.Reply reply) {
        ArrayList<Object> wrapped = new ArrayList<>();
        ArrayList arrayList = (ArrayList) obj;
        String str = (String) arrayList.get(0);
        // Index 1 is passed to launchUrl as a raw Map, with no check on its key or value types.
        Map map = (Map) arrayList.get(1);
        try {
            wrapped.add(0, ralbeDorApi.launchUrl(str, map));
        } catch (Throwable error) {
            wrapped = Messages.wrapError(error);
        }
        reply.reply(wrapped);
    }

    public static final void supportsCustomTabsHandler(Messages.RalbeDorApi ralbeDorApi, Object obj, BasicMessageChannel.Reply reply) {
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            // The message is never read, so any payload, including null, is accepted.
            wrapped.add(0, ralbeDorApi.supportsCustomTabs());
        } catch (Throwable error) {
            wrapped = Messages.wrapError(error);
        }
        reply.reply(wrapped);
    }

    public static final void closeWebViewHandler(Messages.RalbeDorApi ralbeDorApi, Object obj, BasicMessageChannel.Reply reply) {
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            ralbeDorApi.closeWebView();
            // Adds null so success still replies with a one-element list, the same shape as the
            // handlers that return a value.
            wrapped.add(0, null);
        } catch (Throwable error) {
            wrapped = Messages.wrapError(error);
        }
        reply.reply(wrapped);
    }

    /**
     * Calling it with a null api clears the handlers an earlier call registered, since setting a
     * handler on a channel name replaces whatever that name had on the messenger.
     */
    public static final void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable Messages.RalbeDorApi api) {
        BasicMessageChannel channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.RalbeDorApi.canLaunchUrl", getMessageCodec());
        if (api != null) {
            channel.setMessageHandler((message, reply) -> {
                canLaunchUrlHandler(api, message, reply);
            });
        } else {
            channel.setMessageHandler(null);
        }
        BasicMessageChannel channel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.RalbeDorApi.launchUrl", getMessageCodec());
        if (api != null) {
            channel2.setMessageHandler((message, reply) -> {
                launchUrlHandler(api, message, reply);
            });
        } else {
            channel2.setMessageHandler(null);
        }
        BasicMessageChannel channel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.RalbeDorApi.openUrlInApp", getMessageCodec());
        if (api != null) {
            channel3.setMessageHandler((message, reply) -> {
                openUrlInAppHandler(api, message, reply);
            });
        } else {
            channel3.setMessageHandler(null);
        }
        BasicMessageChannel channel4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.RalbeDorApi.supportsCustomTabs", getMessageCodec());
        if (api != null) {
            channel4.setMessageHandler((message, reply) -> {
                supportsCustomTabsHandler(api, message, reply);
            });
        } else {
            channel4.setMessageHandler(null);
        }
        BasicMessageChannel channel5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.url_launcher_android.RalbeDorApi.closeWebView", getMessageCodec());
        if (api != null) {
            channel5.setMessageHandler((message, reply) -> {
                closeWebViewHandler(api, message, reply);
            });
        } else {
            channel5.setMessageHandler(null);
        }
    }
}
