// Stand-in: Flutter engine's MethodChannel under its obfuscated name; it registers on the same messenger.
package o0O0o0Oo;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class o0000O_2 extends MethodChannel {
    public o0000O_2(o00000OO_2 messenger, String name) {
        super(messenger, name);
    }

    /** setMethodCallHandler */
    public void OooO0o(OooO0OO_2 handler) {
        setMethodCallHandler(handler);
    }

    /** MethodCallHandler */
    public interface OooO0OO_2 extends MethodChannel.MethodCallHandler {
        void onMethodCall(o000OO_2 call, OooO0o_2 result);

        @Override
        default void onMethodCall(MethodCall call, final MethodChannel.Result result) {
            onMethodCall(new o000OO_2(call.method, call.arguments), new OooO0o_2() {
                @Override
                public void success(Object value) {
                    result.success(value);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    result.error(errorCode, errorMessage, errorDetails);
                }

                @Override
                public void notImplemented() {
                    result.notImplemented();
                }
            });
        }
    }

    /** Result */
    public interface OooO0o_2 extends MethodChannel.Result {
    }
}
