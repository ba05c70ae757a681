// Stand-in: Flutter engine's DartExecutor, the one messenger of the engine. It keeps the platform
// side's handler of each channel by name; the host example plays the Dart side: it sends through
// dispatchMessageFromDart and gets what the app sends through its Dart message handler.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    /** What the Dart side does with a message from the app: (channel, message, reply). */
    public interface DartMessageHandler {
        void onMessage(String channel, Object message, BinaryReply reply);
    }

    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private DartMessageHandler dartHandler;

    /**
     * Not in Flutter's DartExecutor, whose messages reach the Dart isolate through the engine.
     */
    public void setDartMessageHandler(DartMessageHandler dartHandler) {
        this.dartHandler = dartHandler;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryReply reply = callback != null ? callback : r -> { };
        if (dartHandler == null) {
            reply.reply(null);
        } else {
            dartHandler.onMessage(channel, message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A message from the Dart side; a channel with no handler replies null, as the engine does. */
    public void dispatchMessageFromDart(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
