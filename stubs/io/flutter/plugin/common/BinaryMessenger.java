// Stand-in: Flutter engine's BinaryMessenger. Both sides run in one process, so a message is the
// decoded value itself (what the channel's codec would give) rather than its bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a message to the Dart side of the channel; callback may be null. */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets (or with null clears) the handler of the messages that the Dart side sends on the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }
}
