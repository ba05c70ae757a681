// Stand-in: Flutter engine's MethodChannel. A call arrives as a MethodCall; its reply is a one-element
// list [result] on success, a FlutterException on error and null when not implemented.
package io.flutter.plugin.common;

import java.util.Collections;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        // Hands the MethodCall object itself to the handler, where Flutter decodes it from bytes
        // with the channel's MethodCodec.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(Collections.singletonList(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(new FlutterException(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                // as the engine does: an exception of the handler is the call's error reply
                reply.reply(new FlutterException("error", String.valueOf(e), null));
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
            } else if (reply instanceof FlutterException) {
                FlutterException e = (FlutterException) reply;
                callback.error(e.code, e.getMessage(), e.details);
            } else {
                callback.success(((java.util.List<?>) reply).get(0));
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
